/*
 * Supplies AppPreferences: get() asks contextProvider for a Context and passes it to
 * DataModule.appPreferences(), while the static appPreferences() serves callers that already hold
 * both a Context and the module.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.common.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_AppPreferencesFactory implements Factory<AppPreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_AppPreferencesFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    // Each call fetches a fresh Context and calls the module again; this class keeps no
    // AppPreferences of its own.
    return appPreferences(module, contextProvider.get());
  }

  public static DataModule_AppPreferencesFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_AppPreferencesFactory(module, contextProvider);
  }

  public static AppPreferences appPreferences(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.appPreferences(context));
  }
}
