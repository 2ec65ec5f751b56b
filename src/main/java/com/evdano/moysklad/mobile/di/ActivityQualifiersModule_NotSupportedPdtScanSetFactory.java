/*
 * Supplies the set of activity classes returned by
 * ActivityQualifiersModule.notSupportedPdtScanSet(). It holds the module instance and calls that
 * method on each get().
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.view.base.BaseAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import kotlin.reflect.KClass;

public final class ActivityQualifiersModule_NotSupportedPdtScanSetFactory implements Factory<Set<KClass<? extends BaseAppActivity>>> {
  private final ActivityQualifiersModule module;

  public ActivityQualifiersModule_NotSupportedPdtScanSetFactory(ActivityQualifiersModule module) {
    this.module = module;
  }

  @Override
  public Set<KClass<? extends BaseAppActivity>> get() {
    // Nothing is cached here: every get() calls the module method again, so whether callers share
    // one set depends on that method.
    return notSupportedPdtScanSet(module);
  }

  public static ActivityQualifiersModule_NotSupportedPdtScanSetFactory create(
      ActivityQualifiersModule module) {
    return new ActivityQualifiersModule_NotSupportedPdtScanSetFactory(module);
  }

  /**
   * Static form usable with a module already at hand, without building this factory.
   */
  public static Set<KClass<? extends BaseAppActivity>> notSupportedPdtScanSet(
      ActivityQualifiersModule instance) {
    // Throws instead of returning null when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.notSupportedPdtScanSet());
  }
}
