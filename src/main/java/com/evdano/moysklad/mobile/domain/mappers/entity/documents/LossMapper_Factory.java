/*
 * Builds LossMapper instances for Dagger from thirteen javax.inject Providers, one for each mapper
 * that LossMapper's constructor takes. The constructor and the static create method only store the
 * providers, so no mapper is obtained when the factory is made. Each get() call pulls one value
 * from every provider and passes them, in a fixed order, to newInstance, which calls the
 * LossMapper constructor. Callers that already hold all thirteen mappers can call newInstance
 * directly and skip the providers.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the component obtains a LossMapper through get(). The only state
 * is the provider fields, which are final and set once in the constructor.
 */
public final class LossMapper_Factory implements Factory<LossMapper> {
  /**
   * Each field holds a provider rather than a mapper, so every dependency is resolved on each
   * get() call instead of once when the factory is built.
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewContractMapper> contractMapperProvider;

  private final Provider<NewProjectMapper> projectMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewGroupMapper> groupMapperProvider;

  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  private final Provider<NewStoreMapper> storeMapperProvider;

  private final Provider<NewDocumentAttributesMapper> attributesMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewDocumentPositionsMapper> docPositionsMapperProvider;

  private final Provider<NewDocumentMetaMapper> docMetaMapperProvider;

  /**
   * Stores each provider without checking it. A null provider is only noticed later, when get()
   * dereferences it and a NullPointerException is thrown.
   */
  public LossMapper_Factory(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewDocumentPositionsMapper> docPositionsMapperProvider,
      Provider<NewDocumentMetaMapper> docMetaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.contractMapperProvider = contractMapperProvider;
    this.projectMapperProvider = projectMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.organizationMapperProvider = organizationMapperProvider;
    this.storeMapperProvider = storeMapperProvider;
    this.attributesMapperProvider = attributesMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
    this.docPositionsMapperProvider = docPositionsMapperProvider;
    this.docMetaMapperProvider = docMetaMapperProvider;
  }

  @Override
  public LossMapper get() {
    // Calls get() once on each provider, left to right in newInstance's parameter order, then
    // builds a fresh LossMapper. Whether mappers are shared between LossMappers depends only on
    // what each provider returns. If any provider throws, the exception propagates and no
    // LossMapper is built.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), contractMapperProvider.get(), projectMapperProvider.get(), currencyMapperProvider.get(), groupMapperProvider.get(), organizationMapperProvider.get(), storeMapperProvider.get(), attributesMapperProvider.get(), counterpartyMapperProvider.get(), employeeMapperProvider.get(), docPositionsMapperProvider.get(), docMetaMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks or
   * caching, so two calls give two independent factories.
   */
  public static LossMapper_Factory create(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewDocumentPositionsMapper> docPositionsMapperProvider,
      Provider<NewDocumentMetaMapper> docMetaMapperProvider) {
    return new LossMapper_Factory(metaMapperProvider, stateMapperProvider, contractMapperProvider, projectMapperProvider, currencyMapperProvider, groupMapperProvider, organizationMapperProvider, storeMapperProvider, attributesMapperProvider, counterpartyMapperProvider, employeeMapperProvider, docPositionsMapperProvider, docMetaMapperProvider);
  }

  /**
   * Builds a LossMapper straight from ready mappers without going through any provider. get() also
   * goes through here, so both paths construct the mapper the same way.
   */
  public static LossMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewContractMapper contractMapper, NewProjectMapper projectMapper,
      NewCurrencyMapper currencyMapper, NewGroupMapper groupMapper,
      NewOrganizationMapper organizationMapper, NewStoreMapper storeMapper,
      NewDocumentAttributesMapper attributesMapper, NewerCounterpartyMapper counterpartyMapper,
      NewEmployeeMapper employeeMapper, NewDocumentPositionsMapper docPositionsMapper,
      NewDocumentMetaMapper docMetaMapper) {
    // Arguments are forwarded in the order they arrive. The parameter order here, in get() and in
    // the constructor must stay aligned when a dependency is added or moved.
    return new LossMapper(metaMapper, stateMapper, contractMapper, projectMapper, currencyMapper, groupMapper, organizationMapper, storeMapper, attributesMapper, counterpartyMapper, employeeMapper, docPositionsMapper, docMetaMapper);
  }
}
