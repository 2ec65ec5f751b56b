/*
 * Dagger module that registers FilterSettingsActivity for dagger-android injection. It declares an
 * ActivityScope subcomponent and adds its factory to the injector map keyed by that class.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.filter.settings.FilterSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeFilterSettingsActivity.FilterSettingsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFilterSettingsActivity {
  private ActivityModule_ContributeFilterSettingsActivity() {}

  /**
   * The exact class is the key, so this entry is found only when the activity's class matches it.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterSettingsActivitySubcomponent.Factory builder);

  /**
   * The subcomponent has no modules of its own and uses only what the parent graph provides.
   */
  @ActivityScope
  @Subcomponent
  public interface FilterSettingsActivitySubcomponent
      extends AndroidInjector<FilterSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterSettingsActivity> {}
  }
}
