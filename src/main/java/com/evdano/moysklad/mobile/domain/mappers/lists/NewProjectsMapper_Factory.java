/*
 * Dagger Factory producing NewProjectsMapper from a NewProjectMapper provider. Instances come from
 * get() on injection, or from the static create and newInstance helpers.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewProjectsMapper_Factory implements Factory<NewProjectsMapper> {
  private final Provider<NewProjectMapper> projectMapperProvider;

  public NewProjectsMapper_Factory(Provider<NewProjectMapper> projectMapperProvider) {
    this.projectMapperProvider = projectMapperProvider;
  }

  @Override
  public NewProjectsMapper get() {
    // The provider is consulted on every call, so project mapper sharing follows its scope.
    return newInstance(projectMapperProvider.get());
  }

  /**
   * Creates the factory around the provider without invoking it.
   */
  public static NewProjectsMapper_Factory create(
      Provider<NewProjectMapper> projectMapperProvider) {
    return new NewProjectsMapper_Factory(projectMapperProvider);
  }

  /**
   * Builds from a ready NewProjectMapper instead of the provider.
   */
  public static NewProjectsMapper newInstance(NewProjectMapper projectMapper) {
    return new NewProjectsMapper(projectMapper);
  }
}
