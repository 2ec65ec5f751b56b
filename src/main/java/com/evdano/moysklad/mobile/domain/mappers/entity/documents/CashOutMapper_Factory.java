/*
 * Builds CashOutMapper objects for Dagger from twelve mapper dependencies, each held behind a
 * javax.inject Provider. The same set is used as in the cash-in factory, plus an expense-item
 * mapper placed just before the operation mapper. The constructor and create() only keep the
 * providers. get() later resolves each one and forwards the results to newInstance, which is the
 * single place that calls the CashOutMapper constructor. Every get() yields a new CashOutMapper,
 * and sharing of the nested mappers is left to the providers' own bindings.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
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

public final class CashOutMapper_Factory implements Factory<CashOutMapper> {
  /**
   * The provider fields are final, assigned once and never null-checked, so a missing binding
   * passed as null fails only when get() is first called.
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
   * The expense-item provider sits between the attributes and operation providers, and that slot
   * is repeated in the constructor, get(), create() and newInstance; moving it means changing all
   * four together.
   */
  private final Provider<NewExpenseItemMapper> expenseItemMapperProvider;

  private final Provider<NewerOperationMapper> operationMapperProvider;

  /**
   * Only keeps the providers; no get() is called here, so building the factory has no side effects
   * on the mappers.
   */
  public CashOutMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewExpenseItemMapper> expenseItemMapperProvider,
      Provider<NewerOperationMapper> operationMapperProvider) {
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
    this.expenseItemMapperProvider = expenseItemMapperProvider;
    this.operationMapperProvider = operationMapperProvider;
  }

  /**
   * Resolves the twelve providers left to right in field order on each call; an exception from one
   * provider stops the rest from being asked, and no CashOutMapper is constructed.
   */
  @Override
  public CashOutMapper get() {
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), contractMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), attributesMapperProvider.get(), expenseItemMapperProvider.get(), operationMapperProvider.get());
  }

  /**
   * Returns a new factory instance every time, holding the given providers as they are.
   */
  public static CashOutMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewExpenseItemMapper> expenseItemMapperProvider,
      Provider<NewerOperationMapper> operationMapperProvider) {
    return new CashOutMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, contractMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, attributesMapperProvider, expenseItemMapperProvider, operationMapperProvider);
  }

  /**
   * Forwards the mappers by position to CashOutMapper's constructor, so this parameter list has to
   * keep the constructor's order, including expenseItemMapper as the eleventh argument.
   */
  public static CashOutMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewerCounterpartyMapper counterpartyMapper, NewContractMapper contractMapper,
      NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewDocumentAttributesMapper attributesMapper,
      NewExpenseItemMapper expenseItemMapper, NewerOperationMapper operationMapper) {
    return new CashOutMapper(metaMapper, stateMapper, counterpartyMapper, contractMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, attributesMapper, expenseItemMapper, operationMapper);
  }
}
