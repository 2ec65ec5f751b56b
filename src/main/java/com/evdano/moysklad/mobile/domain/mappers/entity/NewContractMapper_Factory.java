/*
 * Supplies NewContractMapper instances for Dagger injection. It holds providers for both of its
 * dependencies, a NewMetaMapper and a NewBankAccountMapper, and resolves them each time get runs.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewContractMapper_Factory implements Factory<NewContractMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  /**
   * Only stores the providers; neither one is called until get.
   */
  public NewContractMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.bankAccountMapperProvider = bankAccountMapperProvider;
  }

  @Override
  public NewContractMapper get() {
    // Java evaluates arguments left to right, so the meta provider is queried before the
    // bank-account provider; if the first throws, the second is never asked.
    return newInstance(metaMapperProvider.get(), bankAccountMapperProvider.get());
  }

  public static NewContractMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider) {
    return new NewContractMapper_Factory(metaMapperProvider, bankAccountMapperProvider);
  }

  /**
   * Builds the mapper from already resolved dependencies, in the same order the constructor of
   * NewContractMapper takes them.
   */
  public static NewContractMapper newInstance(NewMetaMapper metaMapper,
      NewBankAccountMapper bankAccountMapper) {
    return new NewContractMapper(metaMapper, bankAccountMapper);
  }
}
