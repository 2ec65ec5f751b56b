/*
 * Supplies StoresMapper instances for Dagger, taking a NewStoreMapper from its provider on each
 * get() and passing it to the StoresMapper constructor through newInstance.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoresMapper_Factory implements Factory<StoresMapper> {
  private final Provider<NewStoreMapper> storeMapperProvider;

  public StoresMapper_Factory(Provider<NewStoreMapper> storeMapperProvider) {
    this.storeMapperProvider = storeMapperProvider;
  }

  @Override
  public StoresMapper get() {
    return newInstance(storeMapperProvider.get());
  }

  public static StoresMapper_Factory create(Provider<NewStoreMapper> storeMapperProvider) {
    return new StoresMapper_Factory(storeMapperProvider);
  }

  /**
   * Builds a StoresMapper directly from a NewStoreMapper the caller already holds, without going
   * through the provider.
   */
  public static StoresMapper newInstance(NewStoreMapper storeMapper) {
    return new StoresMapper(storeMapper);
  }
}
