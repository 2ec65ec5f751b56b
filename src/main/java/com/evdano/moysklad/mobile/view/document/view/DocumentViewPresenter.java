/*
 * Drives a read-only document screen. It loads the full document by type and id, maps it to a view
 * model chosen by the document's kind, then loads stock levels and builds a
 * DocumentPositionManager before it reveals the main UI and sets mIsFullyLoaded. onCreate must run
 * before subscribe, because it sets mView and creates the interactors that every later call uses.
 * User actions either open other screens through the view or start interactor requests, and each
 * request's disposable goes into the inherited mSubscription. Print and share first fetch
 * templates; print then enqueues a DownloadManager download, and a broadcast receiver registered
 * in subscribe passes the finished file to CustomPrintManager. Task-list callbacks are forwarded
 * to an optional TasksListPresenter delegate, and errors go through onCommonError or
 * onUnknownError.
 */
package com.evdano.moysklad.mobile.view.document.view;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.FabButtonType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.common.print.CustomPrintManager;
import com.evdano.moysklad.mobile.common.utils.LogUtils;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsCreateInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase;
import com.evdano.moysklad.mobile.domain.model.documents.Template;
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.AbstractRetailCashInOutDocument;
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.SalesReturn;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.retail.IRetailDemand;
import com.evdano.moysklad.mobile.domain.model.documents.proto.retail.IRetailPositionableDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IMove;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.predicates.DocumentWithoutPositionsPredicate;
import com.evdano.moysklad.mobile.domain.predicates.PermissionCreatePredicate;
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.domain.utils.GenericPositionWorkaroundUtils;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog;
import com.evdano.moysklad.mobile.view.common.DocumentHelper;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.document.DocumentPositionManager;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.common.PositionStockPresenter;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.view.mappers.MonetaryDocumentViewModelMapper;
import com.evdano.moysklad.mobile.view.document.view.mappers.RetailCashInOutViewModelMapper;
import com.evdano.moysklad.mobile.view.document.view.mappers.RetailDocumentViewModelMapper;
import com.evdano.moysklad.mobile.view.document.view.mappers.StoreDocumentViewModelMapper;
import com.evdano.moysklad.mobile.view.document.view.mappers.TradeDocumentViewModelMapper;
import com.evdano.moysklad.mobile.view.entitytasks.TasksListPresenter;
import com.evdano.moysklad.mobile.view.entitytasks.TasksListProtocol;
import com.evdano.moysklad.mobile.view.revise.bundle.ReviseBundle;
import com.evdano.moysklad.mobile.view.tasks.adapter.ViewType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements the document presenter protocol on top of BasePresenter. Every Rx request started
 * here is added to the inherited mSubscription, and lifecycle state is kept in the fields below
 * rather than in the view.
 */
public class DocumentViewPresenter extends BasePresenter implements DocumentViewProtocol.DocumentPresenter {

    /**
     * Used for string resources, for registering and unregistering the download receiver, for
     * system services and for building the view-model mappers.
     */
    private final Context           mContext;
    /**
     * Assigned by casting in onCreate. Every other method dereferences it without a check, so none
     * of them may run before onCreate.
     */
    private       DocumentViewProtocol.DocumentView mView;

    private final IDocumentsInteractor mInteractor;
    private final IFilesInteractor mFilesInteractor;
    private final IDocumentsCreateInteractor mDocumentsCreateInteractor;
    /**
     * May be null. onCreate, onReviseButtonClicked and onDocUpdated each check it before use, and
     * revise is silently skipped when it is absent.
     */
    private       IReviseWorkflowInteractor mReviseWorkflowInteractor;

    /**
     * Null when the private constructor gets a null task context. In that case every task callback
     * and both permission setup methods return without doing anything.
     */
    private final TasksListProtocol.ITasksListPresenter mTasksPresenterDelegate;

    /**
     * Either passed in by the document constructor or null until the first fetch.
     * fetchCompleteDocument replaces it with the fully loaded document, and the stock loaders also
     * mutate that instance by setting stocks on it.
     */
    private IDocBase mDocument;
    /**
     * Null when the presenter is built from a document. fetchCompleteDocument reads it only while
     * mDocument is still null.
     */
    private final EntityType mDocType;
    /**
     * onReviseButtonClicked prefers this id over mDocument's id. In the id-based constructor it is
     * also the only source of the id for the first fetch.
     */
    private       Id        mDocumentId;

    private final CustomPrintManager customPrintManager;

    /**
     * Filled by getTemplates. The position that onTemplateSelected receives indexes into this
     * list, and createDownload reads it again with mChoosenTemplatePos to name the file.
     */
    @Nullable
    private List<Template>          mTemplateList;
    /**
     * Records whether the template chooser was opened for printing or sharing. With NOTHING,
     * onTemplateSelected ignores the selection.
     */
    private DocShareAction mAction = DocShareAction.NOTHING;
    /**
     * -1 means no template has been chosen yet. The download receiver acts only when this value
     * lies within mTemplateList's bounds.
     */
    private int            mChoosenTemplatePos = -1;
    @Nullable
    private DocumentPositionManager mDocPositionManager;
    /**
     * Set only once the document is shown. onCommonError swaps the whole screen for the error UI
     * only while this is false.
     */
    private boolean mIsFullyLoaded = false;
    /**
     * Set only when the loaded document's counterparty is a Counterparty instance. The phone, mail
     * and counterparty actions read it.
     */
    @Nullable
    private Counterparty mCounterparty;
    /**
     * Id of the pending print download, or null when none is pending. getFile removes the previous
     * download before it replaces this id, and the receiver clears it once the file has been
     * handed to the print manager.
     */
    @Nullable
    private Long         downloadId;
    /**
     * Created anew on each subscribe and unregistered in unsubscribe.
     */
    @Nullable
    private BroadcastReceiver      mOnComplete;
    /**
     * Returned to the caller on close. It stays RESULT_NONE unless onDocUpdated has run, which
     * makes it RESULT_UPDATED.
     */
    private int mActionResult = DocumentBaseActivity.RESULT_NONE;

