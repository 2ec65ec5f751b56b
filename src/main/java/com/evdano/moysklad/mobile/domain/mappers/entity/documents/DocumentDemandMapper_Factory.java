/*
 * Builds DocumentDemandMapper objects for Dagger from twelve mapper dependencies, each held behind
 * a javax.inject Provider. The constructor and create() keep the providers untouched. get()
 * resolves every provider in field order and passes the results to newInstance, the one place that
 * calls the DocumentDemandMapper constructor. Each get() produces a new DocumentDemandMapper, and
 * any sharing of the nested mappers comes from the providers' bindings. The dependency order
 * differs from the sibling document factories, with the state and counterparty mappers last.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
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

public final class DocumentDemandMapper_Factory implements Factory<DocumentDemandMapper> {
  /**
   * Fields follow DocumentDemandMapper's constructor order, not the sibling factories' order: meta
   * and contract come first, and state and counterparty come last, so code copied from another
   * factory must not assume the same sequence.
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewContractMapper> contractMapperProvider;

  private final Provider<NewStoreMapper> storeMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewProjectMapper> projectMapperProvider;

  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewGroupMapper> groupMapperProvider;

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  /**
   * attributeMetadataMapperProvider supplies a NewDocumentAttributesMapper, the same type the
   * other factories hold under attributesMapperProvider or documentAttributesMapperProvider.
   */
  private final Provider<NewDocumentAttributesMapper> attributeMetadataMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  /**
   * Only records the twelve providers; they are not null-checked and not called until get().
   */
  public DocumentDemandMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewDocumentAttributesMapper> attributeMetadataMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.contractMapperProvider = contractMapperProvider;
    this.storeMapperProvider = storeMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.projectMapperProvider = projectMapperProvider;
    this.organizationMapperProvider = organizationMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.bankAccountMapperProvider = bankAccountMapperProvider;
    this.attributeMetadataMapperProvider = attributeMetadataMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
  }

  /**
   * Each call asks all twelve providers left to right, from meta to counterparty; an exception in
   * one stops the rest, and no DocumentDemandMapper is built.
   */
  @Override
  public DocumentDemandMapper get() {
    return newInstance(metaMapperProvider.get(), contractMapperProvider.get(), storeMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), bankAccountMapperProvider.get(), attributeMetadataMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get());
  }

  /**
   * Returns a new factory on every call, holding the providers as given.
   */
  public static DocumentDemandMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewDocumentAttributesMapper> attributeMetadataMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider) {
    return new DocumentDemandMapper_Factory(metaMapperProvider, contractMapperProvider, storeMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, bankAccountMapperProvider, attributeMetadataMapperProvider, stateMapperProvider, counterpartyMapperProvider);
  }

  /**
   * Passes the mappers by position to DocumentDemandMapper's constructor, so bankAccountMapper
   * ninth and stateMapper and counterpartyMapper last must stay in step with that constructor.
   */
  public static DocumentDemandMapper newInstance(NewMetaMapper metaMapper,
      NewContractMapper contractMapper, NewStoreMapper storeMapper, NewCurrencyMapper currencyMapper,
      NewProjectMapper projectMapper, NewOrganizationMapper organizationMapper,
      NewEmployeeMapper employeeMapper, NewGroupMapper groupMapper,
      NewBankAccountMapper bankAccountMapper, NewDocumentAttributesMapper attributeMetadataMapper,
      NewStateMapper stateMapper, NewerCounterpartyMapper counterpartyMapper) {
    return new DocumentDemandMapper(metaMapper, contractMapper, storeMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, bankAccountMapper, attributeMetadataMapper, stateMapper, counterpartyMapper);
  }
}
