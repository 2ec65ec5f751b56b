/*
 * Converts a CounterpartyTO into an agent model, choosing the concrete class from the type in its
 * mapped meta. Counterparty and organization metas produce a Counterparty filled with contact,
 * legal, bank account, state, contact person and attribute data through helper mappers created per
 * call; employee metas produce an Employee carrying only meta, name and email. A null input, a
 * null mapped meta, or any other meta type yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.BankAccountsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.ContactPersonsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.DocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CompanyType;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase;

import io.reactivex.functions.Function;

import java.util.UUID;

public class AgentMapper implements Function<CounterpartyTO, IAgentBase> {
    /**
     * Shared across apply calls, unlike the helper mappers created inline below.
     */
    private MetaMapper mMetaMap = new MetaMapper();

    @Override
    public IAgentBase apply(CounterpartyTO counterparty) throws Exception {
        // Stays null unless one of the switch cases assigns it, which is how unhandled meta types
        // end up returning null.
        IAgentBase agent = null;

        if (counterparty == null) {
            return null;
        }

        String accountId = counterparty.getAccountId();
        String id = counterparty.getId();

        Id meta = mMetaMap.apply(counterparty.getMeta());

        if (meta == null) {
            return null;
        }

        switch (meta.getType()) {
            case COUNTERPARTY:
            case ORGANIZATION:
                // Malformed id or accountId strings make UUID.fromString throw
                // IllegalArgumentException, which propagates out of apply; null ones just become
                // null UUIDs.
                Counterparty cAgent = new Counterparty(meta, counterparty.getName(),
                        counterparty.getDescription(), null, id != null ? UUID.fromString(id) : null,
                        accountId != null ? UUID.fromString(accountId) : null);

                // Accounts and company type are only set when present, leaving those fields as the
                // constructor set them otherwise; the fields below are set even when the DTO value
                // is null.
                if (counterparty.getAccounts() != null) {
                    cAgent.setAccounts(new BankAccountsMapper().apply(counterparty.getAccounts()));
                }

                if (counterparty.getCompanyType() != null) {
                    cAgent.setCompanyType(CompanyType.Companion.getType(counterparty.getCompanyType()));
                }

                cAgent.setPhone(counterparty.getPhone());
                cAgent.setActualAddress(counterparty.getActualAddress());
                cAgent.setEmail(counterparty.getEmail());
                cAgent.setFax(counterparty.getFax());
                cAgent.setState(new StateMapper().apply(counterparty.getState()));
                cAgent.setContactPersons(new ContactPersonsMapper().apply(counterparty.getContactpersons()));

                cAgent.setLegalAddress(counterparty.getLegalAddress());
                cAgent.setLegalTitle(counterparty.getLegalTitle());
                cAgent.setInn(counterparty.getInn());
                cAgent.setKpp(counterparty.getKpp());
                cAgent.setOkpo(counterparty.getOkpo());
                cAgent.setOgrn(counterparty.getOgrn());
                cAgent.setAttributes(new DocumentAttributesMapper().apply(counterparty.getAttributes()));
                cAgent.setArchived(counterparty.getArchived());

                agent = cAgent;
                break;

            // Employees keep only meta, name and email; the remaining DTO fields are ignored for
            // this type.
            case EMPLOYEE:
                Employee employee = new Employee(meta, counterparty.getName(), null, null);
                employee.setEmail(counterparty.getEmail());

                agent = employee;
                break;
        }

        return agent;
    }
}
