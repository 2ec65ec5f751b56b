/*
 * Supplies NewStoreMapper instances for Dagger, passing in a NewMetaMapper taken from its provider
 * on every get() call.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewStoreMapper_Factory implements Factory<NewStoreMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewStoreMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  @Override
  public NewStoreMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static NewStoreMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewStoreMapper_Factory(metaMapperProvider);
  }

  /**
   * Builds the mapper straight from a given NewMetaMapper, so a caller can reuse an instance it
   * already holds.
   */
  public static NewStoreMapper newInstance(NewMetaMapper metaMapper) {
    return new NewStoreMapper(metaMapper);
  }
}
