/*
 * Builds MoveMapper instances for Dagger from thirteen javax.inject Providers, one for each mapper
 * that MoveMapper's constructor takes. These include an overhead mapper and a document-meta
 * mapper, with the counterparty mapper third in line. The constructor and create only keep the
 * providers, so nothing is resolved up front. Each get() call draws one value from every provider
 * and hands them to newInstance, which calls the MoveMapper constructor.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for MoveMapper. Its only state is thirteen final provider fields,
 * assigned once.
 */
public final class MoveMapper_Factory implements Factory<MoveMapper> {
  /**
   * Providers are kept instead of resolved mappers, so each get() call resolves every dependency
   * again through its provider.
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

  private final Provider<NewOverheadMapper> overheadMapperProvider;

  private final Provider<NewDocumentMetaMapper> documentMetaMapperProvider;

  /**
   * Assigns the providers as given, with no null checks. A null one surfaces as a
   * NullPointerException on the first get() call.
   */
  public MoveMapper_Factory(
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
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewOverheadMapper> overheadMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider) {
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
    this.overheadMapperProvider = overheadMapperProvider;
    this.documentMetaMapperProvider = documentMetaMapperProvider;
  }

  @Override
  public MoveMapper get() {
    // Resolves each provider exactly once per call, in the order of newInstance's parameters, and
    // returns a new MoveMapper every time. Whether the inner mappers are shared depends on the
    // providers' own behaviour. A provider that throws stops the call before MoveMapper is
    // constructed.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), contractMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), attributesMapperProvider.get(), storeMapperProvider.get(), overheadMapperProvider.get(), documentMetaMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order. It returns a new
   * factory on every call.
   */
  public static MoveMapper_Factory create(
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
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewOverheadMapper> overheadMapperProvider,
      Provider<NewDocumentMetaMapper> documentMetaMapperProvider) {
    return new MoveMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, contractMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, attributesMapperProvider, storeMapperProvider, overheadMapperProvider, documentMetaMapperProvider);
  }

  /**
   * Builds a MoveMapper directly from already-resolved mappers, for callers that do not hold
   * providers. get() delegates here as well.
   */
  public static MoveMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewerCounterpartyMapper counterpartyMapper, NewContractMapper contractMapper,
      NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewDocumentAttributesMapper attributesMapper,
      NewStoreMapper storeMapper, NewOverheadMapper overheadMapper,
      NewDocumentMetaMapper documentMetaMapper) {
    // Passes the thirteen mappers through unchanged and in arrival order. Keep this list, get()
    // and the MoveMapper constructor in step when a parameter is added, removed or reordered.
    return new MoveMapper(metaMapper, stateMapper, counterpartyMapper, contractMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, attributesMapper, storeMapper, overheadMapper, documentMetaMapper);
  }
}
