/*
 * Supplies AccountsMoneyMapper objects to Dagger. It holds providers for an organization mapper
 * and a bank account mapper, resolves both on each get, and passes them to newInstance, which
 * calls the two-argument constructor.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsMoneyMapper_Factory implements Factory<AccountsMoneyMapper> {
  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  private final Provider<NewBankAccountMapper> accountMapperProvider;

  public AccountsMoneyMapper_Factory(Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewBankAccountMapper> accountMapperProvider) {
    this.organizationMapperProvider = organizationMapperProvider;
    this.accountMapperProvider = accountMapperProvider;
  }

  @Override
  public AccountsMoneyMapper get() {
    // Resolves the organization provider before the account provider, matching the constructor's
    // parameter order. A new AccountsMoneyMapper is built on every call, and the factory holds no
    // instance of its own.
    return newInstance(organizationMapperProvider.get(), accountMapperProvider.get());
  }

  public static AccountsMoneyMapper_Factory create(
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewBankAccountMapper> accountMapperProvider) {
    return new AccountsMoneyMapper_Factory(organizationMapperProvider, accountMapperProvider);
  }

  public static AccountsMoneyMapper newInstance(NewOrganizationMapper organizationMapper,
      NewBankAccountMapper accountMapper) {
    return new AccountsMoneyMapper(organizationMapper, accountMapper);
  }
}
