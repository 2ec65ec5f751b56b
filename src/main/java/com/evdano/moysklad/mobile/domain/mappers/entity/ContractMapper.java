/*
 * Converts an API contract into a domain Contract. It maps the contract's meta, the own-agent and
 * agent metas and both bank accounts, parses the moment into a Date and the ids into UUIDs. Null
 * input yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.common.formatters.DateFormatterNew;
import com.evdano.moysklad.mobile.data.api.dto.ContractTO;
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.Contract;

import io.reactivex.functions.Function;

import java.util.Date;
import java.util.UUID;

@kotlin.Deprecated(message = "use NewContractMapper")
public class ContractMapper implements Function<ContractTO, Contract> {

    /**
     * One MetaMapper per mapper instance, reused for the contract meta and both agent metas.
     */
    private MetaMapper mMetaMap = new MetaMapper();

    @Override
    public Contract apply(ContractTO dto) throws Exception {
        if (dto == null) {
            return null;
        }

        // The agent metas stay null when the agent objects are missing. They are still passed to
        // mMetaMap, so that mapper's handling of null decides those two ids.
        MetaTO ownAagentMeta = null;
        MetaTO agentMeta = null;
        if (dto.getOwnAgent() != null) {
            ownAagentMeta = dto.getOwnAgent().getMeta();
        }
        if (dto.getAgent() != null) {
            agentMeta = dto.getAgent().getMeta();
        }

        // The moment goes through DateFormatterNew.stringToMillis with a null second argument. A
        // null name becomes an empty string, and missing bank accounts map to null through
        // BankAccountMapper.
        Contract contract = new Contract(mMetaMap.apply(dto.getMeta()), dto.getSum(), new Date(DateFormatterNew.stringToMillis(dto.getMoment(), null)),
                mMetaMap.apply(ownAagentMeta),
                mMetaMap.apply(agentMeta),
                new BankAccountMapper().apply(dto.getOrganizationAccount()),
                new BankAccountMapper().apply(dto.getAgentAccount()),
                dto.getName() != null ? dto.getName() : "",
                dto.getDescription(),
                dto.getCode(),
                dto.getId() != null ? UUID.fromString(dto.getId()) : null,
                dto.getAccountId() != null ? UUID.fromString(dto.getAccountId()) : null
        );

        return contract;
    }
}
