/*
 * Dagger factory for FoundAssortmentsReviseMapper, which needs no dependencies, so get() and
 * newInstance() just call its no-argument constructor and return a new mapper per call.
 */
package com.evdano.moysklad.mobile.domain.mappers.scanner;

import dagger.internal.Factory;

public final class FoundAssortmentsReviseMapper_Factory
    implements Factory<FoundAssortmentsReviseMapper> {
  @Override
  public FoundAssortmentsReviseMapper get() {
    return newInstance();
  }

  public static FoundAssortmentsReviseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FoundAssortmentsReviseMapper newInstance() {
    return new FoundAssortmentsReviseMapper();
  }

  /**
   * The JVM initializes this holder once, on first access, so every create() call returns the same
   * factory.
   */
  private static final class InstanceHolder {
    private static final FoundAssortmentsReviseMapper_Factory INSTANCE =
        new FoundAssortmentsReviseMapper_Factory();
  }
}
