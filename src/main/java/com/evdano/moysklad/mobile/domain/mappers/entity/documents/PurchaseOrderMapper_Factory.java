/*
 * Builds PurchaseOrderMapper objects for Dagger dependency injection from thirteen mapper
 * dependencies, each reached through a javax.inject Provider. The constructor and the static
 * create method only store the providers, and nothing is resolved until get() is called. Each
 * get() then asks every provider for its value, in field order, and hands the thirteen results to
 * newInstance, which calls the PurchaseOrderMapper constructor with them. Code that already holds
 * the dependencies can call newInstance directly and skip the providers.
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
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this class is itself a Provider of PurchaseOrderMapper, so it can be passed
 * wherever a Provider<PurchaseOrderMapper> is expected. Nothing here caches the result, so every
 * get() call returns a newly constructed mapper.
 */
public final class PurchaseOrderMapper_Factory implements Factory<PurchaseOrderMapper> {
  /**
   * The thirteen final provider fields are set once in the constructor and only read afterwards,
   * which lets one factory serve any number of get() calls.
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  private final Provider<NewContractMapper> contractMapperProvider;

  private final Provider<NewStoreMapper> storeMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewProjectMapper> projectMapperProvider;

  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewGroupMapper> groupMapperProvider;

  private final Provider<NewDocumentAttributesMapper> documentAttributesMapperProvider;

  /**
   * Last of the thirteen providers; its value becomes the final constructor argument, matching its
   * position in create and newInstance.
   */
  private final Provider<NewDocumentMetaMapper> documentsMetaMapperProvider;

  /**
   * Stores the providers as given, with no null check. A null provider surfaces only later, as a
   * NullPointerException when get() dereferences it.
   */
  public PurchaseOrderMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> documentAttributesMapperProvider,
      Provider<NewDocumentMetaMapper> documentsMetaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.bankAccountMapperProvider = bankAccountMapperProvider;
    this.contractMapperProvider = contractMapperProvider;
    this.storeMapperProvider = storeMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.projectMapperProvider = projectMapperProvider;
    this.organizationMapperProvider = organizationMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.documentAttributesMapperProvider = documentAttributesMapperProvider;
    this.documentsMetaMapperProvider = documentsMetaMapperProvider;
  }

  @Override
  public PurchaseOrderMapper get() {
    // Each call fetches a value from all thirteen providers, left to right, before the mapper
    // constructor runs. A provider that throws stops the whole build, so no partly built mapper is
    // returned. Whether mappers from two calls share a dependency instance is up to that
    // dependency's own provider, since get() is called on it afresh every time.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), bankAccountMapperProvider.get(), contractMapperProvider.get(), storeMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), documentAttributesMapperProvider.get(), documentsMetaMapperProvider.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor with the same providers in the
   * same order.
   */
  public static PurchaseOrderMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> documentAttributesMapperProvider,
      Provider<NewDocumentMetaMapper> documentsMetaMapperProvider) {
    return new PurchaseOrderMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, bankAccountMapperProvider, contractMapperProvider, storeMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, documentAttributesMapperProvider, documentsMetaMapperProvider);
  }

  /**
   * Builds a mapper straight from already resolved dependencies, with no providers involved. get()
   * routes through here, so this is the single place where a PurchaseOrderMapper is constructed.
   */
  public static PurchaseOrderMapper newInstance(NewMetaMapper metaMapper,
      NewStateMapper stateMapper, NewerCounterpartyMapper counterpartyMapper,
      NewBankAccountMapper bankAccountMapper, NewContractMapper contractMapper,
      NewStoreMapper storeMapper, NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewDocumentAttributesMapper documentAttributesMapper,
      NewDocumentMetaMapper documentsMetaMapper) {
    // The argument order must match the PurchaseOrderMapper constructor's parameter order. If that
    // constructor's parameters change, this line, get(), create and this class's constructor and
    // fields must all change with it.
    return new PurchaseOrderMapper(metaMapper, stateMapper, counterpartyMapper, bankAccountMapper, contractMapper, storeMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, documentAttributesMapper, documentsMetaMapper);
  }
}
