/*
 * Dagger Factory that builds NewDocumentAttributesMapper from a NewMetaMapper provider. get()
 * serves injection, create wraps a provider, and newInstance builds from an existing mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewDocumentAttributesMapper_Factory implements Factory<NewDocumentAttributesMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewDocumentAttributesMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  @Override
  public NewDocumentAttributesMapper get() {
    // The provider is queried on every get(), so its scoping decides whether instances share one
    // NewMetaMapper.
    return newInstance(metaMapperProvider.get());
  }

  /**
   * Only stores the provider; no mapper is built until get() is called.
   */
  public static NewDocumentAttributesMapper_Factory create(
      Provider<NewMetaMapper> metaMapperProvider) {
    return new NewDocumentAttributesMapper_Factory(metaMapperProvider);
  }

  /**
   * Skips the provider entirely and uses the supplied meta mapper.
   */
  public static NewDocumentAttributesMapper newInstance(NewMetaMapper metaMapper) {
    return new NewDocumentAttributesMapper(metaMapper);
  }
}
