/*
 * Builds CashInOutMapper instances for dependency injection. Each get() call asks the stored
 * provider for a NewerDocumentShortMapper and constructs a new CashInOutMapper with it.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashInOutMapper_Factory implements Factory<CashInOutMapper> {
  private final Provider<NewerDocumentShortMapper> shortMapperProvider;

  public CashInOutMapper_Factory(Provider<NewerDocumentShortMapper> shortMapperProvider) {
    this.shortMapperProvider = shortMapperProvider;
  }

  @Override
  public CashInOutMapper get() {
    return newInstance(shortMapperProvider.get());
  }

  public static CashInOutMapper_Factory create(
      Provider<NewerDocumentShortMapper> shortMapperProvider) {
    return new CashInOutMapper_Factory(shortMapperProvider);
  }

  /**
   * Lets callers that already hold a short mapper build one directly, without a provider.
   */
  public static CashInOutMapper newInstance(NewerDocumentShortMapper shortMapper) {
    return new CashInOutMapper(shortMapper);
  }
}
