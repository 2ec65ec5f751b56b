/*
 * Supplies DocumentPrepaymentMapper objects by holding one Provider for each of its seven
 * collaborator mappers and resolving them on demand. The constructor or the static create stores
 * the providers. Each get call then asks every provider for a value and hands the results to
 * newInstance, which invokes the mapper's constructor. Nothing is cached at this level, so every
 * get builds a new DocumentPrepaymentMapper. Whether its collaborators are shared between calls
 * depends on how each provider is scoped.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory from dagger.internal extends javax.inject.Provider. This object can therefore be passed
 * wherever a Provider<DocumentPrepaymentMapper> is expected, including into another factory's
 * constructor.
 */
public final class DocumentPrepaymentMapper_Factory implements Factory<DocumentPrepaymentMapper> {
  /**
   * All seven provider fields are final and only read inside get. A null provider is accepted at
   * construction and fails with a NullPointerException only when get first calls it.
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewDocumentPositionsMapper> positionsMapperProvider;

  private final Provider<NewDocumentMetaMapper> documentsMetaMapperProvider;

  public DocumentPrepaymentMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewDocumentPositionsMapper> positionsMapperProvider,
      Provider<NewDocumentMetaMapper> documentsMetaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.positionsMapperProvider = positionsMapperProvider;
    this.documentsMetaMapperProvider = documentsMetaMapperProvider;
  }

  @Override
  public DocumentPrepaymentMapper get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from meta through document meta. If one throws, construction stops before the later
    // providers are asked.
    return newInstance(metaMapperProvider.get(), currencyMapperProvider.get(), employeeMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), positionsMapperProvider.get(), documentsMetaMapperProvider.get());
  }

  /**
   * Does exactly what the constructor does, exposed as a static entry point for wiring code.
   */
  public static DocumentPrepaymentMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewDocumentPositionsMapper> positionsMapperProvider,
      Provider<NewDocumentMetaMapper> documentsMetaMapperProvider) {
    return new DocumentPrepaymentMapper_Factory(metaMapperProvider, currencyMapperProvider, employeeMapperProvider, stateMapperProvider, counterpartyMapperProvider, positionsMapperProvider, documentsMetaMapperProvider);
  }

  /**
   * Builds the mapper from collaborators that are already resolved, with no Provider involved. get
   * routes through here, so both paths share a single constructor call.
   */
  public static DocumentPrepaymentMapper newInstance(NewMetaMapper metaMapper,
      NewCurrencyMapper currencyMapper, NewEmployeeMapper employeeMapper,
      NewStateMapper stateMapper, NewerCounterpartyMapper counterpartyMapper,
      NewDocumentPositionsMapper positionsMapper, NewDocumentMetaMapper documentsMetaMapper) {
    return new DocumentPrepaymentMapper(metaMapper, currencyMapper, employeeMapper, stateMapper, counterpartyMapper, positionsMapper, documentsMetaMapper);
  }
}
