/*
 * Hands out the Analytics object made by AnalyticsModule.analytics(), calling that method on each
 * get() without caching.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_AnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  public AnalyticsModule_AnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public Analytics get() {
    return analytics(module);
  }

  public static AnalyticsModule_AnalyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_AnalyticsFactory(module);
  }

  public static Analytics analytics(AnalyticsModule instance) {
    // A null result from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.analytics());
  }
}
