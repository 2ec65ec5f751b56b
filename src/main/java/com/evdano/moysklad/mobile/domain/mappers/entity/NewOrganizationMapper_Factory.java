/*
 * Supplies NewOrganizationMapper to Dagger, which needs a NewMetaMapper and a
 * NewBankAccountMapper. create stores both providers, get resolves them on each call, and
 * newInstance passes them to the constructor.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOrganizationMapper_Factory implements Factory<NewOrganizationMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  public NewOrganizationMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.bankAccountMapperProvider = bankAccountMapperProvider;
  }

  /**
   * Arguments are positional: the meta mapper goes first and the bank account mapper second, and
   * newInstance must keep that order in step with the NewOrganizationMapper constructor. A new
   * mapper is built on every call.
   */
  @Override
  public NewOrganizationMapper get() {
    return newInstance(metaMapperProvider.get(), bankAccountMapperProvider.get());
  }

  public static NewOrganizationMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider) {
    return new NewOrganizationMapper_Factory(metaMapperProvider, bankAccountMapperProvider);
  }

  public static NewOrganizationMapper newInstance(NewMetaMapper metaMapper,
      NewBankAccountMapper bankAccountMapper) {
    return new NewOrganizationMapper(metaMapper, bankAccountMapper);
  }
}
