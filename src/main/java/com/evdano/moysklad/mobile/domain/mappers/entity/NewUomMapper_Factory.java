/*
 * Provides NewUomMapper for Dagger by resolving a NewMetaMapper provider and passing it to
 * newInstance, which constructs the mapper. create wraps the provider in a new factory instance.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewUomMapper_Factory implements Factory<NewUomMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewUomMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  /**
   * Repeated calls resolve the provider again and build separate mappers, so callers cannot rely
   * on identity between results.
   */
  @Override
  public NewUomMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static NewUomMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewUomMapper_Factory(metaMapperProvider);
  }

  public static NewUomMapper newInstance(NewMetaMapper metaMapper) {
    return new NewUomMapper(metaMapper);
  }
}