    /**
     * @param docType    document entity type
     */
    private DocumentViewPresenter(Context context,
                                  IDocumentsInteractor interactor,
                                  IFilesInteractor filesInteractor,
                                  IReviseWorkflowInteractor iReviseWorkflowInteractor,
                                  IDocumentsCreateInteractor documentsCreateInteractor,
                                  CustomPrintManager customPrintManager,
                                  EntityType docType,
                                  Id taskContext) {
        // Shared initialisation for both public constructors. The document itself and mDocumentId
        // are assigned by the caller after this delegation.
        this.mContext = context;
        this.mDocType = docType;
        this.customPrintManager = customPrintManager;
        this.mInteractor = interactor;
        this.mFilesInteractor = filesInteractor;
        this.mDocumentsCreateInteractor = documentsCreateInteractor;
        this.mReviseWorkflowInteractor = iReviseWorkflowInteractor;
        // Both public constructors pass the document id here, so the task delegate exists whenever
        // that id is non-null.
        if (taskContext != null){
            mTasksPresenterDelegate = new TasksListPresenter(context, taskContext);
        }else{
            mTasksPresenterDelegate = null;
        }
    }

    /**
     * Id-based entry point. docType is required, because mDocument stays null until the first
     * fetch. For the same reason no title is set until loading completes.
     */
    public DocumentViewPresenter(Context context,
                                 IDocumentsInteractor interactor,
                                 IFilesInteractor filesInteractor,
                                 IReviseWorkflowInteractor iReviseWorkflowInteractor,
                                 IDocumentsCreateInteractor documentsCreateInteractor,
                                 CustomPrintManager customPrintManager,
                                 Id documentId,
                                 EntityType docType) {
        this(context, interactor, filesInteractor, iReviseWorkflowInteractor, documentsCreateInteractor, customPrintManager, docType, documentId);
        mDocumentId = documentId;
    }

    /**
     * Document-based entry point. The type comes from the document itself, so docType is passed as
     * null. currentDocument must be non-null because its id is read right away.
     */
    public DocumentViewPresenter(Context context,
                                 IDocumentsInteractor interactor,
                                 IFilesInteractor filesInteractor,
                                 IReviseWorkflowInteractor iReviseWorkflowInteractor,
                                 IDocumentsCreateInteractor documentsCreateInteractor,
                                 CustomPrintManager customPrintManager,
                                 IDocBase currentDocument) {
        this(context, interactor, filesInteractor, iReviseWorkflowInteractor, documentsCreateInteractor, customPrintManager, null, currentDocument.getId());
        mDocument = currentDocument;
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mView = (DocumentViewProtocol.DocumentView) view;
        // The login check does not return, so the interactors and the task delegate are still
        // created when the login screen is opened.
        if (!CurrentUser.INSTANCE.isLogged()) {
            mView.openLoginScreen();
        }
        // Interactors are created before any request, because subscribe starts fetching right
        // after this.
        mInteractor.create();
        mFilesInteractor.create();
        if (mReviseWorkflowInteractor != null){
            mReviseWorkflowInteractor.create();
        }

        // The delegate gets the same view, so task UI callbacks reach the shared view object.
        if (mTasksPresenterDelegate != null){
            mTasksPresenterDelegate.onCreate(view);
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();

        if (mTasksPresenterDelegate != null){
            mTasksPresenterDelegate.subscribe();
        }

        // Shows the loading state. Every successful branch of the load later reverses both calls,
        // and the error path only hides the progress.
        mView.showProgressUi(true);
        mView.showMainUi(false);

        // The title can be set early only when a document object was passed in. Id-only screens
        // get their title once the fetch succeeds.
        if (mDocument != null) {
            makeScreenTitle();
        }

        // Registered before the fetch starts, so a print download that finishes at any time while
        // subscribed is caught.
        createAndRegisterBroadcastReceiver();
        fetchCompleteDocument();
    }

    private void createAndRegisterBroadcastReceiver() {
        mOnComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver reacts only when a template is chosen and in range and a download
                // id is pending. The intent's extras are not read, and the file is looked up
                // through the stored downloadId.
                if (mTemplateList != null && mChoosenTemplatePos > -1 && mChoosenTemplatePos < mTemplateList.size()) {
                    if (downloadId != null){
                        // get the document from a downloads
                        Uri uriForDownloadedFile = getDownloadedFile(context);
                        if (uriForDownloadedFile != null) {
                            customPrintManager.startPrint(uriForDownloadedFile);

                            //reset download id
                            downloadId = null;
                        }

                    }
                }
            }
        };

