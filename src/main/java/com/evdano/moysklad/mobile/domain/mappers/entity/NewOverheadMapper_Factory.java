/*
 * Supplies NewOverheadMapper, which has no dependencies, so create hands out one shared factory
 * and get constructs a new mapper each time.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import dagger.internal.Factory;

public final class NewOverheadMapper_Factory implements Factory<NewOverheadMapper> {
  @Override
  public NewOverheadMapper get() {
    return newInstance();
  }

  public static NewOverheadMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewOverheadMapper newInstance() {
    return new NewOverheadMapper();
  }

  /**
   * INSTANCE is created lazily when create first touches this holder, and only once.
   */
  private static final class InstanceHolder {
    private static final NewOverheadMapper_Factory INSTANCE = new NewOverheadMapper_Factory();
  }
}
