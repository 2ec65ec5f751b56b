/*
 * Declares the contract between the counterparty viewing screen and its presenter.
 * CounterpartyViewer lists what the presenter can ask the screen to show or open, and
 * CounterpartyViewerPresenter lists the user actions the screen reports back. Both extend the
 * task-list contracts, so a single view and a single presenter also serve the embedded task list.
 */
package com.evdano.moysklad.mobile.view.counterparty.view;

import android.content.Context;

import androidx.core.util.Pair;

import com.evdano.moysklad.mobile.common.FabButtonType;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog;
import com.evdano.moysklad.mobile.view.counterparty.common.CounterpartyViewModel;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.entitytasks.TasksListProtocol;

import java.io.File;
import java.util.List;

public interface CounterpartyViewerProtocol {

   interface CounterpartyViewer extends IView, TasksListProtocol.ITasksListView {
      /**
       * actionResult is one of the result codes the presenter records. The presenter passes a null
       * counterparty after a deletion.
       */
      public void closeScreen(int actionResult, Counterparty counterparty);

      public void onFileClick(String link);

      /**
       * Receives the pair emitted by a successful file download.
       */
      public void onFileDownloaded(Pair<String, File> fileInfo);

      public void openCounterpartyEditor(Counterparty mCounterparty);

      public void showCommentDialog(String comment);

      void showDeleteDialog();

      /**
       * The presenter fills both flags from the delete and update permission checks.
       */
      void showOptionsMenuItem(boolean availableDeleteState, boolean availableUpdateState);

      /**
       * The position the user picks in this list is reported back through onContactSelected.
       */
      void openContactDialog(ContactsSelectDialog.ContactType contactType, List<ContactPerson> contacts);

      public void openMap(String address);

      public void openLink(String uri);

      public void openEmail(String recipient);

      public void openDialer(String phone);

      void openCreateDocumentDialog(List<EntityType> availableCounterpartyDocs);

      void showFloatingMenu(List<FabButtonType> fabList);

      /**
       * The presenter passes NEW here when it opens a document built from a template.
       */
      void openDocumentScreen(DocumentOperation newDocument, IDocument document);

      void showScreen(CounterpartyViewModel counterpartyViewModel);
   }

   interface CounterpartyViewerPresenter extends IPresenter, TasksListProtocol.ITasksListPresenter {
      public void onMenuEditPressed();

      public void onPhonePressed();

      public void onEmailPressed();

      public void onAddressPressed();

      void onLinkPressed(String uri);

      public void onCounterpartyUpdated();

      /**
       * Replaces only the context the presenter uses for strings and resources.
       */
      public CounterpartyViewerPresenter withContext(Context context);

      public void onDeletePressed();

      void onCloseOrBackPressed();

      /**
       * id is the position in the contact list last given to openContactDialog for the same
       * contact type.
       */
      void onContactSelected(int id, ContactsSelectDialog.ContactType contactType);

      void onFabPhoneClicked();

      void onFabEmailClicked();

      void onFabDocCreateClicked();

      void onCreateDocumentSelected(EntityType type);

      void onCreateBasedDocumentSelected(EntityType type);

      void onFileClick(String link);

      /**
       * Called after the user confirms the dialog shown by showDeleteDialog.
       */
      void onDeleteConfirmed();

      void onCommentPressed(String comment);
   }
}
