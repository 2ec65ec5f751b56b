/*
 * Builds PaymentOutMapper instances for Dagger from thirteen javax.inject Providers. They cover
 * the same twelve mapper types as the PaymentInMapper factory in this package, in the same order,
 * plus an expense-item mapper as the last parameter. The constructor and create keep the providers
 * unresolved. Each get() call resolves all thirteen and passes them to newInstance, which calls
 * the PaymentOutMapper constructor.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for PaymentOutMapper. Its only state is thirteen final provider
 * fields, assigned once.
 */
public final class PaymentOutMapper_Factory implements Factory<PaymentOutMapper> {
  /**
   * Fields hold providers, not mapper instances, so every get() call goes back to the providers
   * for each dependency.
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

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  private final Provider<NewerOperationMapper> operationMapperProvider;

  /**
   * Last in every parameter list here, so a new dependency placed after it has to be appended
   * consistently in the constructor, get(), create and newInstance.
   */
  private final Provider<NewExpenseItemMapper> expenseItemMapperProvider;

  /**
   * Stores the thirteen providers without checks. A null provider is noticed only on get(), as a
   * NullPointerException.
   */
  public PaymentOutMapper_Factory(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewerOperationMapper> operationMapperProvider,
      Provider<NewExpenseItemMapper> expenseItemMapperProvider) {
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
    this.bankAccountMapperProvider = bankAccountMapperProvider;
    this.operationMapperProvider = operationMapperProvider;
    this.expenseItemMapperProvider = expenseItemMapperProvider;
  }

  @Override
  public PaymentOutMapper get() {
    // Resolves each provider once per call, in newInstance's parameter order ending with the
    // expense-item provider, and returns a fresh PaymentOutMapper. Whether mappers are shared
    // between results depends on each provider. If one throws, no PaymentOutMapper is built.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), contractMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), attributesMapperProvider.get(), bankAccountMapperProvider.get(), operationMapperProvider.get(), expenseItemMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same thirteen parameters in the same order. It
   * makes a new factory on each call.
   */
  public static PaymentOutMapper_Factory create(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewerOperationMapper> operationMapperProvider,
      Provider<NewExpenseItemMapper> expenseItemMapperProvider) {
    return new PaymentOutMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, contractMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, attributesMapperProvider, bankAccountMapperProvider, operationMapperProvider, expenseItemMapperProvider);
  }

  /**
   * Builds a PaymentOutMapper from already-resolved mappers without touching any provider. get()
   * funnels through here too.
   */
  public static PaymentOutMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewerCounterpartyMapper counterpartyMapper, NewContractMapper contractMapper,
      NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewDocumentAttributesMapper attributesMapper,
      NewBankAccountMapper bankAccountMapper, NewerOperationMapper operationMapper,
      NewExpenseItemMapper expenseItemMapper) {
    // Passes all thirteen mappers on unchanged and in arrival order. Keep this list aligned with
    // get() and the PaymentOutMapper constructor whenever a parameter is added or moved.
    return new PaymentOutMapper(metaMapper, stateMapper, counterpartyMapper, contractMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, attributesMapper, bankAccountMapper, operationMapper, expenseItemMapper);
  }
}
