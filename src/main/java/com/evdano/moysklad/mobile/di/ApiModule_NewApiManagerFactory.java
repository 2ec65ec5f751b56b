/*
 * Supplies NewRemoteApiManager objects to the dependency graph by calling
 * ApiModule.newApiManager(); get() and the static newApiManager() both take that one path, and
 * nothing here caches the result.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_NewApiManagerFactory implements Factory<NewRemoteApiManager> {
  private final ApiModule module;

  public ApiModule_NewApiManagerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public NewRemoteApiManager get() {
    return newApiManager(module);
  }

  public static ApiModule_NewApiManagerFactory create(ApiModule module) {
    return new ApiModule_NewApiManagerFactory(module);
  }

  public static NewRemoteApiManager newApiManager(ApiModule instance) {
    // A null from the module method throws NullPointerException here rather than reaching the
    // class being injected.
    return Preconditions.checkNotNullFromProvides(instance.newApiManager());
  }
}
