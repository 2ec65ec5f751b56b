/*
 * Supplies NewEmployeeMapper instances to Dagger by pulling a NewMetaMapper and a NewImageMapper
 * from the injected providers and passing both to the mapper's constructor. create wraps the two
 * providers in a factory, get resolves them, and newInstance builds the mapper directly from
 * ready-made dependencies.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewEmployeeMapper_Factory implements Factory<NewEmployeeMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewImageMapper> imageMapperProvider;

  public NewEmployeeMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewImageMapper> imageMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.imageMapperProvider = imageMapperProvider;
  }

  /**
   * Both providers are asked again on every call and a new mapper is constructed each time, so
   * nothing is cached here; whether the two dependencies are shared depends only on how their
   * providers are scoped.
   */
  @Override
  public NewEmployeeMapper get() {
    return newInstance(metaMapperProvider.get(), imageMapperProvider.get());
  }

  public static NewEmployeeMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewImageMapper> imageMapperProvider) {
    return new NewEmployeeMapper_Factory(metaMapperProvider, imageMapperProvider);
  }

  public static NewEmployeeMapper newInstance(NewMetaMapper metaMapper,
      NewImageMapper imageMapper) {
    return new NewEmployeeMapper(metaMapper, imageMapper);
  }
}
