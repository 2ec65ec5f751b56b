/*
 * Supplies NewerBundleComponentMapper instances for Dagger. The meta mapper is fetched on each
 * get(), while the single assortment mapper is handed over as a Lazy and is obtained only when the
 * component mapper first asks for it.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewerBundleComponentMapper_Factory
    implements Factory<NewerBundleComponentMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewerSingleAssortmentMapper> singleAssortmentMapperProvider;

  public NewerBundleComponentMapper_Factory(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewerSingleAssortmentMapper> singleAssortmentMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.singleAssortmentMapperProvider = singleAssortmentMapperProvider;
  }

  @Override
  public NewerBundleComponentMapper get() {
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() calls it once and later
    // calls return the cached instance; each get() here makes a new Lazy, so different component
    // mappers do not share that cache.
    return newInstance(
        metaMapperProvider.get(), DoubleCheck.lazy(singleAssortmentMapperProvider));
  }

  public static NewerBundleComponentMapper_Factory create(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewerSingleAssortmentMapper> singleAssortmentMapperProvider) {
    return new NewerBundleComponentMapper_Factory(metaMapperProvider, singleAssortmentMapperProvider);
  }

  public static NewerBundleComponentMapper newInstance(
      NewMetaMapper metaMapper, Lazy<NewerSingleAssortmentMapper> singleAssortmentMapper) {
    return new NewerBundleComponentMapper(metaMapper, singleAssortmentMapper);
  }
}
