/*
 * Builds NewExpenseItemMapper instances for Dagger from a single NewMetaMapper provider. create
 * stores the provider, and each get call resolves it and hands the result to newInstance, which
 * constructs the mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewExpenseItemMapper_Factory implements Factory<NewExpenseItemMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewExpenseItemMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  /**
   * The provider is consulted on every call rather than once, so two get calls yield two distinct
   * mappers.
   */
  @Override
  public NewExpenseItemMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static NewExpenseItemMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewExpenseItemMapper_Factory(metaMapperProvider);
  }

  public static NewExpenseItemMapper newInstance(NewMetaMapper metaMapper) {
    return new NewExpenseItemMapper(metaMapper);
  }
}
