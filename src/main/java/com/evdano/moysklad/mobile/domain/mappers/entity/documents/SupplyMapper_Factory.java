/*
 * Builds SupplyMapper instances for Dagger from fourteen mapper dependencies. The object graph
 * gets a factory through create, which only stores the fourteen providers. Each later call to get
 * asks every provider for its current value and passes the values by position to newInstance,
 * which calls the SupplyMapper constructor. Nothing is cached here. Each get therefore constructs
 * a new SupplyMapper, while whether the dependency objects are shared between mappers depends only
 * on how the providers are scoped. newInstance can also be called directly with ready-made
 * mappers, with no Provider involved.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyMapper_Factory implements Factory<SupplyMapper> {
  /**
   * The provider fields are final and set once in the constructor. Their order matches the
   * constructor and newInstance parameter order, and get relies on that order by position.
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

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  private final Provider<NewDocumentMetaMapper> docMetaMapperProvider;

  private final Provider<NewOverheadMapper> overheadMapperProvider;

  /**
   * Only stores the providers and calls get on none of them, so creating the factory resolves no
   * dependency; resolution is deferred until SupplyMapper_Factory.get runs.
   */
  public SupplyMapper_Factory(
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
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewDocumentMetaMapper> docMetaMapperProvider,
      Provider<NewOverheadMapper> overheadMapperProvider) {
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
    this.bankAccountMapperProvider = bankAccountMapperProvider;
    this.docMetaMapperProvider = docMetaMapperProvider;
    this.overheadMapperProvider = overheadMapperProvider;
  }

  @Override
  public SupplyMapper get() {
    // Calls get on each provider exactly once per call, left to right in parameter order. A
    // provider that is unscoped or has side effects therefore runs once for every SupplyMapper
    // built, and a provider that throws stops construction before SupplyMapper is created.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), contractMapperProvider.get(), projectMapperProvider.get(), currencyMapperProvider.get(), groupMapperProvider.get(), organizationMapperProvider.get(), storeMapperProvider.get(), attributesMapperProvider.get(), counterpartyMapperProvider.get(), employeeMapperProvider.get(), bankAccountMapperProvider.get(), docMetaMapperProvider.get(), overheadMapperProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. It does the same as the
   * constructor and adds no caching or argument checks.
   */
  public static SupplyMapper_Factory create(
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
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewDocumentMetaMapper> docMetaMapperProvider,
      Provider<NewOverheadMapper> overheadMapperProvider) {
    return new SupplyMapper_Factory(metaMapperProvider, stateMapperProvider, contractMapperProvider, projectMapperProvider, currencyMapperProvider, groupMapperProvider, organizationMapperProvider, storeMapperProvider, attributesMapperProvider, counterpartyMapperProvider, employeeMapperProvider, bankAccountMapperProvider, docMetaMapperProvider, overheadMapperProvider);
  }

  /**
   * Builds the mapper from dependencies that are already resolved, so hand wiring or a test can
   * create a SupplyMapper without Provider wrappers. The arguments are forwarded unchanged and in
   * the same order to the constructor.
   */
  public static SupplyMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewContractMapper contractMapper, NewProjectMapper projectMapper,
      NewCurrencyMapper currencyMapper, NewGroupMapper groupMapper,
      NewOrganizationMapper organizationMapper, NewStoreMapper storeMapper,
      NewDocumentAttributesMapper attributesMapper, NewerCounterpartyMapper counterpartyMapper,
      NewEmployeeMapper employeeMapper, NewBankAccountMapper bankAccountMapper,
      NewDocumentMetaMapper docMetaMapper, NewOverheadMapper overheadMapper) {
    return new SupplyMapper(metaMapper, stateMapper, contractMapper, projectMapper, currencyMapper, groupMapper, organizationMapper, storeMapper, attributesMapper, counterpartyMapper, employeeMapper, bankAccountMapper, docMetaMapper, overheadMapper);
  }
}
