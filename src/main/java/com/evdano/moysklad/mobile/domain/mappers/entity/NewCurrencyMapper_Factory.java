/*
 * Supplies NewCurrencyMapper instances for Dagger injection. It resolves their single
 * NewMetaMapper dependency through a Provider each time get is called.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCurrencyMapper_Factory implements Factory<NewCurrencyMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewCurrencyMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  @Override
  public NewCurrencyMapper get() {
    // Each call asks the provider again, so instance sharing follows the provider's binding.
    return newInstance(metaMapperProvider.get());
  }

  public static NewCurrencyMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewCurrencyMapper_Factory(metaMapperProvider);
  }

  /**
   * Direct construction path that takes a resolved NewMetaMapper and skips the provider.
   */
  public static NewCurrencyMapper newInstance(NewMetaMapper metaMapper) {
    return new NewCurrencyMapper(metaMapper);
  }
}
