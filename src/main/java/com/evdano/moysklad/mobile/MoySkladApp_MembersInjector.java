/*
 * Fills MoySkladApp's two injected fields from the providers passed to create. injectMembers sets
 * the android injector first and analytics second, each by a direct field write through a static
 * helper. Other code can also call these helpers with values it has already resolved. Nothing is
 * cached here, so whether the same instances come back depends on the providers.
 */
package com.evdano.moysklad.mobile;

import com.evdano.moysklad.mobile.data.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets MoySkladApp's android injector and analytics. Each injectMembers call asks both providers
 * again.
 */
public final class MoySkladApp_MembersInjector implements MembersInjector<MoySkladApp> {
  private final Provider<DispatchingAndroidInjector<Object>> mDispatchingAndroidInjectorProvider;

  private final Provider<Analytics> analyticsProvider;

  public MoySkladApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mDispatchingAndroidInjectorProvider,
      Provider<Analytics> analyticsProvider) {
    this.mDispatchingAndroidInjectorProvider = mDispatchingAndroidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MoySkladApp> create(
      Provider<DispatchingAndroidInjector<Object>> mDispatchingAndroidInjectorProvider,
      Provider<Analytics> analyticsProvider) {
    return new MoySkladApp_MembersInjector(mDispatchingAndroidInjectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MoySkladApp instance) {
    injectMDispatchingAndroidInjector(instance, mDispatchingAndroidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so MoySkladApp.mDispatchingAndroidInjector must stay non-private.
   */
  public static void injectMDispatchingAndroidInjector(
      MoySkladApp instance, DispatchingAndroidInjector<Object> mDispatchingAndroidInjector) {
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjector;
  }

  /**
   * Also a direct field write, so MoySkladApp.analytics must stay non-private too.
   */
  public static void injectAnalytics(MoySkladApp instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
