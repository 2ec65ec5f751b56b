/*
 * Supplies NewerCounterpartyMapper instances for Dagger from seven mapper providers. Each get()
 * takes one value from every provider in a fixed order and passes them to the constructor through
 * newInstance. Both create() and the public constructor only store the providers, so no dependency
 * is resolved before get() runs.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContactPersonMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewerCounterpartyMapper_Factory
    implements Factory<NewerCounterpartyMapper> {
  /**
   * Each field holds a Provider rather than a resolved mapper; whether repeated get() calls
   * receive shared or new dependencies depends on each provider's scope.
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewBankAccountMapper> bankAccountMapperProvider;

  private final Provider<NewStateMapper> stateMapperProvider;

  private final Provider<NewContactPersonMapper> contactPersonMapperProvider;

  private final Provider<NewDocumentAttributesMapper> documentAttributesMapperProvider;

  private final Provider<NewGroupMapper> groupMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  /**
   * The parameter order here matches create() and newInstance(), and newInstance passes its
   * arguments to the NewerCounterpartyMapper constructor in that same order.
   */
  public NewerCounterpartyMapper_Factory(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewContactPersonMapper> contactPersonMapperProvider,
      Provider<NewDocumentAttributesMapper> documentAttributesMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.bankAccountMapperProvider = bankAccountMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.contactPersonMapperProvider = contactPersonMapperProvider;
    this.documentAttributesMapperProvider = documentAttributesMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
  }

  @Override
  public NewerCounterpartyMapper get() {
    // Providers are called in declaration order; if any one of them throws, get() fails and no
    // counterparty mapper is built.
    return newInstance(
        metaMapperProvider.get(),
        bankAccountMapperProvider.get(),
        stateMapperProvider.get(),
        contactPersonMapperProvider.get(),
        documentAttributesMapperProvider.get(),
        groupMapperProvider.get(),
        employeeMapperProvider.get());
  }

  /**
   * Static factory method that wraps the seven providers in a new factory object and calls none of
   * them.
   */
  public static NewerCounterpartyMapper_Factory create(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewBankAccountMapper> bankAccountMapperProvider,
      Provider<NewStateMapper> stateMapperProvider,
      Provider<NewContactPersonMapper> contactPersonMapperProvider,
      Provider<NewDocumentAttributesMapper> documentAttributesMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider) {
    return new NewerCounterpartyMapper_Factory(
        metaMapperProvider,
        bankAccountMapperProvider,
        stateMapperProvider,
        contactPersonMapperProvider,
        documentAttributesMapperProvider,
        groupMapperProvider,
        employeeMapperProvider);
  }

  /**
   * Builds the mapper from dependencies that are already resolved and hands them to the
   * constructor in the same order, so an instance can be made without going through providers.
   */
  public static NewerCounterpartyMapper newInstance(
      NewMetaMapper metaMapper,
      NewBankAccountMapper bankAccountMapper,
      NewStateMapper stateMapper,
      NewContactPersonMapper contactPersonMapper,
      NewDocumentAttributesMapper documentAttributesMapper,
      NewGroupMapper groupMapper,
      NewEmployeeMapper employeeMapper) {
    return new NewerCounterpartyMapper(
        metaMapper,
        bankAccountMapper,
        stateMapper,
        contactPersonMapper,
        documentAttributesMapper,
        groupMapper,
        employeeMapper);
  }
}
