/*
 * Creates TrackingCodesMapper instances for Dagger; it has no dependencies, so one shared factory
 * object is enough.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import dagger.internal.Factory;

public final class TrackingCodesMapper_Factory implements Factory<TrackingCodesMapper> {
  @Override
  public TrackingCodesMapper get() {
    return newInstance();
  }

  public static TrackingCodesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackingCodesMapper newInstance() {
    return new TrackingCodesMapper();
  }

  /**
   * The holder class creates that single factory the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final TrackingCodesMapper_Factory INSTANCE = new TrackingCodesMapper_Factory();
  }
}
