/*
 * Builds CashInMapper objects for Dagger from eleven mapper dependencies, each held behind a
 * javax.inject Provider. The constructor, or create(), only records the providers. Nothing is
 * resolved until get() runs: it pulls one value from every provider and passes them to
 * newInstance, which calls the CashInMapper constructor. newInstance can also be called directly
 * with ready mapper objects, skipping the providers. Each get() constructs a new CashInMapper,
 * while whether the nested mappers are shared between calls depends on how each provider was
 * bound.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashInMapper_Factory implements Factory<CashInMapper> {
  /**
   * All eleven provider fields are final and set once in the constructor without null checks, so a
   * null provider shows up only as a NullPointerException when get() dereferences it.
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

  private final Provider<NewerOperationMapper> operationMapperProvider;

  /**
   * Only stores references and calls no provider, so creating the factory never builds a mapper or
   * any of its dependencies.
   */
  public CashInMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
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
    this.operationMapperProvider = operationMapperProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order; if one
   * throws, the providers after it are never called and no CashInMapper is built.
   */
  @Override
  public CashInMapper get() {
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), contractMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), attributesMapperProvider.get(), operationMapperProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a shared one; factories built from the same
   * providers still receive whatever those providers hand out.
   */
  public static CashInMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewerOperationMapper> operationMapperProvider) {
    return new CashInMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, contractMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, attributesMapperProvider, operationMapperProvider);
  }

  /**
   * Arguments go positionally to CashInMapper's constructor, so this parameter order must match
   * it; adding a dependency means changing the fields, constructor, get(), create() and this
   * method together.
   */
  public static CashInMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewerCounterpartyMapper counterpartyMapper, NewContractMapper contractMapper,
      NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewDocumentAttributesMapper attributesMapper,
      NewerOperationMapper operationMapper) {
    return new CashInMapper(metaMapper, stateMapper, counterpartyMapper, contractMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, attributesMapper, operationMapper);
  }
}
