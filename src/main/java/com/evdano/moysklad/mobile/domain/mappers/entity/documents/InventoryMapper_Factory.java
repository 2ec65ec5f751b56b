/*
 * Builds InventoryMapper objects for Dagger from twelve mapper dependencies, each held as a
 * Provider so that none is fetched until a mapper is actually needed. The constructor and create()
 * only store the providers. get() then asks every provider for an instance and hands the twelve
 * results to newInstance, which calls the InventoryMapper constructor. Code that already holds the
 * mapper instances can call newInstance directly and skip the providers altogether. The only state
 * is the final provider fields, so one factory can serve any number of get() calls.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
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
 * Implements Dagger's Factory contract, so the dependency graph calls get() whenever an
 * InventoryMapper must be supplied; this class never caches what it returns.
 */
public final class InventoryMapper_Factory implements Factory<InventoryMapper> {
  /**
   * Twelve provider fields follow, one per InventoryMapper constructor argument. They are final
   * and set once. None is null-checked, so a null provider only shows up as a NullPointerException
   * when get() runs.
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewContractMapper> contractMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewProjectMapper> projectMapperProvider;

  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewGroupMapper> groupMapperProvider;

  private final Provider<NewDocumentAttributesMapper> attributesMapperProvider;

  private final Provider<NewStoreMapper> storeMapperProvider;

  private final Provider<NewDocumentMetaMapper> documentMetaMapperProvider;

  /**
   * The parameter order here is the same as in create(), get() and newInstance; keeping the four
   * in step is what pairs each provider with the right constructor slot.
   */
  public InventoryMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider) {
    // The constructor only stores references and calls no provider, so building the factory
    // resolves nothing and every lookup waits until get().
    this.metaMapperProvider = metaMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.contractMapperProvider = contractMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.projectMapperProvider = projectMapperProvider;
    this.organizationMapperProvider = organizationMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.attributesMapperProvider = attributesMapperProvider;
    this.storeMapperProvider = storeMapperProvider;
    this.documentMetaMapperProvider = documentMetaMapperProvider;
  }

  @Override
  public InventoryMapper get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // from the meta mapper first to the document meta mapper last. Each call builds a new
    // InventoryMapper through newInstance, while the twelve dependencies are whatever their
    // providers return.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), contractMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), attributesMapperProvider.get(), storeMapperProvider.get(), documentMetaMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order;
   * like the constructor, it fetches nothing.
   */
  public static InventoryMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider) {
    return new InventoryMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, contractMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, attributesMapperProvider, storeMapperProvider, documentMetaMapperProvider);
  }

  /**
   * Builds an InventoryMapper from instances the caller already holds, with no Provider involved.
   * get() also goes through here, so this is the one place where the constructor arguments are
   * arranged.
   */
  public static InventoryMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewerCounterpartyMapper counterpartyMapper, NewContractMapper contractMapper,
      NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewDocumentAttributesMapper attributesMapper,
      NewStoreMapper storeMapper, NewDocumentMetaMapper documentMetaMapper) {
    // The argument order must match the InventoryMapper constructor's parameter order. Adding or
    // removing a dependency means changing the field, the constructor, create(), get() and this
    // call together.
    return new InventoryMapper(metaMapper, stateMapper, counterpartyMapper, contractMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, attributesMapper, storeMapper, documentMetaMapper);
  }
}
