/*
 * Declares the contract between the registration screen and its presenter: the view shows the
 * starting email, the final dialog and field errors, and the presenter takes field edits and the
 * register click. The factory builds a presenter for a starting email.
 */
package com.evdano.moysklad.mobile.view.registration;

import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;

public class RegistrationProtocol {

    interface IRegistrationView extends IView {
        void fillView(String email);

        void showFinishRegistrationDialog(String login, String password);

        void setEmailError(String message);

        void setPhoneError(String message);
    }

    public interface IRegistrationPresenter extends IPresenter {
        void updateEmail(String email);

        void updatePhone(String phone);

        void onRegisterButtonClicked();
    }

    public interface IFactory {
        IRegistrationPresenter create(String email);
    }
}
