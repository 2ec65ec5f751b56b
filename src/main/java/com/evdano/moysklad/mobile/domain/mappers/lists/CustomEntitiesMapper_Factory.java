/*
 * Supplies CustomEntitiesMapper objects to Dagger. It stores one provider for a CustomEntityMapper
 * and, on each get, resolves it and constructs a new CustomEntitiesMapper through newInstance.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.domain.mappers.entity.CustomEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomEntitiesMapper_Factory implements Factory<CustomEntitiesMapper> {
  private final Provider<CustomEntityMapper> customEntityMapperProvider;

  public CustomEntitiesMapper_Factory(Provider<CustomEntityMapper> customEntityMapperProvider) {
    this.customEntityMapperProvider = customEntityMapperProvider;
  }

  @Override
  public CustomEntitiesMapper get() {
    // The provider is queried on every call, so each CustomEntitiesMapper gets whatever instance
    // the provider's scoping yields.
    return newInstance(customEntityMapperProvider.get());
  }

  public static CustomEntitiesMapper_Factory create(
      Provider<CustomEntityMapper> customEntityMapperProvider) {
    return new CustomEntitiesMapper_Factory(customEntityMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold a CustomEntityMapper and need no
   * Provider.
   */
  public static CustomEntitiesMapper newInstance(CustomEntityMapper customEntityMapper) {
    return new CustomEntitiesMapper(customEntityMapper);
  }
}
