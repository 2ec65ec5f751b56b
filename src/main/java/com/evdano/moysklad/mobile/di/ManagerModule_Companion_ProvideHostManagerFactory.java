/*
 * Supplies a concrete HostManager, not an interface, built from an API manager and an Analytics
 * instance. Unlike the interactor factories, it holds no module object: the static
 * provideHostManager calls ManagerModule.Companion.provideHostManager directly and rejects a null
 * result. get() resolves both providers and delegates to that static method each time it is
 * called.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.data.managers.hostmanager.HostManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see ManagerModule.Companion#provideHostManager
 */
public final class ManagerModule_Companion_ProvideHostManagerFactory implements Factory<HostManager> {
  private final Provider<NewRemoteApiManager> newApiManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public ManagerModule_Companion_ProvideHostManagerFactory(
      Provider<NewRemoteApiManager> newApiManagerProvider, Provider<Analytics> analyticsProvider) {
    this.newApiManagerProvider = newApiManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HostManager get() {
    // The API manager is resolved before analytics; neither is cached, so a second get() asks both
    // providers again.
    return provideHostManager(newApiManagerProvider.get(), analyticsProvider.get());
  }

  public static ManagerModule_Companion_ProvideHostManagerFactory create(
      Provider<NewRemoteApiManager> newApiManagerProvider, Provider<Analytics> analyticsProvider) {
    return new ManagerModule_Companion_ProvideHostManagerFactory(newApiManagerProvider, analyticsProvider);
  }

  public static HostManager provideHostManager(NewRemoteApiManager newApiManager,
      Analytics analytics) {
    // The call is made through the Companion object's member, which is why no ManagerModule
    // instance is needed or stored in this class.
    return Preconditions.checkNotNullFromProvides(ManagerModule.Companion.provideHostManager(newApiManager, analytics));
  }
}
