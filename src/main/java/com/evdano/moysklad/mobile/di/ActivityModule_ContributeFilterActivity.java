/*
 * Dagger module that registers FilterActivity with dagger-android. Its subcomponent factory is
 * keyed by the activity class in the injector map.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFilterActivity {
  private ActivityModule_ContributeFilterActivity() {}

  /**
   * This binding is what maps FilterActivity to the factory below; without it, the class has no
   * injector.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterActivitySubcomponent.Factory builder);

  /**
   * Scoped to ActivityScope, with one subcomponent per injected filter screen.
   */
  @ActivityScope
  @Subcomponent
  public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterActivity> {}
  }
}
