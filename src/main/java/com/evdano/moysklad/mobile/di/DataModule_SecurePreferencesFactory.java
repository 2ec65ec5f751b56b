/*
 * Supplies SecurePreferences by getting a Context from contextProvider and passing it to
 * DataModule.securePreferences(); the static securePreferences() lets a caller that already has
 * the module and a Context skip the provider.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.common.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_SecurePreferencesFactory implements Factory<SecurePreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_SecurePreferencesFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurePreferences get() {
    // The Context is resolved on each call, and a null SecurePreferences from the module throws
    // NullPointerException in the static method.
    return securePreferences(module, contextProvider.get());
  }

  public static DataModule_SecurePreferencesFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_SecurePreferencesFactory(module, contextProvider);
  }

  public static SecurePreferences securePreferences(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.securePreferences(context));
  }
}
