/*
 * Converts a counterparty transfer object into the domain Counterparty. It returns null when the
 * input, its meta or its name is missing. The meta goes through the shared MetaMapper. Bank
 * accounts, contact persons, attributes, state, group and owner go through mappers built fresh on
 * each call, and plain fields are copied across.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.BankAccountsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.ContactPersonsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.DocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CompanyType;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;

import io.reactivex.functions.Function;

import java.util.UUID;

@Deprecated
public class CounterpartyMapper implements Function<CounterpartyTO, Counterparty> {

    /**
     * Created once in the constructor and reused by every apply call.
     */
    private MetaMapper mMetaMap;

    public CounterpartyMapper() {
        mMetaMap = new MetaMapper();
    }

    @Override
    public Counterparty apply(CounterpartyTO to) throws Exception {
        if (to == null) return null;
        String accountIdStr = to.getAccountId();
        String idStr = to.getId();
        // Meta and name are both required; without either the whole counterparty is dropped and
        // null is returned, so callers must handle null even for non-null input.
        if (to.getMeta() != null && to.getName() != null) {
            // Both ids are optional, but a present string must be a valid UUID, since
            // UUID.fromString throws IllegalArgumentException otherwise and the exception leaves
            // apply.
            Counterparty c = new Counterparty(mMetaMap.apply(to.getMeta()), to.getName(), to.getDescription(), to.getCode(),
                    idStr != null ? UUID.fromString(idStr) : null,
                    accountIdStr != null ? UUID.fromString(accountIdStr) : null);
            // Accounts and company type are set only when present, so a missing value leaves the
            // field as the constructor set it.
            if (to.getAccounts() != null) {
                c.setAccounts(new BankAccountsMapper().apply(to.getAccounts()));
            }
            if (to.getCompanyType() != null) {
                c.setCompanyType(CompanyType.Companion.getType(to.getCompanyType()));
            }
            c.setPhone(to.getPhone());
            c.setActualAddress(to.getActualAddress());
            c.setEmail(to.getEmail());
            c.setFax(to.getFax());
            c.setState(new StateMapper().apply(to.getState()));
            c.setContactPersons(new ContactPersonsMapper().apply(to.getContactpersons()));
            c.setLegalAddress(to.getLegalAddress());
            c.setLegalTitle(to.getLegalTitle());
            c.setInn(to.getInn());
            c.setKpp(to.getKpp());
            c.setOkpo(to.getOkpo());
            c.setOgrnip(to.getOgrnip());
            c.setCertificateNumber(to.getCertificateNumber());
            // The certificate date string is parsed with the pattern year-month-day followed by
            // hours:minutes:seconds.
            c.setCertificateDate(DateFormatter.parse(to.getCertificateDate(), "yyyy-MM-dd HH:mm:ss"));
            c.setOgrn(to.getOgrn());
            c.setAttributes(new DocumentAttributesMapper().apply(to.getAttributes()));
            c.setArchived(to.getArchived());
            // A missing shared flag is stored as false rather than null.
            c.setShared(to.getShared() == null ? false : to.getShared());
            c.setGroup(new GroupMapper().apply(to.getGroup()));
            c.setOwner(new EmployeeMapper().apply(to.getOwner()));
            c.setPriceType(to.getPriceType());
            return c;
        }
        return null;
    }
}
