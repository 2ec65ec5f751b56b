/*
 * Builds DocumentTemplateMapper instances for Dagger from sixteen mapper providers. The providers
 * are stored once, by the constructor or through create, and each get call asks every provider for
 * its current mapper and hands all sixteen to newInstance, which calls the DocumentTemplateMapper
 * constructor. Whether repeated get calls share mapper objects depends only on what the supplied
 * providers return, since the factory itself caches nothing. newInstance can also be called
 * directly with ready mappers, bypassing the providers.
 */
package com.evdano.moysklad.mobile.domain.mappers;

import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides its provider fields, which are all final, so one factory can serve any
 * number of get calls.
 */
public final class DocumentTemplateMapper_Factory implements Factory<DocumentTemplateMapper> {
  /**
   * One provider per DocumentTemplateMapper dependency; the fields are read only in get and never
   * reassigned after the constructor.
   */
  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewContractMapper> contractMapperProvider;

  private final Provider<NewStoreMapper> storeMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewProjectMapper> projectMapperProvider;

  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewGroupMapper> groupMapperProvider;

  /**
   * Holds NewDocumentAttributesMapper values despite the attributeMetadata name; it fills the
   * tenth argument slot in get and newInstance.
   */
  private final Provider<NewDocumentAttributesMapper> attributeMetadataMapperProvider;

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  private final Provider<NewDocumentPositionsMapper> positionsMapperProvider;

  private final Provider<NewerOperationMapper> operationMapperProvider;

  private final Provider<NewExpenseItemMapper> expenseItemMapperProvider;

  private final Provider<NewOverheadMapper> overheadMapperProvider;

  /**
   * Last dependency, matching the sixteenth constructor parameter of DocumentTemplateMapper.
   */
  private final Provider<NewDocumentMetaMapper> documentMetaMapperProvider;

  /**
   * Stores the providers without calling them, so no mapper is created until get runs; a null
   * provider is accepted here and only fails when get dereferences it.
   */
  public DocumentTemplateMapper_Factory(Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributeMetadataMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewDocumentPositionsMapper> positionsMapperProvider,
      Provider<NewerOperationMapper> operationMapperProvider,
      Provider<NewExpenseItemMapper> expenseItemMapperProvider,
      Provider<NewOverheadMapper> overheadMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider) {
    // Plain assignments in parameter order; each field keeps the exact provider object the caller
    // passed.
    this.stateMapperProvider = stateMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.contractMapperProvider = contractMapperProvider;
    this.storeMapperProvider = storeMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.projectMapperProvider = projectMapperProvider;
    this.organizationMapperProvider = organizationMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.attributeMetadataMapperProvider = attributeMetadataMapperProvider;
    this.bankAccountMapperProvider = bankAccountMapperProvider;
    this.positionsMapperProvider = positionsMapperProvider;
    this.operationMapperProvider = operationMapperProvider;
    this.expenseItemMapperProvider = expenseItemMapperProvider;
    this.overheadMapperProvider = overheadMapperProvider;
    this.documentMetaMapperProvider = documentMetaMapperProvider;
  }

  /**
   * Each call resolves all sixteen providers in field order, state first and documentMeta last,
   * and returns a new DocumentTemplateMapper built from those values.
   */
  @Override
  public DocumentTemplateMapper get() {
    // Provider.get calls run left to right here, so side effects or failures in an earlier
    // provider happen before later ones are asked; an exception from any provider aborts the whole
    // build.
    return newInstance(stateMapperProvider.get(), counterpartyMapperProvider.get(), contractMapperProvider.get(), storeMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), attributeMetadataMapperProvider.get(), bankAccountMapperProvider.get(), positionsMapperProvider.get(), operationMapperProvider.get(), expenseItemMapperProvider.get(), overheadMapperProvider.get(), documentMetaMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, taking the same sixteen providers in
   * the same order; it returns a new factory on every call rather than a shared one.
   */
  public static DocumentTemplateMapper_Factory create(
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> attributeMetadataMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewDocumentPositionsMapper> positionsMapperProvider,
      Provider<NewerOperationMapper> operationMapperProvider,
      Provider<NewExpenseItemMapper> expenseItemMapperProvider,
      Provider<NewOverheadMapper> overheadMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider) {
    return new DocumentTemplateMapper_Factory(stateMapperProvider, counterpartyMapperProvider, contractMapperProvider, storeMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, attributeMetadataMapperProvider, bankAccountMapperProvider, positionsMapperProvider, operationMapperProvider, expenseItemMapperProvider, overheadMapperProvider, documentMetaMapperProvider);
  }

  /**
   * Builds the mapper from already-resolved dependencies, without providers; callers must pass the
   * sixteen mappers in this exact order, which is the order get uses.
   */
  public static DocumentTemplateMapper newInstance(NewStateMapper stateMapper,
      NewerCounterpartyMapper counterpartyMapper, NewContractMapper contractMapper,
      NewStoreMapper storeMapper, NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewDocumentAttributesMapper attributeMetadataMapper,
      NewBankAccountMapper bankAccountMapper, NewDocumentPositionsMapper positionsMapper,
      NewerOperationMapper operationMapper, NewExpenseItemMapper expenseItemMapper,
      NewOverheadMapper overheadMapper, NewDocumentMetaMapper documentMetaMapper) {
    // Arguments go positionally to the DocumentTemplateMapper constructor, so changing that
    // constructor's parameter list means updating this call, get and create together.
    return new DocumentTemplateMapper(stateMapper, counterpartyMapper, contractMapper, storeMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, attributeMetadataMapper, bankAccountMapper, positionsMapper, operationMapper, expenseItemMapper, overheadMapper, documentMetaMapper);
  }
}
