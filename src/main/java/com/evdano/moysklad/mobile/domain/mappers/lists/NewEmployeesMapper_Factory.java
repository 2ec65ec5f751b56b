/*
 * Dagger Factory producing NewEmployeesMapper from a NewEmployeeMapper provider. Injection goes
 * through get(), and create and newInstance are its static entry points.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewEmployeesMapper_Factory implements Factory<NewEmployeesMapper> {
  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  public NewEmployeesMapper_Factory(Provider<NewEmployeeMapper> employeeMapperProvider) {
    this.employeeMapperProvider = employeeMapperProvider;
  }

  @Override
  public NewEmployeesMapper get() {
    // A fresh provider lookup on every call; sharing of the NewEmployeeMapper depends on the
    // provider's scope.
    return newInstance(employeeMapperProvider.get());
  }

  /**
   * Builds the factory without touching the provider.
   */
  public static NewEmployeesMapper_Factory create(
      Provider<NewEmployeeMapper> employeeMapperProvider) {
    return new NewEmployeesMapper_Factory(employeeMapperProvider);
  }

  /**
   * Constructs directly from a given mapper, with no provider involved.
   */
  public static NewEmployeesMapper newInstance(NewEmployeeMapper employeeMapper) {
    return new NewEmployeesMapper(employeeMapper);
  }
}
