/*
 * Supplies NewerDocumentShortMapper to Dagger, which depends on five mappers: meta, state,
 * counterparty, organization and operation currency. create stores one provider per dependency,
 * get resolves all five, and newInstance passes them to the constructor in a fixed positional
 * order. The state, organization and operation currency providers are backed by the sibling
 * factories in this package, so those mappers are built by their own factories first.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewerDocumentShortMapper_Factory implements Factory<NewerDocumentShortMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  /**
   * Despite its name, this provider yields NewOperationCurrencyMapper, not NewCurrencyMapper;
   * swapping the two types would not match the constructor.
   */
  private final Provider<NewOperationCurrencyMapper> currencyMapperProvider;

  public NewerDocumentShortMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewOperationCurrencyMapper> currencyMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.organizationMapperProvider = organizationMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
  }

  /**
   * Resolution order is meta, state, counterparty, organization, currency, matching the
   * constructor's parameter order. NewerOperationMapper takes currency before organization, so the
   * two factories must not be edited as copies of each other.
   */
  @Override
  public NewerDocumentShortMapper get() {
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), organizationMapperProvider.get(), currencyMapperProvider.get());
  }

  public static NewerDocumentShortMapper_Factory create(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewOperationCurrencyMapper> currencyMapperProvider) {
    return new NewerDocumentShortMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, organizationMapperProvider, currencyMapperProvider);
  }

  /**
   * All five arguments go straight to the constructor with no null checks, and a new mapper
   * results from every call.
   */
  public static NewerDocumentShortMapper newInstance(NewMetaMapper metaMapper,
      NewStateMapper stateMapper, NewerCounterpartyMapper counterpartyMapper,
      NewOrganizationMapper organizationMapper, NewOperationCurrencyMapper currencyMapper) {
    return new NewerDocumentShortMapper(metaMapper, stateMapper, counterpartyMapper, organizationMapper, currencyMapper);
  }
}
