/*
 * Dagger module that makes AssortmentScannerActivity injectable through dagger-android. It
 * declares an activity-scoped subcomponent and binds its factory into the class-keyed injector
 * map.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScannerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeAssortmentScannerActivity.AssortmentScannerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAssortmentScannerActivity {
  /**
   * The private constructor stops instantiation; Dagger only reads the abstract declarations.
   */
  private ActivityModule_ContributeAssortmentScannerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AssortmentScannerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AssortmentScannerActivitySubcomponent.Factory builder);

  /**
   * ActivityScope ties scoped objects to one subcomponent, and so to one scanner activity
   * instance.
   */
  @ActivityScope
  @Subcomponent
  public interface AssortmentScannerActivitySubcomponent
      extends AndroidInjector<AssortmentScannerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AssortmentScannerActivity> {}
  }
}
