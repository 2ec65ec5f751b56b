/*
 * Supplies NewOperationCurrencyMapper, the mapper that the deprecated OperationCurrencyMapper
 * refers callers to, by resolving a NewMetaMapper provider and passing it to newInstance. create
 * wraps the provider, and get performs the lookup and construction on each call.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOperationCurrencyMapper_Factory implements Factory<NewOperationCurrencyMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewOperationCurrencyMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  /**
   * Every call yields a freshly constructed mapper; sharing of the meta mapper depends on its
   * provider's scoping.
   */
  @Override
  public NewOperationCurrencyMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static NewOperationCurrencyMapper_Factory create(
      Provider<NewMetaMapper> metaMapperProvider) {
    return new NewOperationCurrencyMapper_Factory(metaMapperProvider);
  }

  public static NewOperationCurrencyMapper newInstance(NewMetaMapper metaMapper) {
    return new NewOperationCurrencyMapper(metaMapper);
  }
}
