/*
 * Maps a network page of assortments into a wrapped list of domain assortments, passing each row
 * through a single-assortment mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewAssortmentTO
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import io.reactivex.functions.Function

class NewAssortmentsMapper : Function<DataList<NewAssortmentTO>, RxWrapper<@JvmSuppressWildcards List<IAssortment?>>> {

    /**
     * Created on first apply and reused afterwards.
     */
    private val assortmentMapper by lazy { NewSingleAssortmentMapper() }

    @Throws(Exception::class)
    override fun apply(t: DataList<NewAssortmentTO>): RxWrapper<List<IAssortment?>> {
        return RxWrapper.valueOf(t.rows?.map {
            // Null rows stay null in place, so list positions match rows; a missing rows list is
            // passed on as null.
            it?.let(assortmentMapper::apply)
        })
    }
}
