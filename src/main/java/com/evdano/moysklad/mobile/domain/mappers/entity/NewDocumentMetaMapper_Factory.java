/*
 * Supplies NewDocumentMetaMapper instances for Dagger injection. It resolves their one
 * NewMetaMapper dependency through a stored Provider whenever get is called.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewDocumentMetaMapper_Factory implements Factory<NewDocumentMetaMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewDocumentMetaMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  @Override
  public NewDocumentMetaMapper get() {
    // Asks the provider again on each call, so whether meta mappers are shared is decided by the
    // provider's binding.
    return newInstance(metaMapperProvider.get());
  }

  public static NewDocumentMetaMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewDocumentMetaMapper_Factory(metaMapperProvider);
  }

  /**
   * Creates the mapper from an already resolved NewMetaMapper, with no provider involved.
   */
  public static NewDocumentMetaMapper newInstance(NewMetaMapper metaMapper) {
    return new NewDocumentMetaMapper(metaMapper);
  }
}
