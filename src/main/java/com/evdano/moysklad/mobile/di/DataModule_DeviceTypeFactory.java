/*
 * Supplies the DeviceType from DataModule.deviceType(); get() and the static deviceType() both
 * call that method, and a null result throws NullPointerException.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.mobile.atolsmart.DeviceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_DeviceTypeFactory implements Factory<DeviceType> {
  private final DataModule module;

  public DataModule_DeviceTypeFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DeviceType get() {
    // Nothing is cached here, so each call asks the module again.
    return deviceType(module);
  }

  public static DataModule_DeviceTypeFactory create(DataModule module) {
    return new DataModule_DeviceTypeFactory(module);
  }

  public static DeviceType deviceType(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.deviceType());
  }
}
