/*
 * Maps a network contract to the domain Contract. Meta references are resolved through
 * NewMetaMapper, and both bank accounts are passed to NewBankAccountMapper. For own agent and
 * agent, only the meta id is kept and not a full object.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.common.formatters.DateFormatterNew
import com.evdano.moysklad.mobile.data.api.dto.NewContractTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Contract

import java.util.Date
import java.util.UUID

import javax.inject.Inject

class NewContractMapper @Inject constructor(
    private val metaMapper: NewMetaMapper,
    private val bankAccountMapper: NewBankAccountMapper
){

    fun fromNetwork(contractTO: NewContractTO): Contract {

        // The contract's own meta is required: if it is null, the !! operator throws
        // NullPointerException. A present organizationAccount or agentAccount must also carry
        // meta, because NewBankAccountMapper asserts it.
        return Contract(
            id = metaMapper.fromNetwork(contractTO.meta!!),
            sum = contractTO.sum,
            moment  = Date(DateFormatterNew.stringToMillis(contractTO.moment, null)),
            ownAgent = contractTO.ownAgent?.meta?.let{ metaMapper.fromNetwork(it) },
            agent = contractTO.agent?.meta?.let{ metaMapper.fromNetwork(it) },
            organizationAccount = contractTO.organizationAccount?.let{ bankAccountMapper.fromNetwork(it) },
            agentAccount = contractTO.agentAccount?.let{ bankAccountMapper.fromNetwork(it) },
            name = contractTO.name ?: "",
            description = contractTO.description,
            code = contractTO.code,
            entityUuid  = contractTO.id?.let{ UUID.fromString(it) },
            accountId   = contractTO.accountId?.let{ UUID.fromString(it) }
        )
    }

}
