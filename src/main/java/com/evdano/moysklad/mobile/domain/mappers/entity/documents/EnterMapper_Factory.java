/*
 * Builds EnterMapper objects from fourteen collaborator mappers, the largest set of the factories
 * here. Beyond the sales return set without bank account, it adds positions and overhead mappers.
 * The constructor or create only stores providers. get resolves each one and forwards the values
 * to newInstance, which calls EnterMapper's constructor. Its argument order starts with meta and
 * state and follows EnterMapper's own parameter list, not the order used by the other factories.
 * Every get produces a new EnterMapper, and no state is shared between calls except what the
 * providers share.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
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
 * Factory extends javax.inject.Provider. An instance of this class therefore serves directly as
 * the Provider of EnterMapper for anything that depends on it.
 */
public final class EnterMapper_Factory implements Factory<EnterMapper> {
  /**
   * The fourteen provider fields are final and written once. None is checked for null, so a
   * missing binding shows up as a NullPointerException inside get.
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewContractMapper> contractMapperProvider;

  private final Provider<NewProjectMapper> projectMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewGroupMapper> groupMapperProvider;

  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  private final Provider<NewStoreMapper> storeMapperProvider;

  /**
   * Provides the same NewDocumentAttributesMapper type that the sales return factory holds under a
   * different field name.
   */
  private final Provider<NewDocumentAttributesMapper> attributesMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  /**
   * This factory holds a positions mapper and a document meta mapper alongside the general meta
   * mapper, as the prepayment factories do.
   */
  private final Provider<NewDocumentPositionsMapper> docPositionsMapperProvider;

  private final Provider<NewDocumentMetaMapper> docMetaMapperProvider;

  /**
   * Overhead mapper is the only collaborator type in these factories that EnterMapper alone
   * requires. It is the last constructor argument.
   */
  private final Provider<NewOverheadMapper> overheadMapperProvider;

  /**
   * Parameters are assigned to same-named fields in the listed order. The order matters only for
   * callers, because get rebuilds the call explicitly.
   */
  public EnterMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewDocumentPositionsMapper> docPositionsMapperProvider,
      Provider<NewDocumentMetaMapper> docMetaMapperProvider,
      Provider<NewOverheadMapper> overheadMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.contractMapperProvider = contractMapperProvider;
    this.projectMapperProvider = projectMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.organizationMapperProvider = organizationMapperProvider;
    this.storeMapperProvider = storeMapperProvider;
    this.attributesMapperProvider = attributesMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
    this.docPositionsMapperProvider = docPositionsMapperProvider;
    this.docMetaMapperProvider = docMetaMapperProvider;
    this.overheadMapperProvider = overheadMapperProvider;
  }

  @Override
  public EnterMapper get() {
    // All fourteen providers are called on each get, left to right from meta to overhead. A
    // failure in any provider aborts the call before EnterMapper's constructor runs, and nothing
    // is cached afterwards.
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), contractMapperProvider.get(), projectMapperProvider.get(), currencyMapperProvider.get(), groupMapperProvider.get(), organizationMapperProvider.get(), storeMapperProvider.get(), attributesMapperProvider.get(), counterpartyMapperProvider.get(), employeeMapperProvider.get(), docPositionsMapperProvider.get(), docMetaMapperProvider.get(), overheadMapperProvider.get());
  }

  /**
   * Static wrapper around the constructor with an identical parameter list. It exists so wiring
   * code can build the factory without calling new.
   */
  public static EnterMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewDocumentAttributesMapper> attributesMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewDocumentPositionsMapper> docPositionsMapperProvider,
      Provider<NewDocumentMetaMapper> docMetaMapperProvider,
      Provider<NewOverheadMapper> overheadMapperProvider) {
    return new EnterMapper_Factory(metaMapperProvider, stateMapperProvider, contractMapperProvider, projectMapperProvider, currencyMapperProvider, groupMapperProvider, organizationMapperProvider, storeMapperProvider, attributesMapperProvider, counterpartyMapperProvider, employeeMapperProvider, docPositionsMapperProvider, docMetaMapperProvider, overheadMapperProvider);
  }

  /**
   * Accepts concrete collaborators directly, bypassing providers, which is useful in tests. get
   * delegates here, so both paths construct EnterMapper identically.
   */
  public static EnterMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewContractMapper contractMapper, NewProjectMapper projectMapper,
      NewCurrencyMapper currencyMapper, NewGroupMapper groupMapper,
      NewOrganizationMapper organizationMapper, NewStoreMapper storeMapper,
      NewDocumentAttributesMapper attributesMapper, NewerCounterpartyMapper counterpartyMapper,
      NewEmployeeMapper employeeMapper, NewDocumentPositionsMapper docPositionsMapper,
      NewDocumentMetaMapper docMetaMapper, NewOverheadMapper overheadMapper) {
    // The fourteen parameter types are all distinct. If EnterMapper's constructor order changes,
    // this call stops compiling instead of silently swapping collaborators.
    return new EnterMapper(metaMapper, stateMapper, contractMapper, projectMapper, currencyMapper, groupMapper, organizationMapper, storeMapper, attributesMapper, counterpartyMapper, employeeMapper, docPositionsMapper, docMetaMapper, overheadMapper);
  }
}
