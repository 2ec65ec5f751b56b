/*
 * Supplies a PdtEditTextProcessorInitializer by passing three inputs to
 * PdtModule.smartProEditTextProcessor: a SmartScannerFactory, a set of activity classes and a
 * DeviceType. The providers are held unresolved until get(), which asks them in parameter order
 * and delegates to the static method of the same name. That static method rejects a null result
 * from the module.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.mobile.atolsmart.DeviceType;
import com.evdano.mobile.atolsmart.SmartScannerFactory;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.utils.PdtEditTextProcessorInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import kotlin.reflect.KClass;

/**
 * @see PdtModule#smartProEditTextProcessor
 */
public final class PdtModule_SmartProEditTextProcessorFactory implements Factory<PdtEditTextProcessorInitializer> {
  private final PdtModule module;

  private final Provider<SmartScannerFactory> scannerFactoryProvider;

  /**
   * A set of Kotlin KClass references to BaseAppActivity subtypes. It is handed to the module
   * whole, so whatever the set provider returns, including an empty set, reaches the module
   * unchanged.
   */
  private final Provider<Set<KClass<? extends BaseAppActivity>>> notSupportedPdtScanSetProvider;

  /**
   * The device type comes from its own provider rather than being fixed here, so the module
   * receives whichever DeviceType the graph binds.
   */
  private final Provider<DeviceType> smartDeviceTypeProvider;

  public PdtModule_SmartProEditTextProcessorFactory(PdtModule module,
      Provider<SmartScannerFactory> scannerFactoryProvider,
      Provider<Set<KClass<? extends BaseAppActivity>>> notSupportedPdtScanSetProvider,
      Provider<DeviceType> smartDeviceTypeProvider) {
    this.module = module;
    this.scannerFactoryProvider = scannerFactoryProvider;
    this.notSupportedPdtScanSetProvider = notSupportedPdtScanSetProvider;
    this.smartDeviceTypeProvider = smartDeviceTypeProvider;
  }

  @Override
  public PdtEditTextProcessorInitializer get() {
    // Resolves the scanner factory, then the class set, then the device type; an exception from
    // one skips those after it. Each call invokes the module anew.
    return smartProEditTextProcessor(module, scannerFactoryProvider.get(), notSupportedPdtScanSetProvider.get(), smartDeviceTypeProvider.get());
  }

  public static PdtModule_SmartProEditTextProcessorFactory create(PdtModule module,
      Provider<SmartScannerFactory> scannerFactoryProvider,
      Provider<Set<KClass<? extends BaseAppActivity>>> notSupportedPdtScanSetProvider,
      Provider<DeviceType> smartDeviceTypeProvider) {
    return new PdtModule_SmartProEditTextProcessorFactory(module, scannerFactoryProvider, notSupportedPdtScanSetProvider, smartDeviceTypeProvider);
  }

  /**
   * Usable with ready-made arguments instead of providers; its only addition to the module call is
   * the non-null check on the returned initializer.
   */
  public static PdtEditTextProcessorInitializer smartProEditTextProcessor(PdtModule instance,
      SmartScannerFactory scannerFactory,
      Set<KClass<? extends BaseAppActivity>> notSupportedPdtScanSet,
      DeviceType smartDeviceType) {
    return Preconditions.checkNotNullFromProvides(instance.smartProEditTextProcessor(scannerFactory, notSupportedPdtScanSet, smartDeviceType));
  }
}
