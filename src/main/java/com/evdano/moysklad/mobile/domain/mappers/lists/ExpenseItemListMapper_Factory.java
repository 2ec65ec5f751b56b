/*
 * Dagger Factory that builds ExpenseItemListMapper instances from a provider of
 * NewExpenseItemMapper. Dagger calls get() to obtain each instance, and create and newInstance
 * serve as its static entry points.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseItemListMapper_Factory implements Factory<ExpenseItemListMapper> {
  private final Provider<NewExpenseItemMapper> expenseItemMapperProvider;

  public ExpenseItemListMapper_Factory(
      Provider<NewExpenseItemMapper> expenseItemMapperProvider) {
    this.expenseItemMapperProvider = expenseItemMapperProvider;
  }

  @Override
  public ExpenseItemListMapper get() {
    // Each call asks the provider again. Whether mappers share one NewExpenseItemMapper depends on
    // how that provider is scoped.
    return newInstance(expenseItemMapperProvider.get());
  }

  /**
   * Wraps the provider without calling it; nothing is built until get() runs.
   */
  public static ExpenseItemListMapper_Factory create(
      Provider<NewExpenseItemMapper> expenseItemMapperProvider) {
    return new ExpenseItemListMapper_Factory(expenseItemMapperProvider);
  }

  /**
   * Builds the mapper directly from an existing NewExpenseItemMapper and bypasses the provider.
   */
  public static ExpenseItemListMapper newInstance(NewExpenseItemMapper expenseItemMapper) {
    return new ExpenseItemListMapper(expenseItemMapper);
  }
}
