/*
 * Creates NewerSalePriceMapper instances for Dagger; its only dependency, a NewCurrencyMapper, is
 * taken from the stored provider each time get() runs.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap;

import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewerSalePriceMapper_Factory implements Factory<NewerSalePriceMapper> {
  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  public NewerSalePriceMapper_Factory(Provider<NewCurrencyMapper> currencyMapperProvider) {
    this.currencyMapperProvider = currencyMapperProvider;
  }

  @Override
  public NewerSalePriceMapper get() {
    // The provider is called on every get(), so two sale price mappers share a currency mapper
    // only if that provider returns the same object.
    return newInstance(currencyMapperProvider.get());
  }

  public static NewerSalePriceMapper_Factory create(
      Provider<NewCurrencyMapper> currencyMapperProvider) {
    return new NewerSalePriceMapper_Factory(currencyMapperProvider);
  }

  public static NewerSalePriceMapper newInstance(NewCurrencyMapper currencyMapper) {
    return new NewerSalePriceMapper(currencyMapper);
  }
}
