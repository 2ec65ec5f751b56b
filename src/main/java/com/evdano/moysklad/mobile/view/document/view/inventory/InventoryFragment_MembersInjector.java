/*
 * Sets InventoryFragment's presenterFactory field for Dagger, taking a value from the provider
 * each time injectMembers runs.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryFragment_MembersInjector implements MembersInjector<InventoryFragment> {
  private final Provider<InventoryPresenterFactory> presenterFactoryProvider;

  public InventoryFragment_MembersInjector(
      Provider<InventoryPresenterFactory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<InventoryFragment> create(
      Provider<InventoryPresenterFactory> presenterFactoryProvider) {
    return new InventoryFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(InventoryFragment instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so presenterFactory must be accessible from this package and not
   * private.
   */
  public static void injectPresenterFactory(InventoryFragment instance,
      InventoryPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
