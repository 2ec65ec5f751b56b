/*
 * Supplies NewStateMapper to Dagger from a NewMetaMapper provider: create stores the provider, get
 * resolves it, and newInstance constructs the mapper. The NewerDocumentShortMapper and
 * NewerOperationMapper factories depend on this mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewStateMapper_Factory implements Factory<NewStateMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewStateMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  /**
   * A fresh mapper is returned on every call; nothing is memoized.
   */
  @Override
  public NewStateMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static NewStateMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewStateMapper_Factory(metaMapperProvider);
  }

  public static NewStateMapper newInstance(NewMetaMapper metaMapper) {
    return new NewStateMapper(metaMapper);
  }
}
