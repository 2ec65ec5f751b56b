/*
 * Supplies NewContactPersonMapper instances for Dagger injection. It resolves their one
 * NewMetaMapper dependency through a stored Provider on each get call.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewContactPersonMapper_Factory implements Factory<NewContactPersonMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewContactPersonMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  @Override
  public NewContactPersonMapper get() {
    // A fresh provider lookup happens per call; sharing of the meta mapper is decided by the
    // provider's binding, not here.
    return newInstance(metaMapperProvider.get());
  }

  public static NewContactPersonMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewContactPersonMapper_Factory(metaMapperProvider);
  }

  /**
   * Lets a caller construct the mapper from a ready NewMetaMapper without any provider.
   */
  public static NewContactPersonMapper newInstance(NewMetaMapper metaMapper) {
    return new NewContactPersonMapper(metaMapper);
  }
}
