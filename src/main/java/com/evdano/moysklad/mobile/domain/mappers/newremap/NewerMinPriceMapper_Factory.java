/*
 * Supplies NewerMinPriceMapper instances for Dagger, resolving a NewCurrencyMapper from its
 * provider on every get() and passing it to the constructor through newInstance.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap;

import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewerMinPriceMapper_Factory implements Factory<NewerMinPriceMapper> {
  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  public NewerMinPriceMapper_Factory(Provider<NewCurrencyMapper> currencyMapperProvider) {
    this.currencyMapperProvider = currencyMapperProvider;
  }

  @Override
  public NewerMinPriceMapper get() {
    return newInstance(currencyMapperProvider.get());
  }

  public static NewerMinPriceMapper_Factory create(
      Provider<NewCurrencyMapper> currencyMapperProvider) {
    return new NewerMinPriceMapper_Factory(currencyMapperProvider);
  }

  /**
   * Lets a caller build the mapper from a currency mapper it already has, skipping both the
   * provider and the factory object.
   */
  public static NewerMinPriceMapper newInstance(NewCurrencyMapper currencyMapper) {
    return new NewerMinPriceMapper(currencyMapper);
  }
}
