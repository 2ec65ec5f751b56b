/*
 * Drives a screen that displays one counterparty. It loads the record through the counterparty
 * interactor, maps it to a view model, and uses permission checks to decide which menu items,
 * floating buttons and task controls the view shows. Task-list calls are forwarded to a
 * TasksListPresenter delegate, which the constructor creates only when the counterparty has an id.
 * onCreate stores the view and creates the interactors, so it runs before subscribe. Two flags let
 * showError suppress its snackbar or error UI once, and mActionResult records what happened so
 * closeScreen can report it.
 */
package com.evdano.moysklad.mobile.view.counterparty.view;

import android.content.Context;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.FabButtonType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.CounterpartyInteractor;
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.FilesInteractor;
import com.evdano.moysklad.mobile.domain.interactors.ICounterpartyInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IPayment;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.entitytasks.TasksListPresenter;
import com.evdano.moysklad.mobile.view.entitytasks.TasksListProtocol;
import com.evdano.moysklad.mobile.view.tasks.adapter.ViewType;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CounterpartyViewerPresenter extends BasePresenter implements CounterpartyViewerProtocol.CounterpartyViewerPresenter {

   // result code passed back when the screen closes (231 - opened, 211 - saved, 221 - deleted)
   private int mActionResult = CounterpartyBaseActivity.RESULT_NONE;

   /**
    * Loads and deletes the counterparty. Together with the document and file interactors below, it
    * is built in the constructor and started in onCreate.
    */
   private final ICounterpartyInteractor mInteractor;

   private final IDocumentsInteractor mDocInteractor;
   private final IFilesInteractor mFilesInteractor;
   private CounterpartyViewerProtocol.CounterpartyViewer mView;

   /**
    * Replaced by each successful fetch. The balance held by the previous instance is copied onto
    * the new one.
    */
   private Counterparty mCounterparty;

   /**
    * Used for strings, resources and analytics labels. It can be swapped by withContext after
    * construction.
    */
   private Context mContext;

   /**
    * Stays null when the counterparty passed in has no id.
    */
   private TasksListProtocol.ITasksListPresenter mTasksPresenterDelegate;

   /**
    * The interactors receive the context given here. A later withContext call does not rebuild
    * them.
    */
   public CounterpartyViewerPresenter(Counterparty counterparty, Context context) {
      mCounterparty = counterparty;
      mContext = context;
      mInteractor = new CounterpartyInteractor(mContext);
      mDocInteractor = new DocumentsInteractor(mContext);
      mFilesInteractor = new FilesInteractor();
      if (counterparty.getId() != null) {
         mTasksPresenterDelegate = new TasksListPresenter(context, counterparty.getId());
      }

   }

   @Override
   public void onCreate(IView view) {
      super.onCreate(view);
      mTasksPresenterDelegate.onCreate(view);
      mView = (CounterpartyViewerProtocol.CounterpartyViewer) view;

      // When no user is logged in, the login screen is opened, but the rest of the setup still
      // runs.
      if (!CurrentUser.INSTANCE.isLogged()) {
         mView.openLoginScreen();
      }

      mInteractor.create();
      mDocInteractor.create();

      mFilesInteractor.create();
   }

   @Override
   public void onCommonError(ErrorType errType, Errors errors) {
      // Connection, timeout and not-found errors use the generic text for their type, and only
      // not-found passes true as the second argument. Permission and condition errors prefer the
      // first server message. Any other type with no server message falls through to
      // onUnknownError.
      switch (errType) {
         case INTERNET_CONNECTION:
         case TIMEOUT_EXCEPTION:
         case OBJECT_NOT_FOUND:
            showError(ErrorHandlerUtils.toString(errType, mContext), errType == ErrorType.OBJECT_NOT_FOUND,
               mContext.getString(R.string.error_retry_btn));
            break;
         case PERMISSION:
         case CONDITION:
            String errString;
            if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
               errString = errors.getErrorList().get(0).getError();
            } else {
               errString = ErrorHandlerUtils.toString(errType, mContext);
            }
            showError(errString, true,
               mContext.getString(R.string.error_retry_btn));
            break;
         default:
            if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
               showError(errors.getErrorList().get(0).getError(), true,
                  mContext.getString(R.string.error_retry_btn));
            } else {
               onUnknownError(new UnknownException());
            }
            break;
      }
   }

   @Override
   public void onUnknownError(Throwable e) {
      super.onUnknownError(e);
      // Clearing this flag makes the next showError skip the snackbar and only re-arm it, so an
      // unknown error shows at most the error UI.
      mShowSnackBar = false;
      showError("Произошла неизвестная ошибка", false, null);
   }

   /**
    * When false, each flag suppresses its output for exactly one showError call and is then set
    * back to true. For example, if a failed fetch ends in onUnknownError, both flags are false and
    * nothing is shown, but both are re-armed for the next error.
    */
   private boolean mShowErrorUi, mShowSnackBar;

   private void showError(String message, boolean errString, String retryLabel) {
      if (mShowSnackBar) {
         mView.showSnackbar(message, errString, retryLabel);
      } else {
         mShowSnackBar = true;
      }

      if (mShowErrorUi) {
         mView.showErrorUi(message);
      } else {
         mShowErrorUi = true;
      }
   }

   @Override
   public void onSwipeRefresh() {
      super.onSwipeRefresh();
      // A refresh reloads both the counterparty and the task list.
      fetchCounterparty(mCounterparty.getId());
      mTasksPresenterDelegate.onSwipeRefresh();

   }

   @Override
   public void onAuthError() {
      super.onAuthError();
      mView.openLoginScreen();
   }

   @Override
   public void subscribe() {
      super.subscribe();
      mTasksPresenterDelegate.subscribe();
      // Both flags are re-armed only after the fetch has started. Errors from this load can
      // therefore show the snackbar and the error UI unless a handler clears a flag first.
      mView.showProgressUi(true);
      fetchCounterparty(mCounterparty.getId());
      mShowErrorUi = true;
      mShowSnackBar = true;
   }

   private void fetchCounterparty(Id id) {
      // Clearing the shared container drops every earlier subscription. This cancels a pending
      // fetch, and also any download, template or delete request held in the same container.
      mSubscription.clear();
      mSubscription.add(mInteractor.getCounterparty(id).subscribe(counterpartyIRxWrapper -> {
         // The balance is read before mCounterparty is replaced, so the fetched object keeps the
         // balance of the instance it replaces.
         BigDecimal balance = mCounterparty.getBalance();
         Counterparty fetched = counterpartyIRxWrapper.getValue();

         if (fetched != null) {
            mCounterparty = fetched;
            mCounterparty.setBalance(balance);
            mView.showProgressUi(false);
            mView.showScreen(new CpViewModelMapper(mContext.getResources()).apply(mCounterparty));

            // The floating buttons depend on the fetched contact lists, so they are rebuilt on
            // every load.
            mView.showFloatingMenu(prepareFabsList());
            boolean isDeleteAvailable = PermissionUtils.checkCounterpartyPermission(EntityPermissionTypes.DELETE);
            boolean isEditAvailable = PermissionUtils.checkCounterpartyPermission(EntityPermissionTypes.UPDATE);
            mView.showOptionsMenuItem(isDeleteAvailable, isEditAvailable);

            setupTaskViewWithPermissions();
            setupCreateTaskButtonWithPermissions();

         } else {
            mView.showProgressUi(false);
            // A null value is treated as a load error with a fixed message and false as the second
            // argument.
            showError("Ошибка загрузки контрагента", false, null);
         }
      }, error -> {
         mView.showProgressUi(false);
         //do not show state icon
         mShowErrorUi = false;
         handleError(error);
      }));
   }

   private void setupTaskViewWithPermissions() {
      // The task card and the create-task button are set up only after a successful load, each by
      // its own permission check.
      if (PermissionUtils.checkViewTasksPermission()) {
         mTasksPresenterDelegate.onShowCard();
      } else {
         mTasksPresenterDelegate.onHideCard();
      }
   }

   private void setupCreateTaskButtonWithPermissions() {
      if (PermissionUtils.checkCreateTasksPermission()) {
         mView.showCreateTaskButton();
      } else {
         mView.hideCreateTaskButton();
      }
   }

   @Override
   public void onTaskCreateClicked() {
      mTasksPresenterDelegate.onTaskCreateClicked();
   }

   @Override
   public void onTaskCreated() {
      mTasksPresenterDelegate.onTaskCreated();
   }

   @Override
   public void onShowCard() {
      mTasksPresenterDelegate.onShowCard();
   }

   @Override
   public void onHideCard() {
      mTasksPresenterDelegate.onHideCard();
   }

   @Override
   public void onListEnd() {
      mTasksPresenterDelegate.onListEnd();
   }

   @Override
   public void onItemClick(int itemPosition) {
      mTasksPresenterDelegate.onItemClick(itemPosition);
   }

   @Override
   public void onViewClicked(ViewType viewType, int position) {
      mTasksPresenterDelegate.onViewClicked(viewType, position);
   }

   @Override
   public void onMenuEditPressed() {
      mView.openCounterpartyEditor(mCounterparty);
   }

   @Override
   public void onContactSelected(int index, ContactsSelectDialog.ContactType type) {
      switch (type) {
         case EMAIL:
            ContactPerson contactPerson = mCounterparty.getEmailContacts().get(index);
            if (!TextUtils.isEmpty(contactPerson.getEmail())) {
               mView.openEmail(contactPerson.getEmail());
            }
            break;
         case PHONE:
            contactPerson = mCounterparty.getPhoneContacts().get(index);
            if (!TextUtils.isEmpty(contactPerson.getPhone())) {
               mView.openDialer(contactPerson.getPhone());
            }
            break;
      }
   }

   @Override
   public void onFileClick(String url) {
      // The downloaded pair goes straight to the view. Any error shows a fixed dialog instead of
      // going through handleError.
      mSubscription.add(mFilesInteractor.downloadFile(mContext, url)
         .subscribe(pair -> mView.onFileDownloaded(pair)
            , error -> mView.showErrorDialog("Ошибка", "Не удалось загрузить файл")));
   }

   @Override
   public void onPhonePressed() {
      mView.openDialer(mCounterparty.getPhone());
   }

   @Override
   public void onEmailPressed() {
      mView.openEmail(mCounterparty.getEmail());
   }

   @Override
   public void onAddressPressed() {
      mView.openMap(mCounterparty.getActualAddress());
   }

   @Override
   public void onLinkPressed(String uri) {
      mView.openLink(uri);
   }

   @Override
   public void onCounterpartyUpdated() {
      // Marks the screen result as updated, then reloads through subscribe, which also
      // re-subscribes the task delegate.
      mActionResult = CounterpartyBaseActivity.RESULT_UPDATED;
      subscribe();
   }

   @Override
   public CounterpartyViewerPresenter withContext(Context context) {
      // Returns this presenter so the call can be chained.
      this.mContext = context;
      return this;
   }

   @Override
   public void onDeletePressed() {
      mView.showDeleteDialog();
   }

   @Override
   public void onCloseOrBackPressed() {
      // Reports the recorded result together with the counterparty currently held, which may be
      // one refreshed by a fetch.
      mView.closeScreen(mActionResult, mCounterparty);
   }

   @Override
   public void onFabPhoneClicked() {
      Analytics.getInstance().sendCounterpartyEvent(
         mContext.getString(R.string.crashlytics_event_phone_call));
      mView.openContactDialog(ContactsSelectDialog.ContactType.PHONE,
         mCounterparty.getPhoneContacts());
   }

   @Override
   public void onFabEmailClicked() {
      Analytics.getInstance().sendCounterpartyEvent(
         mContext.getString(R.string.crashlytics_event_email));
      mView.openContactDialog(ContactsSelectDialog.ContactType.EMAIL,
         mCounterparty.getEmailContacts());
   }

   @Override
   public void onFabDocCreateClicked() {
      Analytics.getInstance().sendCounterpartyEvent(
         mContext.getString(R.string.crashlytics_event_operation_create));
      // This is the same permission list prepareFabsList checks before adding CREATE_DOC, so this
      // button appears only when the list is non-empty.
      List<EntityType> docTypes = PermissionUtils
         .provideAvailableCounterpartyDocs(EntityPermissionTypes.CREATE);
      mView.openCreateDocumentDialog(docTypes);
   }

   private List<FabButtonType> prepareFabsList() {
      // Buttons are added in a fixed order: phone, email, create document. For example, one phone
      // contact, no emails and a non-empty create list give [PHONE, CREATE_DOC].
      List<FabButtonType> result = new ArrayList<>();

      if (mCounterparty.getPhoneContacts().size() > 0) {
         result.add(FabButtonType.PHONE);
      }

      if (mCounterparty.getEmailContacts().size() > 0) {
         result.add(FabButtonType.EMAIL);
      }

      if (!PermissionUtils.provideAvailableCounterpartyDocs(EntityPermissionTypes.CREATE).isEmpty()) {
         result.add(FabButtonType.CREATE_DOC);
      }
      return result;
   }

   @Override
   public void onCreateDocumentSelected(EntityType type) {
   }

   @Override
   public void onCreateBasedDocumentSelected(EntityType type) {

      // Fetches a blank template for the chosen type, attaches this counterparty and opens it as a
      // new document.
      mView.showParentProgressBar(true);
      mSubscription.add(mDocInteractor.getDocumentTemplate(type, null)
         .subscribe(new Consumer<IDocument>() {
            @Override
            public void accept(IDocument document) throws Exception {
               document.setCounterparty(mCounterparty);

               // The default account is set only when the counterparty has more than one account.
               // With zero or one account, the template's own value is kept, and types that are
               // neither trade documents nor payments are left unchanged.
               if (mCounterparty.getAccounts() != null && mCounterparty.getAccounts().size() > 1) {
                  if (document instanceof ITradeDocument) {
                     ((ITradeDocument) document).setCounterpartyAccount(mCounterparty.getDefaultAccount());
                  } else if (document instanceof IPayment) {
                     ((IPayment) document).setCounterpartyAccount(mCounterparty.getDefaultAccount());
                  }
               }

               mView.showParentProgressBar(false);
               mView.openDocumentScreen(DocumentOperation.NEW, document);
            }
         }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
               mView.showParentProgressBar(false);
               handleError(throwable);
            }
         }));
   }

   @Override
   public void onDeleteConfirmed() {
      mView.showParentProgressBar(true);
      // Clearing first stops a pending fetch from redrawing a counterparty that is being deleted.
      mSubscription.clear();

      mSubscription.add(mInteractor.deleteCounterparty(mCounterparty.getId())
         .subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
               mView.showParentProgressBar(false);
               mActionResult = CounterpartyBaseActivity.RESULT_DELETED;
               // After deletion the screen closes with the deleted result and a null counterparty.
               mView.closeScreen(mActionResult, null);
            }
         }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
               mView.showParentProgressBar(false);
               // A failed delete suppresses the error UI once, so the error can appear only as a
               // snackbar.
               mShowErrorUi = false;
               handleError(throwable);
            }
         }));
   }

   @Override
   public void onCommentPressed(String comment) {
      // The comment text is passed to the view as given.
      mView.showCommentDialog(comment);
   }
}
