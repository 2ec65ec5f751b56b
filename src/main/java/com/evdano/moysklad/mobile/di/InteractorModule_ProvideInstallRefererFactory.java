/*
 * Supplies an InstallReferrerClient by resolving a Context from its single provider and passing it
 * to InteractorModule.provideInstallReferer. The static provideInstallReferer wraps the module
 * call in a null check, and get() goes through it on every call, with nothing cached here.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see InteractorModule#provideInstallReferer
 */
public final class InteractorModule_ProvideInstallRefererFactory implements Factory<InstallReferrerClient> {
  private final InteractorModule module;

  private final Provider<Context> contextProvider;

  public InteractorModule_ProvideInstallRefererFactory(InteractorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerClient get() {
    // The context is fetched anew on each call, so the module sees whatever the context provider
    // returns at that moment.
    return provideInstallReferer(module, contextProvider.get());
  }

  public static InteractorModule_ProvideInstallRefererFactory create(InteractorModule module,
      Provider<Context> contextProvider) {
    return new InteractorModule_ProvideInstallRefererFactory(module, contextProvider);
  }

  public static InstallReferrerClient provideInstallReferer(InteractorModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException here instead of reaching
    // callers as a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallReferer(context));
  }
}
