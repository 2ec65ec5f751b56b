/*
 * Dagger members injector that gives a BarcodeScannerFragment its SmartScannerFactory, the only
 * field it injects. The provider passed at construction is queried once per injectMembers call,
 * and the result is written straight into the package-visible field.
 */
package com.evdano.moysklad.mobile.view.scannerBarcode;

import com.evdano.mobile.atolsmart.SmartScannerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeScannerFragment_MembersInjector
    implements MembersInjector<BarcodeScannerFragment> {
  private final Provider<SmartScannerFactory> smartScannerFactoryProvider;

  public BarcodeScannerFragment_MembersInjector(
      Provider<SmartScannerFactory> smartScannerFactoryProvider) {
    this.smartScannerFactoryProvider = smartScannerFactoryProvider;
  }

  public static MembersInjector<BarcodeScannerFragment> create(
      Provider<SmartScannerFactory> smartScannerFactoryProvider) {
    return new BarcodeScannerFragment_MembersInjector(smartScannerFactoryProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    injectSmartScannerFactory(instance, smartScannerFactoryProvider.get());
  }

  /**
   * Usable without an injector instance; replaces whatever smartScannerFactory the fragment
   * already held.
   */
  public static void injectSmartScannerFactory(
      BarcodeScannerFragment instance,
      SmartScannerFactory smartScannerFactory) {
    instance.smartScannerFactory = smartScannerFactory;
  }
}
