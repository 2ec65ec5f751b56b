/*
 * Builds CustomerOrderMapper objects for Dagger from thirteen mapper dependencies, each wrapped in
 * a javax.inject Provider. Compared with the cash factories it adds bank-account, store and
 * document-meta mappers and leaves out the operation mapper. The constructor and create() store
 * the providers only. get() resolves all of them in field order and passes the results to
 * newInstance, which calls the CustomerOrderMapper constructor. A new CustomerOrderMapper comes
 * out of every get(), and whether the nested mappers are shared depends on each provider's
 * binding.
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

public final class CustomerOrderMapper_Factory implements Factory<CustomerOrderMapper> {
  /**
   * Thirteen final provider fields, set once and not null-checked; a null provider surfaces as a
   * NullPointerException only inside get().
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewerCounterpartyMapper> counterpartyMapperProvider;

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  private final Provider<NewContractMapper> contractMapperProvider;

  private final Provider<NewStoreMapper> storeMapperProvider;

  private final Provider<NewCurrencyMapper> currencyMapperProvider;

  private final Provider<NewProjectMapper> projectMapperProvider;

  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewGroupMapper> groupMapperProvider;

  /**
   * documentAttributesMapperProvider and documentsMetaMapperProvider fill the last two slots, and
   * these exact names recur in the constructor, get(), create() and newInstance, so renaming or
   * reordering them has to be done in every one of those places.
   */
  private final Provider<NewDocumentAttributesMapper> documentAttributesMapperProvider;

  private final Provider<NewDocumentMetaMapper> documentsMetaMapperProvider;

  /**
   * Stores the thirteen references and calls none of them, so constructing the factory never
   * builds a mapper.
   */
  public CustomerOrderMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> documentAttributesMapperProvider,
      Provider<NewDocumentMetaMapper> documentsMetaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.counterpartyMapperProvider = counterpartyMapperProvider;
    this.bankAccountMapperProvider = bankAccountMapperProvider;
    this.contractMapperProvider = contractMapperProvider;
    this.storeMapperProvider = storeMapperProvider;
    this.currencyMapperProvider = currencyMapperProvider;
    this.projectMapperProvider = projectMapperProvider;
    this.organizationMapperProvider = organizationMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.documentAttributesMapperProvider = documentAttributesMapperProvider;
    this.documentsMetaMapperProvider = documentsMetaMapperProvider;
  }

  /**
   * Java evaluates these arguments left to right, so providers are asked in field order from meta
   * to documents-meta; if one throws, later providers are skipped and no CustomerOrderMapper is
   * built.
   */
  @Override
  public CustomerOrderMapper get() {
    return newInstance(metaMapperProvider.get(), stateMapperProvider.get(), counterpartyMapperProvider.get(), bankAccountMapperProvider.get(), contractMapperProvider.get(), storeMapperProvider.get(), currencyMapperProvider.get(), projectMapperProvider.get(), organizationMapperProvider.get(), employeeMapperProvider.get(), groupMapperProvider.get(), documentAttributesMapperProvider.get(), documentsMetaMapperProvider.get());
  }

  /**
   * Creates a new factory on each call and keeps the given providers as they are.
   */
  public static CustomerOrderMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewerCounterpartyMapper> counterpartyMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<NewStoreMapper> storeMapperProvider,
      Provider<NewCurrencyMapper> currencyMapperProvider,
      Provider<NewProjectMapper> projectMapperProvider,
      Provider<NewOrganizationMapper> organizationMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewDocumentAttributesMapper> documentAttributesMapperProvider,
      Provider<NewDocumentMetaMapper> documentsMetaMapperProvider) {
    return new CustomerOrderMapper_Factory(metaMapperProvider, stateMapperProvider, counterpartyMapperProvider, bankAccountMapperProvider, contractMapperProvider, storeMapperProvider, currencyMapperProvider, projectMapperProvider, organizationMapperProvider, employeeMapperProvider, groupMapperProvider, documentAttributesMapperProvider, documentsMetaMapperProvider);
  }

  /**
   * The single call site of the CustomerOrderMapper constructor; arguments are passed by position,
   * so this parameter order, with bankAccountMapper fourth and storeMapper sixth, must match that
   * constructor.
   */
  public static CustomerOrderMapper newInstance(NewMetaMapper metaMapper, NewStateMapper stateMapper,
      NewerCounterpartyMapper counterpartyMapper, NewBankAccountMapper bankAccountMapper,
      NewContractMapper contractMapper, NewStoreMapper storeMapper,
      NewCurrencyMapper currencyMapper, NewProjectMapper projectMapper,
      NewOrganizationMapper organizationMapper, NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper, NewDocumentAttributesMapper documentAttributesMapper,
      NewDocumentMetaMapper documentsMetaMapper) {
    return new CustomerOrderMapper(metaMapper, stateMapper, counterpartyMapper, bankAccountMapper, contractMapper, storeMapper, currencyMapper, projectMapper, organizationMapper, employeeMapper, groupMapper, documentAttributesMapper, documentsMetaMapper);
  }
}
