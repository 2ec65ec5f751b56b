/*
 * Runs the counterparty editor screen as a presenter over a small redux store whose state is the
 * counterparty being edited. Events from the view are compared with the current store state and,
 * when they change something, turned into a CpAction that is appended to mActions and dispatched;
 * the store then calls onStateChanged, which may redraw the view. Entity and date attributes are
 * chosen in dictionary screens, while other attribute values arrive raw and are parsed by type.
 * Saving checks required fields, then hands the edited state, an initial snapshot and the
 * new/existing flag to the interactor. onCreate must run before subscribe and the other handlers,
 * because they read mStateStore.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.common.CopyCenter;
import com.evdano.moysklad.mobile.common.DocumentAttributeHelper;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.FileIsTooLargeException;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.common.file.MSFileUtils;
import com.evdano.moysklad.mobile.common.validate.Validator;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.CounterpartyInteractor;
import com.evdano.moysklad.mobile.domain.interactors.ICounterpartyInteractor;
import com.evdano.moysklad.mobile.domain.mappers.UriToFileRepresentationMapper;
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CounterpartyProperty;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper;
import com.evdano.moysklad.mobile.view.account.AccountOperation;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonOperation;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;
import com.evdano.moysklad.mobile.view.counterparty.edit.actions.CpAction;
import com.evdano.moysklad.mobile.view.counterparty.edit.actions.CpEditorActionHelper;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import redux.api.Store;

/**
 * Registered on the store as its subscriber in subscribe, so every dispatch ends in a call to
 * onStateChanged.
 */
public class CounterpartyEditorPresenter extends BasePresenter implements CounterpartyEditorProtocol.CounterpartyEditorPresenter, Store.Subscriber {

    /**
     * A null counterparty is replaced by a fresh one from the factory, but the initial snapshot is
     * still copied from the argument as given, not from that fresh object. isNew is later passed
     * to the save call and decides which result the screen closes with.
     */
    public CounterpartyEditorPresenter(Counterparty counterparty, boolean isNew, Context context) {
        mContext = context;
        if (counterparty != null) {
            mCounterparty = counterparty;
        } else {
            mCounterparty = Counterparty.Fabric.createCounterparty();
        }
        mInitialCounterparty = CopyCenter.deepCopy(counterparty);
        mIsNew = isNew;
        mInteractor = new CounterpartyInteractor(context);
    }

    private final Context mContext;

    private CounterpartyEditorProtocol.CounterpartyEditor mView;

    private final ICounterpartyInteractor mInteractor;

    /**
     * Created in onCreate only when a user is logged in; it holds the working state produced by
     * CpEditorReducer on each dispatch.
     */
    private Store<Counterparty> mStateStore;
    /**
     * Seeds the store and is drawn on the first subscribe; field values are later read from the
     * store's state instead.
     */
    private final Counterparty mCounterparty;
    /**
     * Snapshot sent to the interactor next to the edited state when saving.
     */
    private final Counterparty mInitialCounterparty;
    /**
     * Every dispatched action, appended in order and never removed here. Its size lets doDispatch
     * tell whether a handler added an action and lets onCloseOrBackPressed tell whether anything
     * was edited.
     */
    private final List<CpAction> mActions = new ArrayList<>();
    private boolean mIsNew = false;

    /**
     * Builds the store from CpEditorReducer seeded with mCounterparty. With no logged-in user the
     * store stays null and the login screen opens instead. The interactor's create runs in both
     * cases.
     */
    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mView = (CounterpartyEditorProtocol.CounterpartyEditor) view;
        if (CurrentUser.INSTANCE.isLogged()) {
            mStateStore = new com.glung.redux.Store.Creator().create(new CpEditorReducer(), mCounterparty);
        } else {
            mView.openLoginScreen();
        }

