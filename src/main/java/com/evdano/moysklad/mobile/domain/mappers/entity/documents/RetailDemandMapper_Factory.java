/*
 * Supplies RetailDemandMapper instances to Dagger from seven dependencies, including a
 * DocumentNewerPositionMapper. Each dependency is reached through a Provider that is stored at
 * construction and only resolved inside get(). get() pulls one value from each provider in field
 * order and hands them to newInstance, which calls the RetailDemandMapper constructor, so each
 * call produces a new mapper. newInstance also serves callers that already have the seven objects
 * in hand.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailDemandMapper_Factory implements Factory<RetailDemandMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewDocumentMetaMapper> documentMetaMapperProvider;

  /**
   * Seventh and last provider; its value is always passed as the final constructor argument.
   */
  private final Provider<DocumentNewerPositionMapper> positionsMapperProvider;

  /**
   * Stores all seven providers without calling them. A null provider is not rejected here and only
   * fails when get() uses it.
   */
  public RetailDemandMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider,
      Provider<DocumentNewerPositionMapper> positionsMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
    this.documentMetaMapperProvider = documentMetaMapperProvider;
    this.positionsMapperProvider = positionsMapperProvider;
  }

  @Override
  public RetailDemandMapper get() {
    // Calls get() on all seven providers before building, left to right. A provider that throws
    // ends the call with no mapper made. Whether two mappers share a dependency depends on that
    // dependency's provider, because each call asks it again.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), currencyMapperProvider.get(), employeeMapperProvider.get(), documentMetaMapperProvider.get(), positionsMapperProvider.get());
  }

  public static RetailDemandMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider,
      Provider<DocumentNewerPositionMapper> positionsMapperProvider) {
    // Static alternative to the constructor, with an identical parameter order.
    return new RetailDemandMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, currencyMapperProvider, employeeMapperProvider, documentMetaMapperProvider, positionsMapperProvider);
  }

  /**
   * Builds a RetailDemandMapper from resolved dependencies and is the single construction point
   * behind get(). The argument order must follow the RetailDemandMapper constructor.
   */
  public static RetailDemandMapper newInstance(NewMetaMapper metaMapper,
      NewStateMapper stateMapper, NewerCounterpartyMapper counterpartyMapper,
      NewCurrencyMapper currencyMapper, NewEmployeeMapper employeeMapper,
      NewDocumentMetaMapper documentMetaMapper, DocumentNewerPositionMapper positionsMapper) {
    return new RetailDemandMapper(metaMapper, stateMapper, counterpartyMapper, currencyMapper, employeeMapper, documentMetaMapper, positionsMapper);
  }
}
