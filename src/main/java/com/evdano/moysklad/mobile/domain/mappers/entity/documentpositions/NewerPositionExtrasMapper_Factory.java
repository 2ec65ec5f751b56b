/*
 * Supplies NewerPositionExtrasMapper instances to Dagger through one shared factory that holds no
 * state, so each get() call simply builds a new mapper with no dependencies.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions;

import dagger.internal.Factory;

public final class NewerPositionExtrasMapper_Factory implements Factory<NewerPositionExtrasMapper> {
  @Override
  public NewerPositionExtrasMapper get() {
    return newInstance();
  }

  public static NewerPositionExtrasMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewerPositionExtrasMapper newInstance() {
    return new NewerPositionExtrasMapper();
  }

  /**
   * Lazy holder: INSTANCE is created the first time create() touches this class, and JVM class
   * initialization makes that happen once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final NewerPositionExtrasMapper_Factory INSTANCE = new NewerPositionExtrasMapper_Factory();
  }
}
