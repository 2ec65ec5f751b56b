/*
 * Produces IAlertManager instances by taking a Context from the stored provider and passing it to
 * AlertModule.alertManager. get() and the static helper follow the same path, and the helper
 * serves when a Context is already at hand.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertModule_AlertManagerFactory implements Factory<IAlertManager> {
  private final AlertModule module;

  private final Provider<Context> contextProvider;

  public AlertModule_AlertManagerFactory(AlertModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAlertManager get() {
    // The provider is queried on every call, before the module method runs, and nothing is cached.
    return alertManager(module, contextProvider.get());
  }

  public static AlertModule_AlertManagerFactory create(AlertModule module,
      Provider<Context> contextProvider) {
    return new AlertModule_AlertManagerFactory(module, contextProvider);
  }

  public static IAlertManager alertManager(AlertModule instance, Context context) {
    // A null result from the module method ends in an exception here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.alertManager(context));
  }
}
