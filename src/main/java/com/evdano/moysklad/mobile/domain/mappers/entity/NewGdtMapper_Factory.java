/*
 * Supplies NewGdtMapper, which takes no dependencies, so create returns one shared factory while
 * get builds a new mapper on every call.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import dagger.internal.Factory;

public final class NewGdtMapper_Factory implements Factory<NewGdtMapper> {
  @Override
  public NewGdtMapper get() {
    return newInstance();
  }

  public static NewGdtMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewGdtMapper newInstance() {
    return new NewGdtMapper();
  }

  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE, and
   * class initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final NewGdtMapper_Factory INSTANCE = new NewGdtMapper_Factory();
  }
}
