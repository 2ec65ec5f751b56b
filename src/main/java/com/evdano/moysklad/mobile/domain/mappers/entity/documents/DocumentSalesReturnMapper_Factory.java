/*
 * Supplies DocumentSalesReturnMapper objects, which depend on thirteen collaborator mappers.
 * Compared with the prepayment factories, this one adds contract, store, project, organization,
 * group, bank account and document attributes mappers, and has no positions mapper. The
 * constructor or create stores one Provider per collaborator. get resolves all thirteen and passes
 * them to newInstance, which calls the mapper's constructor in the same order. No instance is
 * kept, so each get yields a new mapper. Collaborator sharing is decided by the providers.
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
 * Because Factory extends Provider, this class can itself be injected as the Provider for
 * DocumentSalesReturnMapper, and construction is deferred until get.
 */
public final class DocumentSalesReturnMapper_Factory implements Factory<DocumentSalesReturnMapper> {
  /**
   * The thirteen fields are final and set once in the constructor. A null provider is not rejected
   * there and only fails when get dereferences it.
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
   * The field named attributeMetadataMapperProvider holds the Provider for
   * NewDocumentAttributesMapper. It fills the tenth slot of the mapper's constructor.
   */
  private final Provider<NewDocumentAttributesMapper> attributeMetadataMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewDocumentMetaMapper> documentMetaMapperProvider;

  /**
   * The parameter order here is the same order that get, create and newInstance use. Each argument
   * is assigned to the field of the same name without any check.
   */
  public DocumentSalesReturnMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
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
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider) {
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
    this.documentMetaMapperProvider = documentMetaMapperProvider;
  }

  @Override
  public DocumentSalesReturnMapper get() {
    // Resolution runs left to right, from meta through document meta. If a provider builds its
    // value eagerly, it is created in this sequence on every get. An exception from any provider
    // aborts the call before the mapper's constructor runs.
    return newInstance(metaMapperProvider.get(), contractMapperProvider.get(), storeMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), bankAccountMapperProvider.get(), attributeMetadataMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), documentMetaMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor. Wiring code that constructs factories for other classes
   * can pass this object on as a Provider.
   */
  public static DocumentSalesReturnMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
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
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider) {
    return new DocumentSalesReturnMapper_Factory(metaMapperProvider, contractMapperProvider, storeMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, bankAccountMapperProvider, attributeMetadataMapperProvider, stateMapperProvider, counterpartyMapperProvider, documentMetaMapperProvider);
  }

  /**
   * Takes already resolved collaborators, so tests or manual wiring can skip providers entirely.
   * get also goes through here, keeping a single place where the constructor argument order is
   * written.
   */
  public static DocumentSalesReturnMapper newInstance(NewMetaMapper metaMapper,
      NewContractMapper contractMapper, NewStoreMapper storeMapper,
      NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewBankAccountMapper bankAccountMapper,
      NewDocumentAttributesMapper attributeMetadataMapper, NewStateMapper stateMapper,
      NewerCounterpartyMapper counterpartyMapper, NewDocumentMetaMapper documentMetaMapper) {
    // The mapper's constructor receives arguments in this exact order. All thirteen parameter
    // types differ, so reordering them without updating the constructor would be a compile error.
    return new DocumentSalesReturnMapper(metaMapper, contractMapper, storeMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, bankAccountMapper, attributeMetadataMapper, stateMapper, counterpartyMapper, documentMetaMapper);
  }
}