        mInteractor.create();
    }

    /**
     * Registers this presenter on the store before drawing, so later dispatches reach
     * onStateChanged. The first render maps mCounterparty directly, and the contact-persons card
     * is shown according to the view-balance permission. Any mapping or view failure goes to
     * handleError.
     */
    @Override
    public void subscribe() {
        super.subscribe();

        boolean viewBalancePermission = PermissionUtils.checkHasViewBalancePermission();

        mStateStore.subscribe(this);
        try {
            mView.showScreen(new CounterpartyEditorVmMapper(mContext.getResources()).apply(mCounterparty));
            mView.showContactPersonsCard(viewBalancePermission);
        } catch (Exception e) {
            e.printStackTrace();
            handleError(e);
        }
    }

    /**
     * The base class handles the auth error first, then the editor closes.
     */
    @Override
    public void onAuthError() {
        super.onAuthError();
        mView.closeScreen();
    }

    /**
     * Chooses the snackbar text by error kind. Connection, timeout and not-found errors use the
     * generic text from ErrorHandlerUtils. Permission and condition errors prefer the first server
     * message and fall back to the generic text. Any other kind shows the first server message, or
     * goes to onUnknownError when the list is null or empty.
     */
    @Override
    public void onCommonError(
            ErrorType type,
            Errors errors
    ) {
        switch (type) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND:
                mView.showSnackbar(ErrorHandlerUtils.toString(type, mContext), false, "");
                break;
            case PERMISSION:
            case CONDITION:
                String authFail;
                // Only the first entry is shown; a list of three errors shows just the first one.
                if(errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    authFail = errors.getErrorList().get(0).getError();
                } else {
                    authFail = ErrorHandlerUtils.toString(type, mContext);
                }
                mView.showSnackbar(authFail, false, null);
                break;
            default:
                if(errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    final String errorMessage = errors.getErrorList().get(0).getError();
                    mView.showSnackbar(errorMessage, false, "");
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    // show dictionaries
    @Override
    public void onDictionaryPressed(FieldType type) {
        // Opens the picker preselected with the value now in the store. The certificate date opens
        // a date-time dialog instead, and other field types do nothing here.
        Counterparty state = mStateStore.getState();
        switch (type) {
            case STATE:
                mView.showDictionary(type, state.getState());
                break;
            case GROUP:
                mView.showDictionary(type, state.getGroup());
                break;
            case OWNER:
                mView.showDictionary(type, state.getOwner());
                break;
            case PROPERTY_CERT_DATE:
                mView.showDateTimeDialog(type, state.getCertificateDate());
                break;
        }
    }

    /**
     * Clearing reuses the selection path with a null value. For fields checked with the null-aware
     * comparison, a field that is set gets a change action to null, and one already null gets
     * none.
     */
    @Override
    public void onDictionaryCleared(FieldType type) {
        onDictionarySelected(null, type);
    }

    /**
     * Maps the attribute's type to the dictionary field type the view should open, passing the
     * attribute id and title with no current value. Types not listed, such as text or numbers,
     * open nothing.
     */
    @Override
    public void onAttributeDictionaryPressed(int field, Id attrId, Id attrValue, AttributeType type, String title) {
        switch (type) {
            case PROJECT:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_PROJECT, null, attrId, title);
                break;
            case PRODUCT:
            case SERVICE:
            case BUNDLE:
            case PRODUCT_FOLDER:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_ASSORTMENT, null, attrId, title);
                break;
            case COUNTERPARTY:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_COUNTERPARTY, null, attrId, title);
                break;
            case EMPLOYEE:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_EMPLOYEE, null, attrId, title);
                break;
            case CONTRACT:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_CONTRACT, null, attrId, title);
                break;
            case STORE:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_STORE, null, attrId, title);
                break;
            case CUSTOM_ENTITY:
                // Custom entities also need the entity id from the attribute's metadata, found in
                // the metadata map under the name of the counterparty's entity type.
                AttributeMetadata metaData = DocumentAttributeHelper.getAttributeMetadata(attrId, CurrentUser.INSTANCE.getEntityMetadataMap().get(mCounterparty.getId().getType().toString()).getAttributes());
                mView.showCustomEntityDictionary(FieldType.ATTRIBUTE_DICT_CUSTOM_ENTITY, null, attrId, metaData.getCustomEntityId(), title);
                break;
            case DATE:
            case TIME:
                // Date and time attributes open a dialog seeded with the current moment, not the
                // stored value. The field index is passed only in this case.
                mView.showDateTimeAttrDialog(field, attrId, new Date());
                break;
        }
    }

    /**
     * Looks up the attribute's metadata, then builds at most one action according to its type. The
     * size taken first lets doDispatch tell whether a branch added an action. Depending on that
     * type, dict holds the chosen entity, a date, a raw string, a Boolean or a Uri, and the casts
     * below depend on this.
     */
    @Override
    public <T> void onAttrDictionarySelected(T dict, Id attrId) {
        // создание экшна в зависимости от тектовое поле или согласие или документ
        Counterparty state = mStateStore.getState();
        int actionIdx = mActions.size();

        AttributeMetadata meta = DocumentAttributeHelper.getAttributeMetadata(attrId, CurrentUser.INSTANCE.getEntityMetadataMap().get(state.getId().getType().toString()).getAttributes());
        AttributeType type = AttributeType.Companion.getType(meta.getType());

        switch (AttributeType.Companion.getType(meta.getType())){

            // документы
            case PROJECT:
            case PRODUCT:
            case SERVICE:
            case BUNDLE:
            case PRODUCT_FOLDER:
            case COUNTERPARTY:
            case EMPLOYEE:
            case CONTRACT:
            case STORE:
            case CUSTOM_ENTITY:
                // Entity references and dates always produce an action, with no comparison against
                // the current value.
                AttributeEntityValue obj = (AttributeEntityValue) DocumentAttributeHelper.getAttributeValue(attrId, state.getAttributes());
                mActions.add(CpEditorActionHelper.changeAttributeDict(FieldType.ATTRIBUTE, false, dict, "", attrId, type));
                break;

            // даты
            case DATE:
            case TIME:
                mActions.add(CpEditorActionHelper.changeAttributeDate(FieldType.ATTRIBUTE, false, dict, "", attrId, type));
                break;

            // текст
            case TEXT:
            case LINK:
            case STRING:
                String objS = (String) DocumentAttributeHelper.getAttributeValue(meta.getId(), state.getAttributes());
                // A text value is added only when it differs from the stored string. dict must not
                // be null here, because equals is called on it.
                if (!dict.equals(objS))
                    mActions.add(CpEditorActionHelper.changeAttributeText(FieldType.ATTRIBUTE, false, dict, "",
                            0, meta.getId(), type));
                break;
            case DOUBLE:
                Double objD = (Double) DocumentAttributeHelper.getAttributeValue(meta.getId(), state.getAttributes());
                String strD = (String) dict;
                // Input that fails the decimal check becomes 0.0. For example "1.5" gives 1.5 and
                // "abc" gives 0.0. A stored null never equals the result, so an unset attribute
                // always gets an action.
                Double resD = new Validator(strD).isDecimal().isValid() ? Double.parseDouble((String) dict) : 0.0;
                if (!resD.equals(objD))
                    mActions.add(CpEditorActionHelper.changeAttributeText(FieldType.ATTRIBUTE, false, resD, "",
                            0, meta.getId(), type));
                break;
            case LONG:
            case INT:
                Long objL = (Long) DocumentAttributeHelper.getAttributeValue(meta.getId(), state.getAttributes());
                String strL = (String) dict;
                // Whole numbers follow the same rule: "42" gives 42L, and anything failing the
                // integer check gives 0L.
                Long resL = new Validator(strL).isInteger().isValid() ? Long.valueOf((String) dict) : 0L;
                if (!resL.equals(objL))
                    mActions.add(CpEditorActionHelper.changeAttributeText(FieldType.ATTRIBUTE, false, resL, "",
                            0, meta.getId(), type));
                break;


            // согласия
            case BOOLEAN:
                Boolean objB = (Boolean) DocumentAttributeHelper.getAttributeValue(meta.getId(), state.getAttributes());
                Boolean resB = (Boolean)dict;
                // A Boolean attribute changes only when the new flag differs from the stored one,
                // and a stored null counts as different.
                if (!resB.equals(objB))
                    mActions.add(CpEditorActionHelper.changeAttributeSwitch(FieldType.ATTRIBUTE, false, resB, "",
                            0, meta.getId(), type));
                break;


            case FILE:
                AttributeWithFile attr = (AttributeWithFile) DocumentAttributeHelper.getAttribute(meta.getId(), state.getAttributes());
                Uri uri = (Uri)dict;
                // The file is read only when the Uri differs from the attachment already on the
                // attribute. A file that is too large or cannot be read is reported, no action is
                // added and nothing is dispatched.
                if (!MSFileUtils.isAttributeUriEqual(uri, attr)) {
                    try {
                        FileRepresentation file = new UriToFileRepresentationMapper(mContext).apply(new RxWrapper<>(uri)).getValue();
                        mActions.add(CpEditorActionHelper.changeAttributeFile(
                                FieldType.ATTRIBUTE,
                                false,
                                file,
                                "",
                                meta.getId(),
                                type
                        ));
                    } catch (FileIsTooLargeException | IOException e) {
                        handleError(e);
                    }
                }
                break;

        }

        // Dispatches only if one of the branches above appended an action.
        doDispatch(actionIdx);
    }

    @Override
    public <T> void onDictionarySelected(T dictObject, FieldType type) {
        // Handles both typed text and picker results for the counterparty's own fields. Most cases
        // add an action when the stored value is non-null and differs from the new one, or is null
        // while the new one is not. For example, "Acme" to "Acme" adds nothing, null to "Acme"
        // adds one, and "Acme" to null adds one. Text fields go through changeText with a String
        // cast; pickers and the certificate date go through changeDictionary.
        Counterparty state = mStateStore.getState();
        int actionIdx = mActions.size();
        switch (type) {
            case NAME:
                if ((state.getName() != null && !state.getName().equals(dictObject)) || (state.getName() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case CODE:
                if ((state.getCode() != null && !state.getCode().equals(dictObject)) || (state.getCode() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case PHONE:
                if ((state.getPhone() != null && !state.getPhone().equals(dictObject)) || (state.getPhone() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case EMAIL:
                if ((state.getEmail() != null && !state.getEmail().equals(dictObject)) || (state.getEmail() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case ACTUAL_ADDRESS:
                if ((state.getActualAddress() != null && !state.getActualAddress().equals(dictObject)) || (state.getActualAddress() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case COMMENT:
                if ((state.getDescription() != null && !state.getDescription().equals(dictObject)) || (state.getDescription() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case STATE:
                if ((state.getState() != null && !state.getState().equals(dictObject)) || (state.getState() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeDictionary(type, false, dictObject, ""));
                break;
            case ARCHIVED:
                if (state.getArchived() != (Boolean) dictObject)
                    mActions.add(CpEditorActionHelper.changeBoolean(type, false, (Boolean) dictObject, ""));
                break;
            case SHARED:
                // The new value must not be null here, since equals is called on it.
                if (!dictObject.equals(state.getShared())) {
                    mActions.add(CpEditorActionHelper.changeBoolean(type, false, (Boolean) dictObject, ""));
                }
                break;
            case PROPERTY_COMPANY_TYPE:
                if (state.getCompanyType() != dictObject)
                    mActions.add(CpEditorActionHelper.changeDictionary(type, false, dictObject, ""));
                break;
            case PROPERTY_LEGAL_ADDRESS:
                if ((state.getLegalAddress() != null && !state.getLegalAddress().equals(dictObject)) || (state.getLegalAddress() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case PROPERTY_LEGAL_TITLE:
                if ((state.getLegalTitle() != null && !state.getLegalTitle().equals(dictObject)) || (state.getLegalTitle() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case PROPERTY_INN:
                if ((state.getInn() != null && !state.getInn().equals(dictObject)) || (state.getInn() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case PROPERTY_KPP:
                if ((state.getKpp() != null && !state.getKpp().equals(dictObject)) || (state.getKpp() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case PROPERTY_OGRN:
                if ((state.getOgrn() != null && !state.getOgrn().equals(dictObject)) || (state.getOgrn() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case PROPERTY_OGRNIP:
                if ((state.getOgrnip() != null && !state.getOgrnip().equals(dictObject)) || (state.getOgrnip() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case PROPERTY_OKPO:
                if ((state.getOkpo() != null && !state.getOkpo().equals(dictObject)) || (state.getOkpo() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case PROPERTY_CERT_NUM:
                if ((state.getCertificateNumber() != null && !state.getCertificateNumber().equals(dictObject)) || (state.getCertificateNumber() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeText(type, false, (String) dictObject, ""));
                break;
            case PROPERTY_CERT_DATE:
                if ((state.getCertificateDate() != null && !state.getCertificateDate().equals(dictObject)) || (state.getCertificateDate() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeDictionary(type, false, dictObject, ""));
                break;
            case GROUP:
                if ((state.getGroup() != null && !state.getGroup().equals(dictObject)) || (state.getGroup() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeDictionary(type, false, dictObject, ""));
                break;
            case OWNER:
                if ((state.getOwner() != null && !state.getOwner().equals(dictObject)) || (state.getOwner() == null && dictObject != null))
                    mActions.add(CpEditorActionHelper.changeDictionary(type, false, dictObject, ""));
                break;
        }
        doDispatch(actionIdx);
    }

    // contact person
    @Override
    public void onPersonDeleted(ContactPerson person) {
        // Each person callback always records and dispatches exactly one action, with no
        // comparison against the current state.
        int actionIdx = mActions.size();
        mActions.add(CpEditorActionHelper.deletePerson(FieldType.CONTACT_PERSON, false, person, ""));
        doDispatch(actionIdx);
    }

    @Override
    public void onPersonAdded(ContactPerson person) {
        int actionIdx = mActions.size();
        mActions.add(CpEditorActionHelper.addPerson(FieldType.CONTACT_PERSON, false, person, ""));
        doDispatch(actionIdx);
    }

    @Override
    public void onPersonChanged(ContactPerson person) {
        int actionIdx = mActions.size();
        mActions.add(CpEditorActionHelper.updatePerson(FieldType.CONTACT_PERSON, false, person, ""));
        doDispatch(actionIdx);
    }

    @Override
    public void onPersonSelected(int idx) {
        // idx indexes the contact list of the current store state, not of the seed counterparty.
        mView.showContactPersonEditor(ContactPersonOperation.EDIT, mStateStore.getState().getContactPersons().get(idx));
    }

    @Override
    public void onAddPersonPressed() {
        // A draft person gets a randomly generated id and an empty name and opens in NEW mode.
        // Nothing is dispatched at this point.
        Id id = new Id(EntityType.CONTACT_PERSON, "", UUID.randomUUID());
        ContactPerson person = new ContactPerson(id, "", null, null, null, null);
        mView.showContactPersonEditor(ContactPersonOperation.NEW, person);
    }

    // bank accounts
    @Override
    public void onAccountSelected(int idx) {
        // idx indexes the account list of the current store state.
        mView.showAccountEditor(AccountOperation.EDIT, mStateStore.getState().getAccounts().get(idx));
    }

    @Override
    public void onAddAccountPressed() {
        // A fresh account from the factory opens in NEW mode, and nothing is dispatched yet.
        mView.showAccountEditor(AccountOperation.NEW, BankAccount.Fabric.createBankAccount());
    }

    @Override
    public void onAccountDeleted(BankAccount account) {
        // Like the person callbacks, each account callback always records and dispatches one
        // action.
        int actionIdx = mActions.size();
        mActions.add(CpEditorActionHelper.deleteAccount(FieldType.BANK_ACCOUNT, false, account, ""));
        doDispatch(actionIdx);
    }

    @Override
    public void onAccountAdded(BankAccount account) {
        int actionIdx = mActions.size();
        mActions.add(CpEditorActionHelper.addAccount(FieldType.BANK_ACCOUNT, false, account, ""));
        doDispatch(actionIdx);
    }

    @Override
    public void onAccountChanged(BankAccount account) {
        int actionIdx = mActions.size();
        mActions.add(CpEditorActionHelper.updateAccount(FieldType.BANK_ACCOUNT, false, account, ""));
        doDispatch(actionIdx);
    }

    /**
     * Dispatches the newest action only when the list has grown past actionIdx, the size taken
     * before the handler ran. Each handler appends at most one action, so the newest entry is the
     * one just added. For example, size 3 before and 4 after dispatches mActions.get(3), while
     * size 3 after dispatches nothing.
     */
    private void doDispatch(int actionIdx) {
        if (actionIdx < mActions.size()) {
            CpAction action = mActions.get(mActions.size() - 1);
            mStateStore.dispatch(action);
        }
    }

    @Override
    public void onCloseOrBackPressed() {
        // Any recorded action brings up the confirm dialog, even if a later edit restored the
        // original value. Changing the name and then changing it back leaves two actions.
        if (mActions.size() > 0) {
            mView.showCloseDialog();
        } else {
            mView.closeScreen();
        }

    }

    @Override
    public void onCloseConfirmed() {
        mView.closeScreen();
    }

    // actions
    @Override
    public void onSavePressed() {
        // check required fields !
        String required = isRequiredFieldOk().toString();
        // A non-empty list of missing names stops the save. The error dialog lists them, and the
        // screen is redrawn from the current state with the mapper's second argument set to true.
        // A failure while mapping is only printed.
        if (required.length() > 0) {
            mView.showErrorDialog("Не заполнены обязательные поля:", required);
            try {
                mView.showScreen(new CounterpartyEditorVmMapper(mContext.getResources(), true).apply(mStateStore.getState()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        saveCounterparty();
    }

    /**
     * Clears earlier subscriptions before adding the save request, and shows the progress bar
     * until either outcome hides it. The interactor gets the edited state, the initial snapshot
     * and the new flag. A null value in the result wrapper counts as a failure. Otherwise a new
     * counterparty closes with RESULT_CREATED and the saved object, and an existing one closes
     * with RESULT_UPDATED only.
     */
    private void saveCounterparty() {
        mView.showParentProgressBar(true);
        mSubscription.clear();
        mSubscription.add(mInteractor.saveCounterparty(mStateStore.getState(), mInitialCounterparty, mIsNew)
                .subscribe(counterpartyRxWrapper -> {
                    mView.showParentProgressBar(false);
                    final Counterparty savedCounterparty = counterpartyRxWrapper.getValue();
                    if (savedCounterparty == null) {
                        handleError(new Throwable("Ошибка сохранения контрагента"));
                    } else {
                        if (mIsNew) {
                            mView.closeScreen(CounterpartyBaseActivity.RESULT_CREATED, savedCounterparty);
                        } else {
                            mView.closeScreen(CounterpartyBaseActivity.RESULT_UPDATED);
                        }
                    }
                }, e -> {
                    mView.showParentProgressBar(false);
                    handleError(e);
                }));
    }

    /**
     * Called by the store after each dispatch. The whole screen is rebuilt unless the newest
     * action is a plain or attribute text edit or switch change, so those edits leave the view as
     * it is. Picker, date, file, list and INN changes redraw it. With no actions recorded, nothing
     * is redrawn here.
     */
    @Override
    public void onStateChanged() {
        try {
            if (mActions.size() > 0 && mActions.get(mActions.size() - 1).type != CpAction.ActionsType.CHANGE_ET_FIELD && mActions.get(mActions.size() - 1).type != CpAction.ActionsType.CHANGE_SWITCH_FIELD && mActions.get(mActions.size() - 1).type != CpAction.ActionsType.CHANGE_ATTR_ET_FIELD && mActions.get(mActions.size() - 1).type != CpAction.ActionsType.CHANGE_ATTR_SWITCH_FIELD)
                mView.showScreen(new CounterpartyEditorVmMapper(mContext.getResources()).apply(mStateStore.getState()));
        } catch (Exception e) {
            e.printStackTrace();
            handleError(e);
        }
    }


    /**
     * Only an INN that passes the validator is sent to the interactor; otherwise a snackbar
     * reports it as incorrect. Only the first returned property is used, dispatched as a load
     * action with no field type. A null or empty result changes nothing.
     */
    @Override
    public void onSearchByInnClicked(String inn) {
        boolean isInnValid = new Validator(inn).isInn().isValid();
        if (isInnValid) {
            mSubscription.add(mInteractor.getCounterpartyProperty(inn)
                    .subscribe(new Consumer<List<CounterpartyProperty>>() {
                        @Override
                        public void accept(List<CounterpartyProperty> counterpartyPropertyList) throws Exception {
                            if (counterpartyPropertyList == null || counterpartyPropertyList.isEmpty()) return;
                            final int actionIdx = mActions.size();
                            mActions.add(CpEditorActionHelper.loadAccountByINN(null, false, counterpartyPropertyList.get(0), ""));
                            doDispatch(actionIdx);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }
                    }));
        } else {
            mView.showSnackbar("Некорректный ИНН", false, null);
        }
    }

    /**
     * Collects the missing required items, each label followed by a newline: an empty or null
     * name, a null group, then the names the helper reports for required attributes missing from
     * the state, checked against the metadata for the counterparty's entity type. An empty result
     * means everything required is present. For example, a blank name with a set group and no
     * missing attributes yields just the name label and a newline.
     */
    private StringBuilder isRequiredFieldOk() {
        Counterparty state = mStateStore.getState();
        StringBuilder required = new StringBuilder();
        if (TextUtils.isEmpty(state.getName()))
            required.append("Наименование").append("\n");
        if (state.getGroup() == null) required.append("Владелец-отдел").append("\n");
        return required.append(DocumentAttributeHelper.getMissingRequiredAttributeNames(
                state.getAttributes(),
                CurrentUser.INSTANCE.getEntityMetadataMap().get(state.getId().getType().toString()).getAttributes()
        ));
    }
}
