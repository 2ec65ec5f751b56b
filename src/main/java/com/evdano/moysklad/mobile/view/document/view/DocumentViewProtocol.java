/*
 * Groups the contracts between the document viewing screen and its presenter as two
 * package-private nested interfaces. The view side receives ready display data such as the
 * document, positions, totals, templates and available buttons. It also carries out navigation:
 * opening a counterparty, a map, the dialer, email, links, other documents or a revise screen. The
 * presenter side receives user events such as taps, menu choices and dialog results. Both sides
 * extend the shared task-list contracts, so the document screen also shows and handles tasks.
 */
package com.evdano.moysklad.mobile.view.document.view;

import androidx.core.util.Pair;

import com.evdano.moysklad.mobile.common.FabButtonType;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.Template;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocumentViewModel;
import com.evdano.moysklad.mobile.view.entitytasks.TasksListProtocol;
import com.evdano.moysklad.mobile.view.revise.bundle.ReviseBundle;

import java.io.File;
import java.util.List;

public class DocumentViewProtocol {

    interface DocumentView extends IView, TasksListProtocol.ITasksListView {
        void showDocument(DocumentViewModel doc);

        /**
         * Overload for documents whose positions are shown with a currency string.
         */
        void showPositions(List<DocPositionViewModel> items, String total, String totalNDS, String currency);

        /**
         * Overload that takes a VAT toggle field, a weight flag and the entity type instead of a
         * currency.
         */
        void showPositions(List<DocPositionViewModel> items, String total, String totalNDS, Field<Boolean> vatEnabled, boolean showWeight, EntityType type);

        void showPrepaymentSection(String prepayment, String totalNDS);

        void openCounterpartyScreen(Counterparty counterparty);

        /**
         * Coordinates arrive as strings, not as numbers.
         */
        void openMapScreen(String latitude, String longitude);

        /**
         * Opens a document by its Id and type with the given operation, and the template Id can
         * select a template. The overload further down passes a whole document object instead.
         */
        void openDocumentScreen(Id id, EntityType type, DocumentOperation operation, Id templateId);

        void openAssortmentScreen(Id assortmentId);

        void openDialer(String phone);

        void openEmail(String email);

        void openLink(String link);

        void showDeleteDialog();

        /**
         * The result code is handed back to whatever started the screen.
         */
        void closeScreen(int resultCode);

        @Deprecated
        void showErrorHeaderStub(IDocBase doc);

        void showFloatingMenu(List<FabButtonType> availableButtons);

        void showTemplates(List<Template> docTemplates);

        void setTitle(String title);

        void openContactDialog(ContactsSelectDialog.ContactType type, List<ContactPerson> data);

        void openDocumentScreen(DocumentOperation operation, IDocBase document);

        /**
         * Receives a pair of a string and the downloaded File once a download ends.
         */
        void onFileDownloaded(Pair<String, File> fileUri);

        void shareDocument(String filePath);

        void openDocumentCreationDialog(List<EntityType> availableDocTypes);

        void openReviseScreen(ReviseBundle reviseBundle);
    }

    interface DocumentPresenter extends IPresenter, TasksListProtocol.ITasksListPresenter {
        void onCounterpartyPressed();
        void onAddressPressed();
        /**
         * The argument is an index into the linked documents shown by the view.
         */
        void onLinkedDocumentClicked(int position);
        /**
         * The argument is an index into the positions list given to showPositions.
         */
        void onPositionPressed(int position);
        void onPhonePressed();
        void onMailPressed();
        void onDeletePressed();
        void onDeleteClicked();
        void onDeleteDocumentSelected();
        void onCloseButtonClicked();
        void onTemplateSelected(int templateIndex);
        void onPrintDocButtonClicked();
        /**
         * Receives the chosen contact's position together with the contact type used to open the
         * dialog.
         */
        void onContactSelected(int position, ContactsSelectDialog.ContactType type);

        /**
         * Создание документа на основе текущего
         * 1. Главная кнопка например для Платежного поручения - преходим на экран создания Платежного
         * поручения с заполнением на основе текущего
         * 2. Диалог выбора типа документа, если нашли в ранее набитых функция создания других документов
         */

        /**
         * Код в случае 1
         **/
        void onCreateBasedDocumentButtonPressed();
        /**
         * Код в случае 2
         **/
        void onCreateBasedDocumentSelected(EntityType type);
        /**
         * Кнока редактирования текущго документа
         */
        void onEditButtonClicked();

        void onShareDocButtonClicked();

        void onReviseButtonClicked();

        /**
         * Обновить текущий документ, например когда вернулся с редактора
         */
        void onDocUpdated();

        /**
         * Takes the href of a file attribute, the same value DocViewAttributeAdapter reports
         * through LinkClickListener.onFileClick.
         */
        void onFileClick(String attrHref);

        @Deprecated
        void onWebLinkPressed(String webLink);

    }
}
