/*
 * Dagger module that registers BarcodeScannerActivity with dagger-android. Its subcomponent
 * factory is added to the injector map keyed by the activity class, and injecting the activity
 * builds a fresh subcomponent from it.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeBarcodeScannerActivity.BarcodeScannerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeBarcodeScannerActivity {
  private ActivityModule_ContributeBarcodeScannerActivity() {}

  /**
   * The factory parameter is the subcomponent's own Factory, exposed under the generic
   * AndroidInjector.Factory type the map holds.
   */
  @Binds
  @IntoMap
  @ClassKey(BarcodeScannerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BarcodeScannerActivitySubcomponent.Factory builder);

  /**
   * There are no extra modules, so the activity receives only bindings visible from the parent
   * component.
   */
  @ActivityScope
  @Subcomponent
  public interface BarcodeScannerActivitySubcomponent
      extends AndroidInjector<BarcodeScannerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BarcodeScannerActivity> {}
  }
}
