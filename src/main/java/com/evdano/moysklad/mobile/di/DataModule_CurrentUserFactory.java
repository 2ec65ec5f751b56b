/*
 * Supplies CurrentUser by calling DataModule.currentUser() on the stored module each time get()
 * runs, with no arguments and no caching in this class.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.model.CurrentUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_CurrentUserFactory implements Factory<CurrentUser> {
  private final DataModule module;

  public DataModule_CurrentUserFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CurrentUser get() {
    return currentUser(module);
  }

  public static DataModule_CurrentUserFactory create(DataModule module) {
    return new DataModule_CurrentUserFactory(module);
  }

  public static CurrentUser currentUser(DataModule instance) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.currentUser());
  }
}
