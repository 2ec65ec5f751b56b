/*
 * Dagger members injector for DocumentAssortmentScannerFragment that fills two fields, the
 * presenter factory and the SmartScannerFactory, from providers given at construction.
 * injectMembers resolves each provider once and routes the values through the static setters,
 * which write the package-visible fields directly and can also be called on their own.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.document;

import com.evdano.mobile.atolsmart.SmartScannerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentAssortmentScannerFragment_MembersInjector implements MembersInjector<DocumentAssortmentScannerFragment> {
  private final Provider<DocumentAssortmentScannerPresenterFactory> presenterFactoryProvider;

  private final Provider<SmartScannerFactory> smartScannerFactoryProvider;

  public DocumentAssortmentScannerFragment_MembersInjector(Provider<DocumentAssortmentScannerPresenterFactory> presenterFactoryProvider, Provider<SmartScannerFactory> smartScannerFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.smartScannerFactoryProvider = smartScannerFactoryProvider;
  }

  public static MembersInjector<DocumentAssortmentScannerFragment> create(Provider<DocumentAssortmentScannerPresenterFactory> presenterFactoryProvider, Provider<SmartScannerFactory> smartScannerFactoryProvider) {
    return new DocumentAssortmentScannerFragment_MembersInjector(presenterFactoryProvider, smartScannerFactoryProvider);
  }

  @Override
  public void injectMembers(DocumentAssortmentScannerFragment instance) {
    // The presenter factory is set before the scanner factory, and both are in place when
    // injectMembers returns, so the fragment must not read either field before injection.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectSmartScannerFactory(instance, smartScannerFactoryProvider.get());
  }

  public static void injectPresenterFactory(DocumentAssortmentScannerFragment instance, DocumentAssortmentScannerPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  /**
   * Overwrites any smartScannerFactory value the instance already held.
   */
  public static void injectSmartScannerFactory(DocumentAssortmentScannerFragment instance, SmartScannerFactory smartScannerFactory) {
    instance.smartScannerFactory = smartScannerFactory;
  }
}
