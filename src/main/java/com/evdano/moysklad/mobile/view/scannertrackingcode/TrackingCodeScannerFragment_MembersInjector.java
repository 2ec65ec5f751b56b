/*
 * Dagger members injector for TrackingCodeScannerFragment that supplies a
 * TrackingScannerPresenterFabric and a SmartScannerFactory. Both providers are captured at
 * construction; injectMembers resolves them in that order, one get() each, and passes the values
 * to static setters that assign the fragment's package-visible fields presenterFabric and
 * smartScannerFactory.
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode;

import com.evdano.mobile.atolsmart.SmartScannerFactory;
import com.evdano.moysklad.mobile.view.scannertrackingcode.presenter.TrackingScannerPresenterFabric;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingCodeScannerFragment_MembersInjector implements MembersInjector<TrackingCodeScannerFragment> {
  /**
   * Its get() runs once per injected fragment, so whether fragments share a fabric follows the
   * binding's scope.
   */
  private final Provider<TrackingScannerPresenterFabric> presenterFabricProvider;

  private final Provider<SmartScannerFactory> smartScannerFactoryProvider;

  public TrackingCodeScannerFragment_MembersInjector(Provider<TrackingScannerPresenterFabric> presenterFabricProvider, Provider<SmartScannerFactory> smartScannerFactoryProvider) {
    this.presenterFabricProvider = presenterFabricProvider;
    this.smartScannerFactoryProvider = smartScannerFactoryProvider;
  }

  public static MembersInjector<TrackingCodeScannerFragment> create(Provider<TrackingScannerPresenterFabric> presenterFabricProvider, Provider<SmartScannerFactory> smartScannerFactoryProvider) {
    return new TrackingCodeScannerFragment_MembersInjector(presenterFabricProvider, smartScannerFactoryProvider);
  }

  @Override
  public void injectMembers(TrackingCodeScannerFragment instance) {
    injectPresenterFabric(instance, presenterFabricProvider.get());
    injectSmartScannerFactory(instance, smartScannerFactoryProvider.get());
  }

  /**
   * Writes presenterFabric directly, overwriting any prior value; must run before the fragment
   * reads the field.
   */
  public static void injectPresenterFabric(TrackingCodeScannerFragment instance, TrackingScannerPresenterFabric presenterFabric) {
    instance.presenterFabric = presenterFabric;
  }

  public static void injectSmartScannerFactory(TrackingCodeScannerFragment instance, SmartScannerFactory smartScannerFactory) {
    instance.smartScannerFactory = smartScannerFactory;
  }
}
