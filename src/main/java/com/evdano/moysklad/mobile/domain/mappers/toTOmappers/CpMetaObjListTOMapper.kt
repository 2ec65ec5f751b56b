/*
 * Wraps each counterparty's id, converted by Id2MetaMapper, in a MetaObjectTO inside a
 * CounterpartyMetaObj, keeping the input order.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.data.api.dto.outputTO.CounterpartyMetaObj
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty

import io.reactivex.Observable

class CpMetaObjListTOMapper : UniFunction<List<Counterparty>?, List<CounterpartyMetaObj>?> {
    override fun apply(counterparty: List<Counterparty>?): List<CounterpartyMetaObj>? {
        counterparty ?: return null
        // No scheduler is applied, so blockingGet collects the list synchronously on the calling
        // thread; a null input returns null before any stream is built.
        return Observable.fromIterable(counterparty)
                .map { cp -> CounterpartyMetaObj(MetaObjectTO(Id2MetaMapper().apply(cp.id))) }
                .toList().blockingGet()
    }
}
