/*
 * Builds InvoiceOutMapper objects for Dagger from the same fourteen mapper dependencies, in the
 * same order, that the incoming-invoice factory uses. Every dependency is held as a Provider and
 * stays unresolved until get() runs. At that point all fourteen are fetched and passed to
 * newInstance, which calls the InvoiceOutMapper constructor. The operation and bank account
 * mappers again sit between the attributes mapper and the store mapper. The static create() and
 * newInstance offer construction without and with already resolved instances.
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
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() is invoked by the Dagger graph whenever an InvoiceOutMapper is requested; no instance is
 * remembered here between calls.
 */
public final class InvoiceOutMapper_Factory implements Factory<InvoiceOutMapper> {
  /**
   * Fourteen final provider fields, one for each InvoiceOutMapper constructor argument. None is
   * validated on entry, so a null provider surfaces as a NullPointerException only inside get().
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

  /**
   * The operation and bank account providers follow the attributes provider here, and that slot is
   * kept identically in the constructor, create(), get() and newInstance.
   */
  private final Provider<NewerOperationMapper> operationMapperProvider;

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  private final Provider<NewStoreMapper> storeMapperProvider;

  private final Provider<NewDocumentMetaMapper> documentMetaMapperProvider;

  /**
   * The parameter list mirrors the field order one to one; reordering it without changing the
   * other three signatures would pair providers with the wrong constructor slots.
   */
  public InvoiceOutMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewerOperationMapper> operationMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider) {
    // Assignments only: no provider is called, so constructing the factory never triggers
    // construction of any mapper.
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
    this.operationMapperProvider = operationMapperProvider;
    this.bankAccountMapperProvider = bankAccountMapperProvider;
    this.storeMapperProvider = storeMapperProvider;
    this.documentMetaMapperProvider = documentMetaMapperProvider;
  }

  @Override
  public InvoiceOutMapper get() {
    // Arguments are evaluated left to right, so the providers are queried from the meta mapper
    // through the document meta mapper in field order. Every call returns a new InvoiceOutMapper
    // built from whatever instances the providers return.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), contractMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), attributesMapperProvider.get(), operationMapperProvider.get(), bankAccountMapperProvider.get(), storeMapperProvider.get(), documentMetaMapperProvider.get());
  }

  /**
   * Static form of the constructor with the same fourteen providers in the same order; it fetches
   * nothing.
   */
  public static InvoiceOutMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewerOperationMapper> operationMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider) {
    return new InvoiceOutMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, contractMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, attributesMapperProvider, operationMapperProvider, bankAccountMapperProvider, storeMapperProvider, documentMetaMapperProvider);
  }

  /**
   * Lets a caller build an InvoiceOutMapper from instances it already holds without any Provider;
   * get() routes through here as well, so the argument arrangement lives in one place.
   */
  public static InvoiceOutMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewerCounterpartyMapper counterpartyMapper, NewContractMapper contractMapper,
      NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewDocumentAttributesMapper attributesMapper,
      NewerOperationMapper operationMapper, NewBankAccountMapper bankAccountMapper,
      NewStoreMapper storeMapper, NewDocumentMetaMapper documentMetaMapper) {
    // Arguments are matched to the InvoiceOutMapper constructor by position. A dependency added or
    // removed there must be reflected in the same slot across the fields, the constructor,
    // create(), get() and this call.
    return new InvoiceOutMapper(metaMapper, stateMapper, counterpartyMapper, contractMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, attributesMapper, operationMapper, bankAccountMapper, storeMapper, documentMetaMapper);
  }
}
