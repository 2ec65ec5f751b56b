/*
 * Maps an OrganizationTO to an Organization domain object, turning string ids into UUIDs and
 * converting bank accounts through BankAccountsMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.OrganizationTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.BankAccountsMapper;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;

import io.reactivex.functions.Function;

import java.util.UUID;

/**
 * Returns null when the TO or its name is missing; a name is the one field required here.
 */
@kotlin.Deprecated(message = "use NewOrganizationMapper")
public class OrganizationMapper implements Function<OrganizationTO, Organization> {

    /**
     * One MetaMapper is kept per instance and reused for every apply call.
     */
    private MetaMapper mMapper = new MetaMapper();

    @Override
    public Organization apply(final OrganizationTO t) throws Exception {
        if (t == null || t.getName() == null) {
            return null;
        }
        final Organization organization;

        final String id = t.getId();
        final String accountId = t.getAccountId();

        // UUID.fromString throws IllegalArgumentException for a malformed id or account id, and
        // null ids become null UUIDs.
        organization = new Organization(mMapper.apply(t.getMeta()), t.getName(),
                t.getDescription(),
                t.getCode(), id != null ? UUID.fromString(id) : null,
                accountId != null ? UUID.fromString(accountId) : null);

        organization.setPayerVat(t.getPayerVat());
        // Accounts are set only when present, so a null list leaves whatever the constructor put
        // there.
        if (t.getAccounts() != null) {
            organization.setAccounts(new BankAccountsMapper().apply(t.getAccounts()));
        }
        return organization;
    }
}
