/*
 * Keeps the registration form's email and phone, checks them when register is clicked, and sends
 * them to the register interactor. The view is attached in onCreate, which also creates the
 * interactor; subscribe fills in the starting email, and unsubscribe disposes the requests and
 * destroys the interactor. A success shows the returned uid and password in the final dialog. An
 * HTTP failure whose body parses to a non-empty error list shows the first message; anything else
 * goes to handleError, and onCommonError and onUnknownError pick the dialog text.
 */
package com.evdano.moysklad.mobile.view.registration;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.utils.Utils;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.IRegisterInteractor;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.HttpException;

public class RegistrationPresenter extends BasePresenter implements RegistrationProtocol.IRegistrationPresenter {

    private RegistrationProtocol.IRegistrationView mView;

    /**
     * Starts empty so an untouched phone field passes isPhoneValid; the phone is optional.
     */
    private String mPhone = "";

    /**
     * May be null when the intent carried no email; isEmailValid treats that as invalid.
     */
    private String mEmail;

    private final IRegisterInteractor mInteractor;

    private final Context mContext;

    private final Gson gson;

    RegistrationPresenter(String email, IRegisterInteractor interactor, Context context, Gson gson) {
        this.mEmail = email;
        this.mInteractor = interactor;
        this.mContext = context;
        this.gson = gson;
    }

    @Override
    public void onCreate(IView view) {
        // Only a RegistrationActivity is accepted; any other IView fails this cast.
        this.mView = (RegistrationActivity) view;
        mInteractor.create();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        mInteractor.destroy();
    }

    @Override
    public void subscribe() {
        if (!TextUtils.isEmpty(mEmail)) {
            mView.fillView(mEmail);
        }
    }

    private void register() {
        mView.showParentProgressBar(true);
        // Kept in mSubscription so that unsubscribe disposes a request still running when the
        // screen closes.
        mSubscription.add(mInteractor.register(mEmail, mPhone)
                .subscribe(registrationReplyTO -> {
                            mView.showParentProgressBar(false);
                            mView.showFinishRegistrationDialog(registrationReplyTO.getUid(), registrationReplyTO.getPassword());
                        },

                        throwable -> {
                            mView.showParentProgressBar(false);

                            Throwable error = null;
                            if (throwable instanceof HttpException) {
                                HttpException httpException = (HttpException) throwable;
                                // The body is read only when there is one; otherwise the code
                                // falls through to handleError below.
                                if (httpException.response() != null && httpException.response().errorBody() != null) {
                                    Log.e(getClass().getSimpleName(), "error trying to register a new account", throwable);

                                    // Show the first server-side error message if the error body can be parsed
                                    String errorBody;
                                    try {
                                        // Reading the body can fail with an IOException; the
                                        // original throwable is then handled as usual.
                                        errorBody = ((HttpException) throwable).response().errorBody().string();
                                    } catch (IOException e) {
                                        error = throwable;
                                        handleError(error);
                                        return;
                                    }

                                    Errors errors;
                                    try {
                                        errors = gson.fromJson(errorBody, Errors.class);
                                    } catch (JsonSyntaxException e) {
                                        error = throwable;
                                        handleError(error);
                                        return;
                                    }

                                    // With a body such as an error list of two entries, only the
                                    // first entry's message is shown and handleError is skipped.
                                    if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                                        mView.showErrorDialog(mContext.getString(R.string.error_registration),
                                                errors.getErrorList().get(0).getError());
                                        return;
                                    }
                                }
                            }
                            error = throwable;
                            handleError(error);
                        })
        );
    }

    private boolean isEmailValid() {
        if (TextUtils.isEmpty(mEmail)) {
            return false;
        } else {
            Pattern pattern = Pattern.compile(
                    "^[-A-Za-z0-9_]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(mEmail);
            return matcher.matches();
        }
    }

    private boolean isPhoneValid() {
        // An empty phone is valid; a non-empty one must pass Utils.isPhone.
        return TextUtils.isEmpty(mPhone) || Utils.Companion.isPhone(mPhone);
    }


    @Override
    public void updateEmail(String email) {
        this.mEmail = email;
    }

    @Override
    public void updatePhone(String phone) {
        this.mPhone = phone;
    }

    @Override
    public void onRegisterButtonClicked() {
        // Email is checked first, so at most one field error is set per click, and register runs
        // only when both checks pass.
        if (!isEmailValid()) {
            // The text means "Invalid email format"; the phone message below means "Invalid phone
            // format".
            mView.setEmailError("Неправильный формат электронной почты");
        } else if (!isPhoneValid()) {
            mView.setPhoneError("Неправильный формат телефона");
        } else {
            register();
        }
    }

    @Override
    public void onCommonError(ErrorType type, Errors errors) {
        // Connection and timeout errors show a check-your-connection message; any other type shows
        // the first server error, or a generic description when the list is null or empty.
        switch (type) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
                mView.showErrorDialog(ErrorHandlerUtils.toString(type, mContext), mContext.getString(R.string.error_check_internet_connection));
                break;
            default:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    mView.showErrorDialog(mContext.getString(R.string.error_registration), errors.getErrorList().get(0).getError());
                } else {
                    mView.showErrorDialog(mContext.getString(R.string.error_registration), mContext.getString(R.string.unknown_error_description));
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable error) {
        // Shows the same fixed title, "Error", and message, "Registration limit exceeded",
        // whatever the throwable is.
        mView.showErrorDialog("Ошибка", "Превышено ограничение на количество регистраций");
    }
}
