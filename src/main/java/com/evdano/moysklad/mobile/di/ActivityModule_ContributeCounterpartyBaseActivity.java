/*
 * Dagger module that registers CounterpartyBaseActivity for dagger-android injection. The
 * activity's subcomponent factory is placed in the class-keyed injector map, and each injection
 * creates a new subcomponent.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeCounterpartyBaseActivity.CounterpartyBaseActivitySubcomponent.class)
public abstract class ActivityModule_ContributeCounterpartyBaseActivity {
  private ActivityModule_ContributeCounterpartyBaseActivity() {}

  /**
   * The lookup is by exact class, so only CounterpartyBaseActivity itself resolves to this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CounterpartyBaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CounterpartyBaseActivitySubcomponent.Factory builder);

  /**
   * ActivityScope instances are shared only within one subcomponent, so within one activity.
   */
  @ActivityScope
  @Subcomponent
  public interface CounterpartyBaseActivitySubcomponent
      extends AndroidInjector<CounterpartyBaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CounterpartyBaseActivity> {}
  }
}
