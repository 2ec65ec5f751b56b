/*
 * Declares how one assortment is loaded by Id as a Single. currency is nullable, so callers may
 * pass none.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id

import io.reactivex.Single

interface IAssortmentLoadInteractor : IInteractor {

    fun loadAssortment(assortmentId: Id, currency: Currency?): Single<IAssortment>
}
