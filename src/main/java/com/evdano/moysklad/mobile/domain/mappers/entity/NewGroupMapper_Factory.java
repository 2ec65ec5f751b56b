/*
 * Provides NewGroupMapper for Dagger by resolving a NewMetaMapper provider and passing the result
 * to newInstance, which constructs the mapper. create is the static entry point that wraps the
 * provider in a new factory.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewGroupMapper_Factory implements Factory<NewGroupMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewGroupMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  /**
   * Each call resolves the provider anew and returns a new mapper, so no mapper instance is cached
   * by this factory.
   */
  @Override
  public NewGroupMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static NewGroupMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewGroupMapper_Factory(metaMapperProvider);
  }

  public static NewGroupMapper newInstance(NewMetaMapper metaMapper) {
    return new NewGroupMapper(metaMapper);
  }
}
