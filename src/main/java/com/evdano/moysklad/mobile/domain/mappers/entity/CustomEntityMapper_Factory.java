/*
 * Supplies CustomEntityMapper instances. get takes a NewMetaMapper from the provider on every call
 * and builds a new mapper from it, create wraps a provider in a factory, and newInstance builds a
 * mapper directly from a given NewMetaMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomEntityMapper_Factory implements Factory<CustomEntityMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public CustomEntityMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  @Override
  public CustomEntityMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static CustomEntityMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new CustomEntityMapper_Factory(metaMapperProvider);
  }

  public static CustomEntityMapper newInstance(NewMetaMapper metaMapper) {
    return new CustomEntityMapper(metaMapper);
  }
}
