/*
 * Supplies NewerBuyPriceMapper to Dagger, which depends on NewCurrencyMapper from this same
 * package, hence no import for it. create stores the provider, get resolves it, and newInstance
 * constructs the mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewerBuyPriceMapper_Factory implements Factory<NewerBuyPriceMapper> {
  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  public NewerBuyPriceMapper_Factory(Provider<NewCurrencyMapper> currencyMapperProvider) {
    this.currencyMapperProvider = currencyMapperProvider;
  }

  /**
   * The currency mapper is fetched on every call and a new buy price mapper is built each time.
   */
  @Override
  public NewerBuyPriceMapper get() {
    return newInstance(currencyMapperProvider.get());
  }

  public static NewerBuyPriceMapper_Factory create(
      Provider<NewCurrencyMapper> currencyMapperProvider) {
    return new NewerBuyPriceMapper_Factory(currencyMapperProvider);
  }

  public static NewerBuyPriceMapper newInstance(NewCurrencyMapper currencyMapper) {
    return new NewerBuyPriceMapper(currencyMapper);
  }
}
