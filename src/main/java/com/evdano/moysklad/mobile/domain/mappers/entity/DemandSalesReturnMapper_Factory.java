/*
 * Supplies DemandSalesReturnMapper instances. Each get call asks the provider for a
 * NewerDocumentShortMapper and passes it to a new mapper. create wraps a provider in a factory,
 * and newInstance builds a mapper directly when the dependency is already at hand.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemandSalesReturnMapper_Factory implements Factory<DemandSalesReturnMapper> {
  private final Provider<NewerDocumentShortMapper> shortMapperProvider;

  public DemandSalesReturnMapper_Factory(Provider<NewerDocumentShortMapper> shortMapperProvider) {
    this.shortMapperProvider = shortMapperProvider;
  }

  @Override
  public DemandSalesReturnMapper get() {
    return newInstance(shortMapperProvider.get());
  }

  public static DemandSalesReturnMapper_Factory create(
      Provider<NewerDocumentShortMapper> shortMapperProvider) {
    return new DemandSalesReturnMapper_Factory(shortMapperProvider);
  }

  public static DemandSalesReturnMapper newInstance(NewerDocumentShortMapper shortMapper) {
    return new DemandSalesReturnMapper(shortMapper);
  }
}
