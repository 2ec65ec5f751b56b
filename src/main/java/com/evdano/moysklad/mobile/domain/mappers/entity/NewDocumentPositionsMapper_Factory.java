/*
 * Supplies NewDocumentPositionsMapper instances for Dagger injection. Unlike the meta-based
 * factories, its single dependency is a DocumentNewerPositionMapper, resolved through a Provider
 * each time get runs.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewDocumentPositionsMapper_Factory implements Factory<NewDocumentPositionsMapper> {
  private final Provider<DocumentNewerPositionMapper> positionMapperProvider;

  public NewDocumentPositionsMapper_Factory(
      Provider<DocumentNewerPositionMapper> positionMapperProvider) {
    this.positionMapperProvider = positionMapperProvider;
  }

  @Override
  public NewDocumentPositionsMapper get() {
    // Each call queries the provider anew, so instance sharing between position mappers follows
    // the provider's binding.
    return newInstance(positionMapperProvider.get());
  }

  public static NewDocumentPositionsMapper_Factory create(
      Provider<DocumentNewerPositionMapper> positionMapperProvider) {
    return new NewDocumentPositionsMapper_Factory(positionMapperProvider);
  }

  /**
   * Builds the positions mapper directly from a ready DocumentNewerPositionMapper, skipping the
   * provider.
   */
  public static NewDocumentPositionsMapper newInstance(
      DocumentNewerPositionMapper positionMapper) {
    return new NewDocumentPositionsMapper(positionMapper);
  }
}
