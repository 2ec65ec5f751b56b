/*
 * Supplies NewBankAccountMapper instances for Dagger injection. It resolves the single
 * NewMetaMapper dependency through a Provider each time get is called.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewBankAccountMapper_Factory implements Factory<NewBankAccountMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewBankAccountMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  @Override
  public NewBankAccountMapper get() {
    // The provider is asked on every call, so whether mappers share one NewMetaMapper depends on
    // how that provider is bound.
    return newInstance(metaMapperProvider.get());
  }

  public static NewBankAccountMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewBankAccountMapper_Factory(metaMapperProvider);
  }

  /**
   * Builds a mapper directly from an already resolved dependency, bypassing providers.
   */
  public static NewBankAccountMapper newInstance(NewMetaMapper metaMapper) {
    return new NewBankAccountMapper(metaMapper);
  }
}
