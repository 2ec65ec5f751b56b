/*
 * Provides NewProjectMapper to Dagger by resolving a NewMetaMapper provider and handing it to
 * newInstance, which calls the mapper's constructor. create is the static entry point that wraps
 * the provider.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewProjectMapper_Factory implements Factory<NewProjectMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewProjectMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  /**
   * Each call resolves the provider again and constructs a new mapper rather than reusing one.
   */
  @Override
  public NewProjectMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static NewProjectMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewProjectMapper_Factory(metaMapperProvider);
  }

  public static NewProjectMapper newInstance(NewMetaMapper metaMapper) {
    return new NewProjectMapper(metaMapper);
  }
}
