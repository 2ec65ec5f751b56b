/*
 * Builds a RegistrationPresenter for an optional email, handing it the context, interactor and
 * Gson this factory was constructed with.
 */
package com.evdano.moysklad.mobile.view.registration

import android.content.Context

import com.google.gson.Gson
import com.evdano.moysklad.mobile.domain.interactors.IRegisterInteractor

class RegisterPresenterFactory(
        val context: Context,
        val interactor: IRegisterInteractor,
        val gson: Gson
) : RegistrationProtocol.IFactory {

    override fun create(email: String?): RegistrationProtocol.IRegistrationPresenter {
        return RegistrationPresenter(email, interactor, context, gson)
    }
}
