/*
 * Supplies RetailSalesReturnMapper instances to Dagger, taking the same seven dependency types, in
 * the same order, as RetailDemandMapper_Factory. The constructor and create only keep the
 * Providers. get() resolves each one in field order and passes the results to newInstance, which
 * calls the RetailSalesReturnMapper constructor, so a new mapper is built on every call.
 * newInstance can also be called directly when the dependencies are already available.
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

public final class RetailSalesReturnMapper_Factory implements Factory<RetailSalesReturnMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewDocumentMetaMapper> documentMetaMapperProvider;

  /**
   * Last of the seven providers; its value fills the final constructor parameter, the same
   * position it holds in create and newInstance.
   */
  private final Provider<DocumentNewerPositionMapper> positionsMapperProvider;

  /**
   * Assigns the seven providers without invoking or null-checking them. Any problem with a
   * provider shows up only once get() runs.
   */
  public RetailSalesReturnMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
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
  public RetailSalesReturnMapper get() {
    // Every call queries all seven providers afresh, in field order, before construction. An
    // exception from any of them stops the call before a mapper exists.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), currencyMapperProvider.get(), employeeMapperProvider.get(), documentMetaMapperProvider.get(), positionsMapperProvider.get());
  }

  public static RetailSalesReturnMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider,
      Provider<DocumentNewerPositionMapper> positionsMapperProvider) {
    // Static counterpart of the constructor, with the providers in the same order.
    return new RetailSalesReturnMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, currencyMapperProvider, employeeMapperProvider, documentMetaMapperProvider, positionsMapperProvider);
  }

  /**
   * Constructs a RetailSalesReturnMapper from ready dependencies; get() routes through here. Keep
   * its argument order in step with the RetailSalesReturnMapper constructor.
   */
  public static RetailSalesReturnMapper newInstance(NewMetaMapper metaMapper,
      NewStateMapper stateMapper, NewerCounterpartyMapper counterpartyMapper,
      NewCurrencyMapper currencyMapper, NewEmployeeMapper employeeMapper,
      NewDocumentMetaMapper documentMetaMapper, DocumentNewerPositionMapper positionsMapper) {
    return new RetailSalesReturnMapper(metaMapper, stateMapper, counterpartyMapper, currencyMapper, employeeMapper, documentMetaMapper, positionsMapper);
  }
}
