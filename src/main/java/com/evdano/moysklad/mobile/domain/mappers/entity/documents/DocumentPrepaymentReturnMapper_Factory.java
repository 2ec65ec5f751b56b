/*
 * Produces DocumentPrepaymentReturnMapper objects from seven collaborator providers. It mirrors
 * the prepayment factory's types and argument order. create or the constructor only stores the
 * providers. Nothing is resolved until get, which pulls one value from each provider and passes
 * them to newInstance. Because no result is kept, repeated get calls return distinct mapper
 * objects. Any sharing of the underlying mappers comes from the providers themselves.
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
 * As a Factory it is also a Provider of DocumentPrepaymentReturnMapper, so callers depend on it
 * lazily and trigger construction only through get.
 */
public final class DocumentPrepaymentReturnMapper_Factory implements Factory<DocumentPrepaymentReturnMapper> {
  /**
   * The providers are stored as passed and never replaced. A null one surfaces as a
   * NullPointerException on the first get, not when this factory is built.
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewDocumentPositionsMapper> positionsMapperProvider;

  private final Provider<NewDocumentMetaMapper> documentsMetaMapperProvider;

  public DocumentPrepaymentReturnMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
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
  public DocumentPrepaymentReturnMapper get() {
    // Each call resolves all seven providers again, left to right in the order shown. If any
    // provider fails, the mapper is never constructed.
    return newInstance(metaMapperProvider.get(), currencyMapperProvider.get(), employeeMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), positionsMapperProvider.get(), documentsMetaMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks and no
   * caching.
   */
  public static DocumentPrepaymentReturnMapper_Factory create(
      Provider<NewMetaMapper> metaMapperProvider, Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewDocumentPositionsMapper> positionsMapperProvider,
      Provider<NewDocumentMetaMapper> documentsMetaMapperProvider) {
    return new DocumentPrepaymentReturnMapper_Factory(metaMapperProvider, currencyMapperProvider, employeeMapperProvider, stateMapperProvider, counterpartyMapperProvider, positionsMapperProvider, documentsMetaMapperProvider);
  }

  /**
   * Direct construction path for callers holding concrete mappers, such as tests. The seven
   * parameter types are all different, so passing an argument in the wrong slot fails to compile
   * rather than silently swapping collaborators.
   */
  public static DocumentPrepaymentReturnMapper newInstance(NewMetaMapper metaMapper,
      NewCurrencyMapper currencyMapper, NewEmployeeMapper employeeMapper,
      NewStateMapper stateMapper, NewerCounterpartyMapper counterpartyMapper,
      NewDocumentPositionsMapper positionsMapper, NewDocumentMetaMapper documentsMetaMapper) {
    return new DocumentPrepaymentReturnMapper(metaMapper, currencyMapper, employeeMapper, stateMapper, counterpartyMapper, positionsMapper, documentsMetaMapper);
  }
}
