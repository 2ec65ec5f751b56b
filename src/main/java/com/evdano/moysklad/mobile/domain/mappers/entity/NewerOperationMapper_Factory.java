/*
 * Supplies NewerOperationMapper to Dagger, which depends on meta, state, counterparty, operation
 * currency and organization mappers. create keeps one provider for each, get resolves all of them,
 * and newInstance forwards them to the constructor. Several of these providers are backed by the
 * sibling factories in this package.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewerOperationMapper_Factory implements Factory<NewerOperationMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewOperationCurrencyMapper> currencyMapperProvider;

  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  /**
   * The parameter order here puts currency fourth and organization fifth, the reverse of
   * NewerDocumentShortMapper; since both are typed differently, a mismatch fails to compile rather
   * than silently swapping values.
   */
  public NewerOperationMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewOperationCurrencyMapper> currencyMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.organizationMapperProvider = organizationMapperProvider;
  }

  /**
   * Each call resolves all five providers afresh and constructs a new mapper, so nothing is cached
   * at this level.
   */
  @Override
  public NewerOperationMapper get() {
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), currencyMapperProvider.get(), organizationMapperProvider.get());
  }

  public static NewerOperationMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewOperationCurrencyMapper> currencyMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider) {
    return new NewerOperationMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, currencyMapperProvider, organizationMapperProvider);
  }

  /**
   * Arguments are passed through positionally and unchanged.
   */
  public static NewerOperationMapper newInstance(NewMetaMapper metaMapper,
      NewStateMapper stateMapper, NewerCounterpartyMapper counterpartyMapper,
      NewOperationCurrencyMapper currencyMapper, NewOrganizationMapper organizationMapper) {
    return new NewerOperationMapper(metaMapper, stateMapper, counterpartyMapper, currencyMapper, organizationMapper);
  }
}
