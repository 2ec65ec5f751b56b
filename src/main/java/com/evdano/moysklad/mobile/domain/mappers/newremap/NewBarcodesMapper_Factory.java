/*
 * Provides NewBarcodesMapper instances for Dagger; the mapper needs no dependencies, so a single
 * factory object serves every request while each get() still builds a new mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap;

import dagger.internal.Factory;

public final class NewBarcodesMapper_Factory implements Factory<NewBarcodesMapper> {
  @Override
  public NewBarcodesMapper get() {
    return newInstance();
  }

  public static NewBarcodesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewBarcodesMapper newInstance() {
    return new NewBarcodesMapper();
  }

  private static final class InstanceHolder {
    private static final NewBarcodesMapper_Factory INSTANCE = new NewBarcodesMapper_Factory();
  }
}
