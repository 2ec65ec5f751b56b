/*
 * Dagger module that makes GoodBaseActivity injectable via dagger-android. The activity's
 * subcomponent factory is bound into the injector map under its class.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeGoodBaseActivity.GoodBaseActivitySubcomponent.class)
public abstract class ActivityModule_ContributeGoodBaseActivity {
  private ActivityModule_ContributeGoodBaseActivity() {}

  /**
   * The Factory is exposed as the wildcard AndroidInjector.Factory type the map expects.
   */
  @Binds
  @IntoMap
  @ClassKey(GoodBaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GoodBaseActivitySubcomponent.Factory builder);

  /**
   * Each injection builds a new ActivityScope subcomponent, so scoped objects are not shared
   * between activities.
   */
  @ActivityScope
  @Subcomponent
  public interface GoodBaseActivitySubcomponent extends AndroidInjector<GoodBaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoodBaseActivity> {}
  }
}
