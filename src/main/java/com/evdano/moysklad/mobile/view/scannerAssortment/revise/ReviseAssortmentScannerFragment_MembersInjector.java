/*
 * Dagger members injector for ReviseAssortmentScannerFragment, built like the document scanner
 * variant but with a revise-specific presenter factory alongside the same SmartScannerFactory
 * type. Providers are kept from construction; injectMembers calls get() on each once and hands the
 * results to static setters that assign the fragment's package-visible fields.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.revise;

import com.evdano.mobile.atolsmart.SmartScannerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviseAssortmentScannerFragment_MembersInjector implements MembersInjector<ReviseAssortmentScannerFragment> {
  private final Provider<ReviseAssortmentScannerPresenterFactory> presenterFactoryProvider;

  private final Provider<SmartScannerFactory> smartScannerFactoryProvider;

  /**
   * Both providers are stored without checks; a failure in either get() surfaces only when
   * injectMembers runs.
   */
  public ReviseAssortmentScannerFragment_MembersInjector(Provider<ReviseAssortmentScannerPresenterFactory> presenterFactoryProvider, Provider<SmartScannerFactory> smartScannerFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.smartScannerFactoryProvider = smartScannerFactoryProvider;
  }

  public static MembersInjector<ReviseAssortmentScannerFragment> create(Provider<ReviseAssortmentScannerPresenterFactory> presenterFactoryProvider, Provider<SmartScannerFactory> smartScannerFactoryProvider) {
    return new ReviseAssortmentScannerFragment_MembersInjector(presenterFactoryProvider, smartScannerFactoryProvider);
  }

  @Override
  public void injectMembers(ReviseAssortmentScannerFragment instance) {
    // Order is fixed: presenter factory first, then scanner factory.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectSmartScannerFactory(instance, smartScannerFactoryProvider.get());
  }

  public static void injectPresenterFactory(ReviseAssortmentScannerFragment instance, ReviseAssortmentScannerPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectSmartScannerFactory(ReviseAssortmentScannerFragment instance, SmartScannerFactory smartScannerFactory) {
    instance.smartScannerFactory = smartScannerFactory;
  }
}
