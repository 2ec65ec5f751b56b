/*
 * Builds InvoiceInMapper objects for Dagger from fourteen mapper dependencies, each held behind a
 * Provider. The constructor and create() only record the providers. Each get() resolves all
 * fourteen and passes them to newInstance, which calls the InvoiceInMapper constructor. The
 * dependency list is the inventory factory's twelve plus an operation mapper and a bank account
 * mapper. These two sit between the attributes mapper and the store mapper in every parameter
 * list.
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
 * Dagger calls get() on this Factory whenever an InvoiceInMapper is required; the factory itself
 * keeps no built mapper, so reuse, if any, comes from how the binding is scoped.
 */
public final class InvoiceInMapper_Factory implements Factory<InvoiceInMapper> {
  /**
   * One final provider per InvoiceInMapper constructor argument, fourteen in all, assigned once in
   * the constructor and never replaced. They are not checked for null, so a null provider fails
   * only when get() dereferences it.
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
   * These two providers exist only in the invoice factories. Their position after the attributes
   * provider and before the store provider is repeated in every signature and call below.
   */
  private final Provider<NewerOperationMapper> operationMapperProvider;

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  private final Provider<NewStoreMapper> storeMapperProvider;

  private final Provider<NewDocumentMetaMapper> documentMetaMapperProvider;

  /**
   * Takes the providers in the exact order newInstance expects its instances, so one list of
   * fourteen positions governs the whole class.
   */
  public InvoiceInMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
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
    // Storing without calling any provider means creating the factory has no side effects on the
    // graph. All dependency resolution happens later, per get() call.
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
  public InvoiceInMapper get() {
    // The fourteen provider calls run left to right in field order, so any side effects of a
    // provider, such as building its own dependencies, happen in that sequence. The result is
    // always a freshly constructed InvoiceInMapper, even if some of the injected mappers are
    // shared instances.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), contractMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), attributesMapperProvider.get(), operationMapperProvider.get(), bankAccountMapperProvider.get(), storeMapperProvider.get(), documentMetaMapperProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor with the same fourteen providers; nothing
   * is resolved at this point.
   */
  public static InvoiceInMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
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
    return new InvoiceInMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, contractMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, attributesMapperProvider, operationMapperProvider, bankAccountMapperProvider, storeMapperProvider, documentMetaMapperProvider);
  }

  /**
   * Direct construction path for callers that hold ready mapper instances, for example tests,
   * avoiding providers entirely; get() delegates here too.
   */
  public static InvoiceInMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewerCounterpartyMapper counterpartyMapper, NewContractMapper contractMapper,
      NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewDocumentAttributesMapper attributesMapper,
      NewerOperationMapper operationMapper, NewBankAccountMapper bankAccountMapper,
      NewStoreMapper storeMapper, NewDocumentMetaMapper documentMetaMapper) {
    // Positional call: the arguments must line up with the InvoiceInMapper constructor's
    // parameters. A new dependency must be threaded through the field list, constructor, create(),
    // get() and this line in the same slot.
    return new InvoiceInMapper(metaMapper, stateMapper, counterpartyMapper, contractMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, attributesMapper, operationMapper, bankAccountMapper, storeMapper, documentMetaMapper);
  }
}
