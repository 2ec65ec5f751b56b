/*
 * Supplies RetailCashOutMapper instances to Dagger from the same five dependency types, in the
 * same order, that RetailCashInMapper_Factory uses. Providers are only stored at construction.
 * Each get() resolves all five, in field order, and passes them to newInstance, which runs the
 * RetailCashOutMapper constructor, so each call yields a fresh mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailCashOutMapper_Factory implements Factory<RetailCashOutMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewContractMapper> contractMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  /**
   * Only assigns the fields; no provider is called and none is checked for null here.
   */
  public RetailCashOutMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.contractMapperProvider = contractMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
  }

  @Override
  public RetailCashOutMapper get() {
    // Resolves every provider anew on each call. A failure in any of them aborts the call before a
    // RetailCashOutMapper is constructed.
    return newInstance(metaMapperProvider.get(), contractMapperProvider.get(), stateMapperProvider.get(), currencyMapperProvider.get(), counterpartyMapperProvider.get());
  }

  public static RetailCashOutMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider) {
    // Static equivalent of the constructor, taking the providers in the same order.
    return new RetailCashOutMapper_Factory(metaMapperProvider, contractMapperProvider, stateMapperProvider, currencyMapperProvider, counterpartyMapperProvider);
  }

  /**
   * The one place that constructs RetailCashOutMapper; get() delegates here. Callers holding the
   * mappers themselves can use it directly. Its argument order has to track the
   * RetailCashOutMapper constructor.
   */
  public static RetailCashOutMapper newInstance(NewMetaMapper metaMapper,
      NewContractMapper contractMapper, NewStateMapper stateMapper,
      NewCurrencyMapper currencyMapper, NewerCounterpartyMapper counterpartyMapper) {
    return new RetailCashOutMapper(metaMapper, contractMapper, stateMapper, currencyMapper, counterpartyMapper);
  }
}
