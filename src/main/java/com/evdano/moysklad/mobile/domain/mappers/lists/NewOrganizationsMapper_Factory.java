/*
 * Dagger Factory producing NewOrganizationsMapper from a NewOrganizationMapper provider. get()
 * handles injection requests, create wraps a provider, and newInstance builds from an existing
 * mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOrganizationsMapper_Factory implements Factory<NewOrganizationsMapper> {
  private final Provider<NewOrganizationMapper> organizationMapperProvider;

  public NewOrganizationsMapper_Factory(
      Provider<NewOrganizationMapper> organizationMapperProvider) {
    this.organizationMapperProvider = organizationMapperProvider;
  }

  @Override
  public NewOrganizationsMapper get() {
    // Each get() asks the provider again, so whether organization mappers are shared is decided by
    // that provider's scope.
    return newInstance(organizationMapperProvider.get());
  }

  /**
   * Stores the provider only; the organization mapper is not requested until get().
   */
  public static NewOrganizationsMapper_Factory create(
      Provider<NewOrganizationMapper> organizationMapperProvider) {
    return new NewOrganizationsMapper_Factory(organizationMapperProvider);
  }

  /**
   * Bypasses the provider and wraps the given organization mapper directly.
   */
  public static NewOrganizationsMapper newInstance(NewOrganizationMapper organizationMapper) {
    return new NewOrganizationsMapper(organizationMapper);
  }
}
