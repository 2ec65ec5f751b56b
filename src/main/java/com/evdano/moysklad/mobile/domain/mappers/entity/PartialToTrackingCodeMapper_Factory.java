/*
 * Supplies PartialToTrackingCodeMapper, which takes no dependencies, so create returns one shared
 * factory and get builds a new mapper each time.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import dagger.internal.Factory;

public final class PartialToTrackingCodeMapper_Factory implements Factory<PartialToTrackingCodeMapper> {
  @Override
  public PartialToTrackingCodeMapper get() {
    return newInstance();
  }

  public static PartialToTrackingCodeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartialToTrackingCodeMapper newInstance() {
    return new PartialToTrackingCodeMapper();
  }

  /**
   * The holder class creates the single factory on first access to INSTANCE, relying on class
   * initialization to run only once.
   */
  private static final class InstanceHolder {
    private static final PartialToTrackingCodeMapper_Factory INSTANCE = new PartialToTrackingCodeMapper_Factory();
  }
}
