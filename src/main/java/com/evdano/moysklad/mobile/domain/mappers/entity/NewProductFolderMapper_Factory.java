/*
 * Provides NewProductFolderMapper for Dagger from a single NewMetaMapper provider. create wraps
 * the provider, and each get call resolves it and passes the result to newInstance, which
 * constructs the mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewProductFolderMapper_Factory implements Factory<NewProductFolderMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewProductFolderMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  /**
   * No caching happens here: repeated calls produce distinct mappers, with the meta mapper shared
   * only if its provider is scoped.
   */
  @Override
  public NewProductFolderMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static NewProductFolderMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewProductFolderMapper_Factory(metaMapperProvider);
  }

  public static NewProductFolderMapper newInstance(NewMetaMapper metaMapper) {
    return new NewProductFolderMapper(metaMapper);
  }
}
