/*
 * Holds the editing state of one bank account in a redux store whose initial state is the account
 * passed in, and turns view events into actions. Each handler compares the incoming value with the
 * current state, appends an action to mActions only when it differs, and doDispatch sends that
 * newest action to the store. The store calls onStateChanged, which re-renders only after a load
 * action, so typed text is not echoed back. BIK lookups go through the counterparty interactor;
 * save validates the state and hands it to the view.
 */
package com.evdano.moysklad.mobile.view.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.AppPreferences;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.validate.Validator;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.CounterpartyInteractor;
import com.evdano.moysklad.mobile.domain.interactors.ICounterpartyInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.BankAccountProperty;
import com.evdano.moysklad.mobile.view.account.redux.AccountAction;
import com.evdano.moysklad.mobile.view.account.redux.AccountEditorActions;
import com.evdano.moysklad.mobile.view.account.redux.AccountEditorModelMapper;
import com.evdano.moysklad.mobile.view.account.redux.AccountEditorReducer;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import redux.api.Store;

public class AccountEditorPresenter extends BasePresenter
        implements AccountEditorProtocol.IAccountEditorPresenter, Store.Subscriber {

    private final ICounterpartyInteractor mInteractor;
    private AccountEditorProtocol.IAccountEditorView mView;
    /**
     * Created in onCreate only for a logged-in user; subscribe and every handler read or dispatch
     * through it.
     */
    private Store<BankAccount> mStateStore;
    private Store.Subscription mReduxSubscription;

    private boolean mNew = false;
    private final boolean mMain = false;
    /**
     * All actions appended so far, in order; its size before and after a handler tells doDispatch
     * whether anything was added, and onStateChanged looks at its last entry.
     */
    private final List<AccountAction> mActions = new ArrayList<>();
    /**
     * Account given at construction; it is the store's initial state and the source for
     * populateView in subscribe and after a failed save.
     */
    private final BankAccount mBankAccount;
    private final Context mContext;

    public AccountEditorPresenter(BankAccount bankAccount,  boolean isNew, Context context) {
        mBankAccount = bankAccount;
        mNew = isNew;
        mContext = context;
        mInteractor = new CounterpartyInteractor(mContext);
    }

    @Override
    public void onCreate(IView view)
    {
        super.onCreate(view);

        mView = (AccountEditorProtocol.IAccountEditorView) view;
        if (CurrentUser.INSTANCE.isLogged()) {
            mStateStore = new com.glung.redux.Store.Creator().create(new AccountEditorReducer(), mBankAccount);
        } else {
            mView.openLoginScreen();
        }

        mInteractor.create();
    }

    @Override
    public void onSwitchChanged(FieldType fieldType, Boolean val) {
        BankAccount state = mStateStore.getState();
        int currentActionsSize = mActions.size();
        switch(fieldType) {
            case MAIN_ACCOUNT:
                if (state.isDefault() != val) {
                    mActions.add(AccountEditorActions.changeBoolean(fieldType, false, val, ""));
                }
                break;
        }
        doDispatch(currentActionsSize);
    }

    /**
     * Dispatches just the newest action, and only if the list grew: with 3 actions before the
     * handler and 4 after, index 3 is sent; with 3 and 3, nothing is sent.
     */
    private void doDispatch(int currentActionsSize) {
        if (currentActionsSize < mActions.size())
            mStateStore.dispatch(mActions.get(mActions.size() - 1));
    }

    @Override
    public void onTextChanged(FieldType fieldType, String val) {
        BankAccount state = mStateStore.getState();
        int currentActionsSize = mActions.size();
        switch(fieldType) {
            case NUMBER:
                // For example, stored "4070" and typed "4070" adds nothing; stored null and typed
                // "" adds an action; stored null and null adds nothing.
                if (  (state.getAccountNumber() != null && !state.getAccountNumber().equals(val))
                   || (state.getAccountNumber() == null && val != null)) {
                    mActions.add(AccountEditorActions.changeText(fieldType, true, val, ""));
                }
                break;
            case BANK:
                if (  (state.getBankName() != null && !state.getBankName().equals(val))
                   || (state.getBankName() == null && val != null)) {
                    mActions.add(AccountEditorActions.changeText(fieldType, false, val, ""));
                }
                break;
            case ADDRESS:
                if (  (state.getBankLocation() != null && !state.getBankLocation().equals(val))
                   || (state.getBankLocation() == null && val != null)) {
                    mActions.add(AccountEditorActions.changeText(fieldType, false, val, ""));
                }
                break;
            case CORR_ACCOUNT:
                if (  (state.getCorrespondentAccount() != null && !state.getCorrespondentAccount().equals(val))
                   || (state.getCorrespondentAccount() == null && val != null)) {
                    mActions.add(AccountEditorActions.changeText(fieldType, false, val, ""));
                }
                break;
            case BIK:
                if (  (state.getBic() != null && !state.getBic().equals(val))
                   || (state.getBic() == null && val != null)) {
                    mActions.add(AccountEditorActions.changeText(fieldType, false, val, ""));
                }
                break;
        }
        doDispatch(currentActionsSize);
    }

    @Override
    public void onStateChanged() {
        Log.d("AccountEditor", "action size is = " + mActions.size());
        try {
            if ( mActions.size() > 0
                    && mActions.get(mActions.size() - 1).type == AccountAction.ActionsType.LOAD_ACCOUNT) {
                mView.populateView(new AccountEditorModelMapper<BankAccount>(false, mNew)
                        .apply(mStateStore.getState()));
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void subscribe()
    {
        super.subscribe();
        if (mStateStore != null) {
            mReduxSubscription = mStateStore.subscribe(this);
        }
        try {
            mView.populateView(new AccountEditorModelMapper<BankAccount>(false, mNew)
                    .apply(mBankAccount));
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        // An existing account that is already the default cannot have its main flag switched off.
        if (!mNew && mBankAccount.isDefault()) {
            mView.disableSwitch();
        }
    }

    @Override
    public void unsubscribe()
    {
        super.unsubscribe();
        if (mReduxSubscription != null) {
            mReduxSubscription.unsubscribe();
        }
    }

    @Override
    public void onButtonClicked(FieldType fieldType, String searchStr) {
        if (fieldType == FieldType.BIK) {
            new AppPreferences(mContext).setShowSearchWidget(true);
        }
        Validator validator = new Validator(searchStr)
                .isBik();
        if (validator.isValid()) {
            // The request is kept in the subscription container inherited from BasePresenter.
            mSubscription.add(mInteractor.getBankAccountProperty(searchStr)
                    .subscribeWith(onBankAccountLoaded()));
        } else {
            mView.showSnackbar("Некорректный БИК", false, null);
        }
    }

    /**
     * Only the first returned property is used; a null or empty list is ignored without any
     * message.
     */
    private DisposableObserver<List<BankAccountProperty>> onBankAccountLoaded() {
        return new DisposableObserver<List<BankAccountProperty>>() {
            @Override
            public void onNext(List<BankAccountProperty> bankAccountProperties) {
                if (bankAccountProperties != null && !bankAccountProperties.isEmpty()) {
                    int currentActionsSize = mActions.size();
                    mActions.add(AccountEditorActions.loadAccountByBik(null, false
                            , bankAccountProperties.get(0), ""));
                    doDispatch(currentActionsSize);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures go to the inherited error handling.
                handleError(e);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    public void onSaveClicked() {
        String errorsStr = isRequiredFieldsOk().toString();

        if(errorsStr.length() > 0){
            try {
                mView.showErrorDialog("Не заполнены обязательные поля:",
                        errorsStr);
                mView.populateView(new AccountEditorModelMapper<BankAccount>(true, mNew)
                        .apply(mBankAccount));
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            return;
        }
        mView.closeWithResultSave(mStateStore.getState(), mNew);
    }

    /**
     * Collects the names of missing required fields; an empty result means the state can be saved.
     * Only the account number is checked.
     */
    private StringBuilder isRequiredFieldsOk() {
        BankAccount bankAccount = mStateStore.getState();
        StringBuilder validateBuilder = new StringBuilder();

        if(TextUtils.isEmpty(bankAccount.getAccountNumber())){
            validateBuilder.append("Номер расчетного счета");
        }
        return validateBuilder;
    }

    @Override
    public void onDeleteClicked() {
        mView.closeWithResultDelete(mStateStore.getState());
    }

    @Override
    public void onAuthError()
    {
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errors)
    {
        switch (errorType) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, "");
                break;

            case PERMISSION:
            case CONDITION:
                String permissionMessage;
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    permissionMessage = errors.getErrorList().get(0).getError();
                } else {
                    permissionMessage = ErrorHandlerUtils.toString(errorType, mContext);
                }
                mView.showSnackbar(permissionMessage, false, null);
                break;
            default:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    mView.showSnackbar(errors.getErrorList().get(0).getError(), false, "");
                } else {
                    onUnknownError(new UnknownException());
                }
        }
    }

    @Override
    public void onUnknownError(Throwable e)
    {
        mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading),
                true, mContext.getString(R.string.error_retry_btn));
    }
}
