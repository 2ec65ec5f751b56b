/*
 * Creates NewMetaMapper objects with no dependencies; get and newInstance build a new mapper on
 * every call.
 */
package com.evdano.moysklad.mobile.domain.mappers;

import dagger.internal.Factory;

public final class NewMetaMapper_Factory implements Factory<NewMetaMapper> {
  @Override
  public NewMetaMapper get() {
    return newInstance();
  }

  public static NewMetaMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewMetaMapper newInstance() {
    return new NewMetaMapper();
  }

  /**
   * Holder class defers creating the one shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final NewMetaMapper_Factory INSTANCE = new NewMetaMapper_Factory();
  }
}
