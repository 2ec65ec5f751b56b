/*
 * Converts a network page of counterparties into domain Counterparty objects through
 * NewCounterpartyMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCounterpartyTO
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty

class CounterpartyListMapper {

    private val mMapper = NewCounterpartyMapper()

    @Throws(Exception::class)
    fun apply(counterpartyTODataList: DataList<NewCounterpartyTO>): List<Counterparty> {
        val counterpartyTOList = counterpartyTODataList.rows ?: return emptyList()

        return mutableListOf<Counterparty>().also { results ->
            counterpartyTOList.forEach { counterpartyTO ->
                counterpartyTO ?: return@forEach

                // The cast throws if the mapped value is a non-null value of another type.
                val counterparty = mMapper.apply(counterpartyTO).value as Counterparty?

                counterparty?.let {
                    results.add(it)
                }
            }
        }
    }
}
