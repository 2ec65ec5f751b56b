/*
 * Supplies RetailCashInMapper instances to Dagger from five mapper dependencies held as Providers.
 * The constructor and create only store the providers. get() resolves each one in field order and
 * passes the results to newInstance, which calls the RetailCashInMapper constructor, so every
 * get() builds a new mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailCashInMapper_Factory implements Factory<RetailCashInMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewContractMapper> contractMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  /**
   * Keeps the providers without resolving them or checking for null. A null one fails only when
   * get() is first called.
   */
  public RetailCashInMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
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
  public RetailCashInMapper get() {
    // All five providers are queried on each call before construction. If any provider throws, the
    // build is aborted and no partly made mapper is returned.
    return newInstance(metaMapperProvider.get(), contractMapperProvider.get(), stateMapperProvider.get(), currencyMapperProvider.get(), counterpartyMapperProvider.get());
  }

  public static RetailCashInMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider) {
    // Equivalent to the constructor, offered as a static entry point with the same parameter
    // order.
    return new RetailCashInMapper_Factory(metaMapperProvider, contractMapperProvider, stateMapperProvider, currencyMapperProvider, counterpartyMapperProvider);
  }

  /**
   * Lets code that already holds the five mappers build a RetailCashInMapper without providers.
   * The argument order follows the RetailCashInMapper constructor and must change with it.
   */
  public static RetailCashInMapper newInstance(NewMetaMapper metaMapper,
      NewContractMapper contractMapper, NewStateMapper stateMapper,
      NewCurrencyMapper currencyMapper, NewerCounterpartyMapper counterpartyMapper) {
    return new RetailCashInMapper(metaMapper, contractMapper, stateMapper, currencyMapper, counterpartyMapper);
  }
}
