/*
 * Supplies DocumentNewerPositionMapper instances from six providers: the meta, assortment,
 * tracking codes, position extras, gtd and country mappers. Each get call asks every provider for
 * a value and passes the six results to a new mapper. create packages the providers into a
 * factory, and newInstance builds a mapper straight from ready dependencies.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewerCountryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.NewerPositionExtrasMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.TrackingCodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentNewerPositionMapper_Factory implements Factory<DocumentNewerPositionMapper> {
  /**
   * Each provider field holds the source of one constructor argument and is read on every get
   * call, not when the factory is created.
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewerSingleAssortmentMapper> assortmentMapperProvider;

  private final Provider<TrackingCodesMapper> codesMapperProvider;

  private final Provider<NewerPositionExtrasMapper> positionExtrasMapperProvider;

  private final Provider<NewGdtMapper> gdtMapperProvider;

  private final Provider<NewerCountryMapper> countryMapperProvider;

  /**
   * Stores the providers without calling them.
   */
  public DocumentNewerPositionMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewerSingleAssortmentMapper> assortmentMapperProvider,
      Provider<TrackingCodesMapper> codesMapperProvider,
      Provider<NewerPositionExtrasMapper> positionExtrasMapperProvider,
      Provider<NewGdtMapper> gdtMapperProvider,
      Provider<NewerCountryMapper> countryMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.assortmentMapperProvider = assortmentMapperProvider;
    this.codesMapperProvider = codesMapperProvider;
    this.positionExtrasMapperProvider = positionExtrasMapperProvider;
    this.gdtMapperProvider = gdtMapperProvider;
    this.countryMapperProvider = countryMapperProvider;
  }

  @Override
  public DocumentNewerPositionMapper get() {
    // Providers are queried in constructor argument order, so a provider that throws stops the
    // mapper from being built.
    return newInstance(metaMapperProvider.get(), assortmentMapperProvider.get(), codesMapperProvider.get(), positionExtrasMapperProvider.get(), gdtMapperProvider.get(), countryMapperProvider.get());
  }

  public static DocumentNewerPositionMapper_Factory create(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewerSingleAssortmentMapper> assortmentMapperProvider,
      Provider<TrackingCodesMapper> codesMapperProvider,
      Provider<NewerPositionExtrasMapper> positionExtrasMapperProvider,
      Provider<NewGdtMapper> gdtMapperProvider,
      Provider<NewerCountryMapper> countryMapperProvider) {
    return new DocumentNewerPositionMapper_Factory(metaMapperProvider, assortmentMapperProvider, codesMapperProvider, positionExtrasMapperProvider, gdtMapperProvider, countryMapperProvider);
  }

  /**
   * Used by get and callable directly when the six mappers already exist. Arguments must follow
   * the constructor order: meta, assortment, codes, extras, gtd and country.
   */
  public static DocumentNewerPositionMapper newInstance(NewMetaMapper metaMapper,
      NewerSingleAssortmentMapper assortmentMapper, TrackingCodesMapper codesMapper,
      NewerPositionExtrasMapper positionExtrasMapper, NewGdtMapper gdtMapper,
      NewerCountryMapper countryMapper) {
    return new DocumentNewerPositionMapper(metaMapper, assortmentMapper, codesMapper, positionExtrasMapper, gdtMapper, countryMapper);
  }
}
