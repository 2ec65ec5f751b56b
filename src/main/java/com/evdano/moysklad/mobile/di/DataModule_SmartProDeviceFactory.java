/*
 * Supplies SmartScannerFactory by collecting two inputs, a Context and a DeviceType, from their
 * providers and passing both to DataModule.smartProDevice(). Neither input is held by this class;
 * both are fetched again on every get(), so each call gives the module whatever the providers
 * return at that moment.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.mobile.atolsmart.DeviceType;
import com.evdano.mobile.atolsmart.SmartScannerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_SmartProDeviceFactory implements Factory<SmartScannerFactory> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  public DataModule_SmartProDeviceFactory(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<DeviceType> deviceTypeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public SmartScannerFactory get() {
    // Java evaluates the arguments left to right, so the Context is requested before the
    // DeviceType; if either provider throws, the module method is never called.
    return smartProDevice(module, contextProvider.get(), deviceTypeProvider.get());
  }

  public static DataModule_SmartProDeviceFactory create(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<DeviceType> deviceTypeProvider) {
    return new DataModule_SmartProDeviceFactory(module, contextProvider, deviceTypeProvider);
  }

  public static SmartScannerFactory smartProDevice(
      DataModule instance, Context context, DeviceType deviceType) {
    // A null SmartScannerFactory throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.smartProDevice(context, deviceType));
  }
}
