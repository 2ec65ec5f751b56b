/*
 * Supplies FirebasePerformance by calling AnalyticsModule.firebasePerformanceMonitor() on every
 * get(). Whether the same instance comes back each time is up to that method.
 */
package com.evdano.moysklad.mobile.di;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_FirebasePerformanceMonitorFactory implements Factory<FirebasePerformance> {
  private final AnalyticsModule module;

  public AnalyticsModule_FirebasePerformanceMonitorFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebasePerformance get() {
    return firebasePerformanceMonitor(module);
  }

  public static AnalyticsModule_FirebasePerformanceMonitorFactory create(AnalyticsModule module) {
    return new AnalyticsModule_FirebasePerformanceMonitorFactory(module);
  }

  public static FirebasePerformance firebasePerformanceMonitor(AnalyticsModule instance) {
    // Fails with an exception when the module method returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.firebasePerformanceMonitor());
  }
}
