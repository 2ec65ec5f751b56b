/*
 * Defines the contract between the login view and its presenter: the view forwards field edits and
 * button and logo taps to the presenter, which answers by navigating, filling fields, enabling or
 * disabling the login button, or showing the form.
 */
package com.evdano.moysklad.mobile.view.login

import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView

interface LoginProtocol {
    interface LoginView : IView {
        fun openRegistrationScreen(email: String?)
        fun openMainScreen()
        fun showServerDialog()
        fun fillFields(login: String, password: String)
        fun showViews()
        fun enableLoginButton(isEnabled: Boolean)
    }
    interface LoginPresenter: IPresenter {
        fun onRegistrationPressed()
        fun onLoginPressed(flagUseAlternateServer: Boolean)
        fun onTextChanged(type: LoginFieldType, text: String)
        fun onLogoPressed()
    }
}
