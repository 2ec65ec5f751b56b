/*
 * Supplies ProductSalesMapper instances to Dagger. The factory keeps three providers, and each
 * get() call asks every provider for a value and hands all three to newInstance, which calls the
 * mapper's constructor. The static create and newInstance methods let callers build either the
 * factory or the mapper directly, without going through get().
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSalesMapper_Factory implements Factory<ProductSalesMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewUomMapper> uomMapperProvider;

  private final Provider<NewImageMapper> newImageMapperProvider;

  public ProductSalesMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewUomMapper> uomMapperProvider, Provider<NewImageMapper> newImageMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.uomMapperProvider = uomMapperProvider;
    this.newImageMapperProvider = newImageMapperProvider;
  }

  @Override
  public ProductSalesMapper get() {
    // Providers are read in constructor order: meta, then uom, then image. They are asked again on
    // every call, so whether the dependencies are shared depends on how each provider is bound.
    return newInstance(metaMapperProvider.get(), uomMapperProvider.get(), newImageMapperProvider.get());
  }

  public static ProductSalesMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewUomMapper> uomMapperProvider, Provider<NewImageMapper> newImageMapperProvider) {
    return new ProductSalesMapper_Factory(metaMapperProvider, uomMapperProvider, newImageMapperProvider);
  }

  public static ProductSalesMapper newInstance(NewMetaMapper metaMapper, NewUomMapper uomMapper,
      NewImageMapper newImageMapper) {
    return new ProductSalesMapper(metaMapper, uomMapper, newImageMapper);
  }
}