        // Registered on every subscribe(). onDocUpdated unsubscribes first, so the receiver it
        // replaces is unregistered.
        ContextCompat.registerReceiver(mContext, mOnComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Resolves the stored download id to a content URI. It returns null when no download is
     * pending, when DownloadManager is unavailable, or when the manager throws
     * IllegalArgumentException, which is logged.
     */
    @Nullable
    private Uri getDownloadedFile(@NonNull Context context) {
        if(downloadId == null) {
            return null;
        }

        DownloadManager downloadManager = context.getSystemService(DownloadManager.class);
        if (downloadManager == null){
            return null;
        }
        try {
            return downloadManager.getUriForDownloadedFile(downloadId);
        }catch (IllegalArgumentException e){
            LogUtils.recordDangerousException(this, e);
            return null;
        }
    }

    /**
     * Requires mDocument to be non-null, since the title is derived from the document's entity
     * type.
     */
    private void makeScreenTitle() {
        String title = DocumentHelper.provideFullNameNominative(mDocument.getId().getType(), mContext);
        mView.setTitle(title);
    }

    @Override
    public void unsubscribe() {
        // The receiver reference is kept after unregistering. subscribe replaces it with a new one
        // before registering again.
        if (mOnComplete != null) {
            mContext.unregisterReceiver(mOnComplete);
        }
        super.unsubscribe();
    }

    @Override
    public void onPhonePressed() {
        // Opens the contact chooser with the counterparty's phone contacts. The matching floating
        // button is offered only when prepareFabsList found a Counterparty with a phone.
        mView.openContactDialog(ContactsSelectDialog.ContactType.PHONE, mCounterparty.getPhoneContacts());
    }

    @Override
    public void onContactSelected(int phoneNumPos, ContactsSelectDialog.ContactType contactType) {
        // phoneNumPos indexes the phone list or the email list, depending on contactType.
        // Analytics is sent even when the chosen contact has an empty phone or email and nothing
        // opens.
        switch (contactType) {
            case PHONE:
                ContactPerson contactPerson = mCounterparty.getPhoneContacts().get(phoneNumPos);
                if (!TextUtils.isEmpty(contactPerson.getPhone())) {
                    mView.openDialer(contactPerson.getPhone());
                }
                Analytics.getInstance().sendDocumentEvent(mDocument.getId().getType().toString(), "Call", 0);
                break;
            case EMAIL:
                ContactPerson contactEmail = mCounterparty.getEmailContacts().get(phoneNumPos);
                if (!TextUtils.isEmpty(contactEmail.getEmail())) {
                    mView.openEmail(contactEmail.getEmail());
                }

                Analytics.getInstance().sendDocumentEvent(mDocument.getId().getType().toString(), "Email", 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteClicked() {
        mView.showDeleteDialog();
    }

    @Override
    public void onFileClick(String url) {
        // On failure the view shows an error dialog with a fixed title and message, and the
        // throwable is not passed to handleError.
        Disposable disposable = mFilesInteractor.downloadFile (mContext, url).subscribe(uri -> mView.onFileDownloaded(uri),
                throwable -> mView.showErrorDialog("Ошибка", "Не удалось загрузить файл"));
        mSubscription.add(disposable);
    }

    @Override
    public void onDeleteDocumentSelected() {
        mView.showParentProgressBar(true);
        // mSubscription is emptied before the delete request is added to it.
        mSubscription.clear();
        mSubscription.add(mInteractor.deleteDocument(mDocument.getId()).subscribe(result -> {

                    // Counting positions for analytics casts the document to IPositionable. After
                    // that the screen closes with RESULT_DELETED so the caller can react.
                    Analytics.getInstance().sendDocumentEvent(mDocument.getId().getType().toString(),
                        "Delete", ((IPositionable) mDocument).getPositions().size());
                    mView.showParentProgressBar(false);
                    mView.closeScreen(DocumentBaseActivity.RESULT_DELETED);
                }, throwable -> {
            mView.showParentProgressBar(false);
            handleError(throwable);
        }));
    }

    @Override
    public void onDeletePressed() {
        // Does the same as onDeleteClicked; the dialog's confirmation comes back through
        // onDeleteDocumentSelected.
        mView.showDeleteDialog();
    }

    @Override
    public void onMailPressed() {
        mView.openContactDialog(ContactsSelectDialog.ContactType.EMAIL, mCounterparty.getEmailContacts());
    }

    @Override
    public void onCounterpartyPressed() {
        // Only real counterparties open their own screen. Agents of any other entity type are
        // ignored.
        if (mCounterparty != null && mCounterparty.getId().getType() == EntityType.COUNTERPARTY){
            mView.openCounterpartyScreen(mCounterparty);
        }
    }

    @Override
    public void onWebLinkPressed(String webUrl) {
        mView.openLink(webUrl);
    }

    @Override
    public void onAddressPressed() {
        // The counterparty's actual address is passed both as the query and as the label for the
        // map screen.
        String address = ((IDocSlim) mDocument).getCounterparty().getActualAddress();
        mView.openMapScreen(address, address);
    }

    @Override
    public void onPositionPressed(int position) {
        // position indexes the document's positions, and each entry is cast to GenericPosition so
        // its assortment id can open the product screen.
        mView.openAssortmentScreen(((GenericPosition) ((IPositionable) mDocument).getPositions().get(position)).getAssortment().getId());
    }

    @Override
    public void onLinkedDocumentClicked(int childPos) {
        // childPos indexes a different list for each kind: linked documents for trade, store and
        // retail documents, and paid documents for monetary ones. Trade and store documents
        // silently ignore unsupported types, while monetary documents show a snackbar for them.
        if (mDocument instanceof ITradeDocument) {
            IDocBase linkedDocument = ((ITradeDocument) mDocument).getLinkedDocuments().get(childPos);
            if (linkedDocument != null && MsSupportedTypesProvider.getSupportedDocTypes().contains(linkedDocument.getId().getType())) {
                mView.openDocumentScreen(DocumentOperation.READ, ((IDocument) mDocument).getLinkedDocuments().get(childPos));
            }
        }else if (mDocument instanceof IMonetaryDocument) {
            // A null paid-documents list means the click does nothing.
            if (((IMonetaryDocument) mDocument).getPaidDocuments() != null) {
                IOperation operation = ((IMonetaryDocument) mDocument).getPaidDocuments().get(childPos);
                if (operation != null && MsSupportedTypesProvider.isTypeSupported(operation)) {
                    mView.openDocumentScreen(DocumentOperation.READ, operation);
                }else{
                    mView.showSnackbar(mContext.getString(R.string.error_unsupported_doc_type), false, null);
                }
            }
        }else if (mDocument instanceof IStoreDocument){
            IDocBase linkedDocument = ((IDocument) mDocument).getLinkedDocuments().get(childPos);
            if (linkedDocument != null && MsSupportedTypesProvider.getSupportedDocTypes().contains(linkedDocument.getId().getType())) {
                // Store documents are opened by id and type, not by the object, with no base
                // document.
                mView.openDocumentScreen(linkedDocument.getId(), linkedDocument.getId().getType(), DocumentOperation.READ, null);
            }
        }
        // This check is a separate if rather than part of the chain above, so it is evaluated
        // whatever branch ran before. Retail links are opened without a supported-type check.
        if (mDocument instanceof IRetailPositionableDocument){
            IDocBase linkedDocument = ((IRetailPositionableDocument) mDocument).getLinkedDocuments().get(childPos);
            if (linkedDocument != null) {
                mView.openDocumentScreen(DocumentOperation.READ, ((IDocument) mDocument).getLinkedDocuments().get(childPos));
            }
        }
    }

    @Override
    public void onEditButtonClicked() {
        // A non-editable document shows the maximum-positions error rather than opening the
        // editor.
        if (mDocument.isEditable()) {
            mView.openDocumentScreen(DocumentOperation.EDIT, mDocument);
        } else {
            mView.showSnackbar(mContext.getString(R.string.doc_edit_max_positions_error), false, "");
        }
    }

    @Override
    public void onReviseButtonClicked() {
        // Steps run in this order: interactor present, document editable, not a based-on sales
        // return, then revise started. Each guard returns early.
        if (mReviseWorkflowInteractor == null){
            return;
        }

        if (!mDocument.isEditable()) {
            mView.showSnackbar(mContext.getString(R.string.doc_edit_max_positions_error), false, "");
            return;
        }

        if (mDocument instanceof SalesReturn && ((SalesReturn) mDocument).isDocumentBasedOn()){
            mView.showSnackbar(mContext.getString(R.string.doc_type_not_support), false, "");
            return;
        }

        List<GenericPosition> listOfPositions = ((IPositionable) mDocument).getPositions();
        // startRevise is fed the full position list. getCurrentPositions then reports what it
        // kept, and zero means there is nothing to revise.
        mReviseWorkflowInteractor.startRevise(listOfPositions);

        if(mReviseWorkflowInteractor.getCurrentPositions().size() == 0) {
            mView.showSnackbar(mContext.getString(R.string.doc_revise_no_positions_for_revise), false, "");
            return;
        }

        if (mDocument instanceof SalesReturn && ((SalesReturn) mDocument).isDocumentBasedOn()){
            mView.showSnackbar(mContext.getString(R.string.doc_type_not_support), false, "");
            return;
        }

        // The store is taken from trade or store documents. A document of any other kind, or one
        // with no store, gives a null store.
        Id store = null;
        Id documentId = null;
        if (mDocument != null){
            if (mDocument instanceof ITradeDocument){
                store = ((ITradeDocument) mDocument).getStore() != null ? ((ITradeDocument) mDocument).getStore().getId() : null;
            }else if (mDocument instanceof IStoreDocument){
                store = ((IStoreDocument) mDocument).getStore() != null ? ((IStoreDocument) mDocument).getStore().getId() : null;
            }
        }

        // The id from the id-based constructor is preferred; otherwise the loaded document's id is
        // used.
        documentId = mDocumentId;
        if (documentId == null){
            documentId = mDocument != null ? mDocument.getId() : null;
        }

        if (documentId == null){
            //a null store is allowed, but without a document id the revise can't start
            return;
        }

        // Currency is passed only for IDocSlim documents; others give null.
        Currency currency = mDocument instanceof IDocSlim ? ((IDocSlim) mDocument).getCurrency() : null;

        // The bundle carries the total number of positions in the document, not the count kept by
        // the revise interactor.
        ReviseBundle reviseBundle = new ReviseBundle(documentId, store, listOfPositions.size(), currency);
        mView.openReviseScreen(reviseBundle);
    }

    @Override
    public void onCreateBasedDocumentButtonPressed() {
        // Create permission is always required. Documents with more than 100 positions also get
        // DocumentWithoutPositionsPredicate, so 150 positions gives two predicates while exactly
        // 100 gives only the permission one.
        ArrayList predicates = new ArrayList<>();
        predicates.add(PermissionCreatePredicate.INSTANCE);
        if (this.mDocument instanceof IPositionable && ((IPositionable) mDocument).getPositionsCount() > 100){
            predicates.add(DocumentWithoutPositionsPredicate.INSTANCE);
        }

        // The allowed target types depend on the source document's type and on the predicates
        // above; the dialog reports the choice back through onCreateBasedDocumentSelected.
        List<EntityType> linkedDocumentsTypes = mDocumentsCreateInteractor.provideCreateLinkedDocTypes(this.mDocument.getId().getType(), predicates);
        mView.openDocumentCreationDialog(linkedDocumentsTypes);
    }

    @Override
    public void onCreateBasedDocumentSelected(EntityType documentType) {
        mView.showParentProgressBar(true);
        // Asks the server for a new-document template of the chosen type based on the current
        // document.
        mSubscription.add(mInteractor.getDocumentTemplate(documentType, mDocument.getId()).subscribe(document -> {
            //настроили поля
            GenericPositionWorkaroundUtils.transformTargetDocumentPositions(mDocument, document);

            //передали
            mView.showParentProgressBar(false);
            // Non-store documents are opened as the filled template object. Store documents are
            // opened by id and type, with the current document's id as their base.
            if (MsSupportedTypesProvider.isNotStoreDocument(document.getId().getType())) {
                mView.openDocumentScreen(DocumentOperation.NEW, document);
            } else {
                mView.openDocumentScreen(document.getId(), document.getId().getType(), DocumentOperation.NEW, mDocument.getId());
            }

        }, throwable -> {
            mView.showParentProgressBar(false);
            handleError(throwable);
        }));
    }

    @Override
    public void onDocUpdated() {
        if (mReviseWorkflowInteractor != null){
            // Any revise in progress is ended before reloading, since the document may have
            // changed.
            mReviseWorkflowInteractor.finishRevise();
        }

        //assign flag that means the document is updated
        mActionResult = DocumentBaseActivity.RESULT_UPDATED;

        // Restarts the whole load: the download receiver is unregistered and registered again, and
        // the document is fetched again. mIsFullyLoaded is not reset, so errors during this reload
        // show only a snackbar.
        unsubscribe();
        subscribe();
    }

    @Override
    public void onCloseButtonClicked() {
        // Reports RESULT_UPDATED if the document changed while this screen was open, otherwise
        // RESULT_NONE.
        mView.closeScreen(mActionResult);
    }

    @Override
    public void onSwipeRefresh() {
        // Refetches without unsubscribing, so the registered receiver and any pending download
        // stay in place.
        fetchCompleteDocument();

        if (mTasksPresenterDelegate != null){
            mTasksPresenterDelegate.onSwipeRefresh();
        }
    }

    private void fetchCompleteDocument() {
        if (mInteractor == null) {
            return;
        }

        // Type and id come from the loaded document when there is one, otherwise from the
        // constructor. The id-based path therefore needs mDocumentId to be non-null.
        EntityType entityType = mDocument != null ? mDocument.getId().getType() : mDocType;
        String documentId = mDocument != null ? mDocument.getId().getMsId().toString() : mDocumentId.getMsId().toString();

        Disposable disposable = mInteractor.getDocumentFull(entityType, documentId)
                .map(document -> {
                    // The map step also stores the document and its counterparty as a side effect,
                    // before the mapper runs.
                    mDocument = document;
                    if (document.getCounterparty() instanceof Counterparty) {
                        mCounterparty = (Counterparty) document.getCounterparty();
                    }
                    // Mappers are tried in a fixed order: trade, store, retail positionable,
                    // retail cash in/out. Any other document is cast to IMonetaryDocument, so a
                    // type matching more than one interface gets the first mapper that fits.
                    if (document instanceof ITradeDocument) {
                        return new TradeDocumentViewModelMapper<>(mContext).apply((ITradeDocument) mDocument);
                    } else if (document instanceof IStoreDocument){
                        return new StoreDocumentViewModelMapper<>(mContext).apply((IStoreDocument) mDocument);
                    } else if (document instanceof IRetailPositionableDocument){
                        return new RetailDocumentViewModelMapper<>(mContext).apply((IRetailPositionableDocument) mDocument);
                    }else if (document instanceof AbstractRetailCashInOutDocument){
                        return new RetailCashInOutViewModelMapper<>(mContext).apply((AbstractRetailCashInOutDocument) mDocument);
                    }else {
                        return new MonetaryDocumentViewModelMapper<>(mContext).apply((IMonetaryDocument) mDocument);
                    }
                })
                .subscribe(document -> {
                    // The header is shown before positions load. Positions then arrive through one
                    // of the branches below, and each branch reveals the main UI when it finishes.
                    mView.showFloatingMenu(prepareFabsList());
                    makeScreenTitle();

                    mView.showDocument(document);

                    setupTaskViewWithPermissions();
                    setupCreateTaskButtonWithPermissions();


                    // Trade and store documents load stocks asynchronously. Retail positionable
                    // documents are built at once with no stocks. Any other document has no
                    // positions and is shown immediately.
                    if (mDocument instanceof ITradeDocument) {
                        fetchStocks();
                    }else if (mDocument instanceof IStoreDocument){
                        fetchStoreDocAndPopulateView();
                    }else if (mDocument instanceof IRetailPositionableDocument){
                        // Null VAT flags count as false for retail documents.
                        Boolean processVat = ((IRetailPositionableDocument) mDocument).getVatEnabled();
                        Boolean vatIncluded = ((IRetailPositionableDocument) mDocument).getVatIncluded();

                        DocumentPositionManager builder = new DocumentPositionManager(mDocument.getId().getType(),
                                ((IRetailPositionableDocument) mDocument).getPositions(),
                                Collections.emptyList(),
                                processVat == null ? false : processVat,
                                vatIncluded == null ? false : vatIncluded,
                                ((IRetailPositionableDocument) mDocument).isApplicable()
                        );

                        mDocPositionManager = builder.create();

                        // The total comes from the position manager and is formatted as-is, while
                        // the cash and non-cash sums go through the divided-by-hundred formatter.
                        mView.showPositions(mDocPositionManager.generateVMPositions(),
                                StringFormatter.formatJustPrice(mDocPositionManager.getTotalSum()),
                                StringFormatter.formatJustPriceDividedByHundred(((IRetailPositionableDocument) mDocument).getCashSum()),
                                StringFormatter.formatJustPriceDividedByHundred(((IRetailPositionableDocument) mDocument).getNoCashSum()));

                        // Retail demands also show their cash and non-cash prepayment sums.
                        if (mDocument instanceof IRetailDemand){
                            mView.showPrepaymentSection(StringFormatter.formatJustPriceDividedByHundred(((IRetailDemand) mDocument).getPrepaymentCash()),
                                    StringFormatter.formatJustPriceDividedByHundred(((IRetailDemand) mDocument).getPrepaymentNoCash()));
                        }

                        //hide progress
                        mView.showProgressUi(false);
                        mView.showMainUi(true);
                        mIsFullyLoaded = true;
                    }else {

                        // Documents without positions report zero positions in the open event.
                        Analytics.getInstance().sendDocumentEvent(mDocument.getId().getType().toString(),
                                "Open", 0);

                        //hide progress
                        mView.showProgressUi(false);
                        mView.showMainUi(true);
                        mIsFullyLoaded = true;
                    }
                }, throwable -> {
                    // On failure only the progress is hidden here. Whether the main UI or an error
                    // screen appears is left to the error handlers.
                    handleError(throwable);
                    mView.showProgressUi(false);
                });

        mSubscription.add(disposable);
    }

    private void fetchStocks() {
        Date fetchStocksOnDate = null;
        // Stocks are requested as of the document's moment only for demands, supplies and sales
        // returns; other trade documents pass a null date.
        if (mDocument.getId().getType() == EntityType.DEMAND || mDocument.getId().getType() == EntityType.SUPPLY || mDocument.getId().getType() == EntityType.SALES_RETURN) {
            fetchStocksOnDate = mDocument.getMoment();
        }

        // An empty product list skips the request entirely and builds the positions from an empty
        // stock list along the same path as a successful response.
        if (!((ITradeDocument) mDocument).generateProductList().isEmpty()) {
            Disposable disposable = mInteractor.getStockByProductId(0,
                    100,
                    ((ITradeDocument) mDocument).getStore() != null ? ((ITradeDocument) mDocument).getStore().getId() : null,
                    ((ITradeDocument) mDocument).generateProductList(),
                    fetchStocksOnDate)
                    .subscribe(stocks -> {
                        ((ITradeDocument) mDocument).setStocks(stocks);

                        mDocPositionManager = new DocumentPositionManager(mDocument.getId().getType(),
                                ((ITradeDocument) mDocument).getPositions(),
                                stocks,
                                ((ITradeDocument) mDocument).getVatEnabled(),
                                ((ITradeDocument) mDocument).getVatIncluded(),
                                ((ITradeDocument) mDocument).isApplicable()
                        ).create();

                        // Trade documents show the VAT total, their VAT flag and the reserve or
                        // in-transit field from generateReserveField.
                        mView.showPositions(mDocPositionManager.generateVMPositions(),
                                StringFormatter.formatJustPrice(mDocPositionManager.getTotalSum()),
                                StringFormatter.formatJustPrice(mDocPositionManager.getTotalVatSum()),
                                generateReserveField(),
                                ((ITradeDocument) mDocument).getVatEnabled(),
                                mDocument.getId().getType());

                        sendAnalyticsOpenPositionableEvent(mDocument);

                        //hide progress
                        mView.showProgressUi(false);
                        mView.showMainUi(true);

                        mIsFullyLoaded = true;
                    }, throwable -> {
                        mView.showProgressUi(false);
                        handleError(throwable);
                    });

            mSubscription.add(disposable);
        } else {
            List<Stock> emptyStocks = Collections.emptyList();
            ((ITradeDocument) mDocument).setStocks(emptyStocks);

            mDocPositionManager = new DocumentPositionManager(mDocument.getId().getType(),
                    ((ITradeDocument) mDocument).getPositions(),
                    emptyStocks,
                    ((ITradeDocument) mDocument).getVatEnabled(),
                    ((ITradeDocument) mDocument).getVatIncluded(),
                    ((ITradeDocument) mDocument).isApplicable()
            ).create();

            mView.showPositions(mDocPositionManager.generateVMPositions(),
                    StringFormatter.formatJustPrice(mDocPositionManager.getTotalSum()),
                    StringFormatter.formatJustPrice(mDocPositionManager.getTotalVatSum()),
                    generateReserveField(),
                    ((ITradeDocument) mDocument).getVatEnabled(),
                    mDocument.getId().getType());

            sendAnalyticsOpenPositionableEvent(mDocument);

            //hide progress
            mView.showProgressUi(false);
            mView.showMainUi(true);

            mIsFullyLoaded = true;
        }
    }

    private void fetchStoreDocAndPopulateView() {
        IStoreDocument storeDocument = (IStoreDocument) mDocument;

        // Only documents with products need stock requests; documents without positions are shown
        // at once with empty stocks.
        if (!storeDocument.generateProductList().isEmpty()) {
            //there are some positions - we have to find some stocks for em
            processWithPositions(storeDocument);
        } else { //the document has no positions
            processWithoutPositions(storeDocument);
        }
    }

    private void processWithPositions(@NonNull IStoreDocument document) {
        Observable<IStoreDocument> request;
        // Moves need stocks for both the source and the target store; every other store document
        // needs only the source store.
        if(document instanceof IMove) {
            request = fetchMoveStocks((IMove) document);
        } else {
            request = fetchStoreStocks(document);
        }

        Disposable disposable = request.subscribe(
                (IStoreDocument documentWithStocks) -> {

                // Store documents never process VAT, so both flags are false. Target stocks are
                // passed only for moves.
                mDocPositionManager = new DocumentPositionManager(documentWithStocks.getId().getType(),
                        documentWithStocks.getPositions(),
                        documentWithStocks.getStocks(),
                        documentWithStocks instanceof IMove ? ((IMove)documentWithStocks).getTargetStocks() : Collections.emptyList(),
                        false,
                        false,
                        documentWithStocks.isApplicable()
                    ).create();

                mView.showPositions(mDocPositionManager.generateVMPositions(),
                    StringFormatter.formatJustPrice(mDocPositionManager.getTotalSum()),
                    StringFormatter.formatJustPrice(mDocPositionManager.getTotalVatSum()),
                    generateReserveField(),
                    false,
                    documentWithStocks.getId().getType());

                sendAnalyticsOpenPositionableEvent(documentWithStocks);

                //hide progress
                mView.showProgressUi(false);
                mView.showMainUi(true);

                mIsFullyLoaded = true;

            }, throwable -> {
                mView.showProgressUi(false);
                handleError(throwable);
            });

        mSubscription.add(disposable);
    }

    private Observable<IStoreDocument> fetchMoveStocks(@NonNull IMove document) {
        // The two stock requests run together through zip, and the combiner waits for both. If
        // either request fails, the combined result fails.
        return Observable.zip(mInteractor.getStockByProductId(0,
                100,
                document.getStore() != null ? document.getStore().getId() : null,
                document.generateProductList(),
                document.getMoment()),
            mInteractor.getStockByProductId(0,
                100,
                document.getTargetStore() != null ? document.getTargetStore().getId() : null,
                document.generateProductList(),
                document.getMoment()),
            (stocks, targetStocks) -> {
            // When the move is applicable and has positions, the raw stocks are adjusted for the
            // moved quantities by moveStockWithAppliedStocks. Otherwise the raw lists are stored
            // unchanged.
            if(!document.getPositions().isEmpty() && document.isApplicable()) {
                Pair<List<Stock>, List<Stock>> resolvedStocks = PositionStockPresenter.Companion.moveStockWithAppliedStocks(stocks, targetStocks, document.getPositions());

                document.setStocks(resolvedStocks.first);
                document.setTargetStocks(resolvedStocks.second);
            } else {
                document.setStocks(stocks);
                document.setTargetStocks(targetStocks);
            }

            // Returns the same document instance it was given, now mutated with its stocks.
            return document;
        });
    }

    private Observable<IStoreDocument> fetchStoreStocks(@NonNull IStoreDocument document) {
        return mInteractor.getStockByProductId(0,
                100,
                document.getStore() != null ? document.getStore().getId() : null,
                document.generateProductList(),
                document.getMoment()).map(stocks -> {
                    // Stores the fetched stocks on the document and passes the same instance on.
                    document.setStocks(stocks);

                    return document;
        });
    }

    private void processWithoutPositions(@NonNull IStoreDocument document) {
        List<Stock> emptyStocks = Collections.emptyList();
        List<Stock> emptyTargetStocks = Collections.emptyList();
        document.setStocks(emptyStocks);
        // Moves use the constructor that takes target stocks, and other store documents the one
        // without; both get empty lists.
        if (document instanceof IMove) {
            ((IMove) document).setTargetStocks(emptyTargetStocks);

            mDocPositionManager = new DocumentPositionManager(document.getId().getType(),
                    document.getPositions(),
                    document.getStocks(),
                    emptyTargetStocks,
                    false,
                    false,
                    document.isApplicable());
        } else {
            mDocPositionManager = new DocumentPositionManager(document.getId().getType(),
                    document.getPositions(),
                    document.getStocks(),
                    false,
                    false,
                    document.isApplicable());
        }

        // create() returns the manager whose view models and totals are shown below.
        mDocPositionManager = mDocPositionManager.create();

        mView.showPositions(mDocPositionManager.generateVMPositions(),
            StringFormatter.formatJustPrice(mDocPositionManager.getTotalSum()),
            StringFormatter.formatJustPrice(mDocPositionManager.getTotalVatSum()),
            generateReserveField(),
            false,
            document.getId().getType());

        sendAnalyticsOpenPositionableEvent(document);

        //hide progress
        mView.showProgressUi(false);
        mView.showMainUi(true);

        mIsFullyLoaded = true;
    }

    private void sendAnalyticsOpenPositionableEvent(IDocBase document) {
        // Casts to IPositionable, so it may only be called for documents that have positions.
        Analytics.getInstance().sendDocumentEvent(document.getId().getType().toString(),
            "Open", ((IPositionable) document).getPositions().size());
    }

    private void setupTaskViewWithPermissions(){
        if (mTasksPresenterDelegate == null){
            return;
        }

        // Shows or hides the task card according to the view-tasks permission. Nothing happens
        // when no delegate exists.
        if (PermissionUtils.checkViewTasksPermission()){
            mTasksPresenterDelegate.onShowCard();
        }
        else{
            mTasksPresenterDelegate.onHideCard();
        }
    }

    private void setupCreateTaskButtonWithPermissions(){
        if (mTasksPresenterDelegate == null){
            return;
        }
        // Shows or hides the create-task button according to the create-tasks permission, but only
        // when a task delegate exists.
        if (PermissionUtils.checkCreateTasksPermission()){
            mView.showCreateTaskButton();
        }else{
            mView.hideCreateTaskButton();
        }
    }

    //region TASK SUBS IMPLEMENTATION

    @Override
    public void onTaskCreateClicked(){
        // These task callbacks forward unchanged to the delegate and do nothing when the presenter
        // was built without a task context.
        if (mTasksPresenterDelegate != null){
            mTasksPresenterDelegate.onTaskCreateClicked();
        }
    }

    @Override
    public void onTaskCreated(){
        if (mTasksPresenterDelegate != null){
            mTasksPresenterDelegate.onTaskCreated();
        }
    }

    @Override
    public void onShowCard() {
        if (mTasksPresenterDelegate != null){
            mTasksPresenterDelegate.onShowCard();
        }
    }

    @Override
    public void onHideCard() {
        if (mTasksPresenterDelegate != null){
            mTasksPresenterDelegate.onHideCard();
        }
    }

    @Override
    public void onListEnd() {
        if (mTasksPresenterDelegate != null){
            mTasksPresenterDelegate.onListEnd();
        }
    }

    @Override
    public void onItemClick(int i) {
        if (mTasksPresenterDelegate != null){
            mTasksPresenterDelegate.onItemClick(i);
        }
    }

    @Override
    public void onViewClicked(ViewType viewType, int position) {
        if (mTasksPresenterDelegate != null){
            mTasksPresenterDelegate.onViewClicked(viewType, position);
        }
    }

    //endregion

    @Nullable
    private Field<Boolean> generateReserveField() {
        // Only customer orders (reserve flag) and purchase orders (in-transit flag) get a boolean
        // field with a fixed label. All other types get null, so no field is shown.
        switch (mDocument.getId().getType()) {
            case CUSTOMER_ORDER:
                return new Field<>(FieldType.GOODS_RESERV, "Резерв", ((ITradeDocument) mDocument).isReserved(), null);
            case PURCHASE_ORDER:
                return new Field<>(FieldType.GOODS_IN_TRANSIT, "Ожидание", ((ITradeDocument) mDocument).isInTransit(), null);
            default:
                return null;
        }
    }

    @Override
    public void onAuthError() {
        // Any authentication failure sends the user to the login screen.
        mView.openLoginScreen();
    }

    private List<FabButtonType> prepareFabsList() {
        ArrayList<FabButtonType> fabButtonTypeList = new ArrayList<>();

        // Store documents never get contact buttons. Others get PHONE and EMAIL only when the
        // counterparty is a Counterparty with a non-empty phone or email, so the list may be
        // empty.
        if (MsSupportedTypesProvider.isNotStoreDocument(mDocument.getId().getType())) {
            IAgentBase agent = ((IDocSlim) mDocument).getCounterparty();
            if (agent instanceof Counterparty) {
                if (!TextUtils.isEmpty(agent.getPhone())) {
                    fabButtonTypeList.add(FabButtonType.PHONE);
                }

                if (!TextUtils.isEmpty(agent.getEmail())) {
                    fabButtonTypeList.add(FabButtonType.EMAIL);
                }
            }
        }

        return fabButtonTypeList;
    }

    @Override
    public void onPrintDocButtonClicked() {
        // The intent is recorded before the templates load, because the chooser's answer arrives
        // later through onTemplateSelected.
        mAction = DocShareAction.PRINT;
        getTemplates();
    }

    @Override
    public void onShareDocButtonClicked() {
        // The same as print, but the selected template leads to a share instead of a download.
        mAction = DocShareAction.SHARE;
        getTemplates();
    }

    @Override
    public void onTemplateSelected(int position) {
        // The chosen position is stored in both cases, because the print download and its receiver
        // read it again later.
        switch (mAction) {
            case PRINT:
                mChoosenTemplatePos = position;
                startTaskOnPrint(position);
                break;
            case SHARE:
                mChoosenTemplatePos = position;
                startTaskOnShare(position);
                break;
            default:
                break;
        }
    }

    private void startTaskOnPrint(int position) {
        mView.showParentProgressBar(true);
        // The print task returns a file URL. An empty result shows an error snackbar, and a
        // non-empty one starts the download.
        Disposable disposable = mInteractor.createPrintTask(mDocument.getId().getType(), mDocument.getId(), mTemplateList.get(position))
                .subscribe(s -> {
                    mView.showParentProgressBar(false);
                    if (!TextUtils.isEmpty(s)) {
                        getFile(s);
                    } else {
                        mView.showSnackbar("Ошибка при генерации документа", false, null);
                    }
                }, throwable -> {
                    mView.showParentProgressBar(false);
                    handleError(throwable);
                });

        mSubscription.add(disposable);
    }

    private void getFile(String url) {
        // Only one print download is tracked at a time. A pending one is removed before the new
        // one is enqueued, so the receiver prints only the latest.
        final DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadId != null) {
            downloadManager.remove(downloadId);

            downloadId = null;
        }
        downloadId = createDownload(downloadManager, url);
    }

    @NonNull
    private Long createDownload(DownloadManager downloadManager, String url) {
        Uri uri = Uri.parse(url);

        // The download may use Wi-Fi or mobile data but not roaming. Its title comes from the
        // print manager, based on the document and the chosen template.
        long downloadIdLocal = downloadManager.enqueue(new DownloadManager.Request(uri)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(customPrintManager.generateFileName(mDocument, mTemplateList.get(mChoosenTemplatePos))));

        // The print event is sent when the download is enqueued, not when printing starts.
        Analytics.getInstance().sendDocumentEvent(mDocument.getId().getType().toString(), "Print", 0);

        return downloadIdLocal;
    }

    private void startTaskOnShare(int position) {
        mView.showParentProgressBar(true);
        // The share task returns a string that goes straight to the view's share action. An empty
        // result shows an error snackbar.
        Disposable disposable = mInteractor.createShareTask(mDocument.getId().getType(), mDocument.getId(), mTemplateList.get(position))
                .subscribe(s -> {
                    mView.showParentProgressBar(false);
                    if (!TextUtils.isEmpty(s)) {
                        mView.shareDocument(s);

                        Analytics.getInstance().sendDocumentEvent(mDocument.getId().getType().toString(), "Share", 0);
                    } else {
                        mView.showSnackbar("Ошибка при генерации документа", false, null);
                    }
                }, throwable -> {
                    mView.showParentProgressBar(false);
                    handleError(throwable);
                });

        mSubscription.add(disposable);
    }

    private void getTemplates() {
        mView.showParentProgressBar(true);
        Disposable disposable = mInteractor.getTemplates(mDocument.getId().getType()).subscribe(templates -> {
            mView.showParentProgressBar(false);
            // The list is stored before the empty check. An empty list shows an error dialog
            // instead of the chooser.
            mTemplateList = templates;
            if (mTemplateList.isEmpty()) {
                mView.showErrorDialog(null, mContext.getString(R.string.doc_empty_template_list));
            } else {
                mView.showTemplates(templates);
            }
        }, throwable -> {
            mView.showParentProgressBar(false);
            handleError(throwable);
        });

        mSubscription.add(disposable);
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errorDTO) {
        // Connection and timeout errors show their snackbar with false as the second argument,
        // while the other cases pass true. Every case swaps the screen for the error UI and clears
        // the floating buttons only before the document has fully loaded.
        switch (errorType) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, mContext.getString(R.string.error_retry_btn));
                if (!mIsFullyLoaded) {
                    mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                    mView.showFloatingMenu(Collections.emptyList());
                }
                break;
            case PERMISSION:
            case CONDITION:
                // The first server error message is used when the error DTO has one; otherwise the
                // generic text for the error type.
                String errorText = errorDTO != null && errorDTO.getErrorList() != null && !errorDTO.getErrorList().isEmpty()
                        ? errorDTO.getErrorList().get(0).getError()
                        : ErrorHandlerUtils.toString(errorType, mContext);
                mView.showSnackbar(errorText, true, mContext.getString(R.string.error_retry_btn));
                if (!mIsFullyLoaded) {
                    mView.showErrorUi(errorText);
                    mView.showFloatingMenu(Collections.emptyList());
                }
                break;
            case OBJECT_NOT_FOUND:
                String errorObjText = ErrorHandlerUtils.toString(errorType, mContext);
                mView.showSnackbar(errorObjText, true, mContext.getString(R.string.error_retry_btn));
                if (!mIsFullyLoaded) {
                    mView.showErrorUi(errorObjText);
                    mView.showFloatingMenu(Collections.emptyList());
                }
                break;
            default:
                // Unrecognised types use the first server message if there is one. Otherwise they
                // fall through to onUnknownError.
                if (errorDTO != null && errorDTO.getErrorList() != null && !errorDTO.getErrorList().isEmpty()) {
                    String commonErrorText = errorDTO.getErrorList().get(0).getError();
                    mView.showSnackbar(commonErrorText, true, mContext.getString(R.string.error_retry_btn));
                    if (!mIsFullyLoaded) {
                        mView.showErrorUi(commonErrorText);
                        mView.showFloatingMenu(Collections.emptyList());
                    }
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable error) {
        // Unlike onCommonError, this shows the error UI even after the document has loaded. The
        // header stub gets mDocument, which is still null if an id-only screen failed before its
        // first load.
        mView.showErrorHeaderStub(mDocument);
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), true, mContext.getString(R.string.error_retry_btn));
        mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
    }

    /**
     * Pending action for the template chooser; NOTHING is the initial value.
     */
    private enum DocShareAction {
        PRINT, SHARE, NOTHING
    }
}
