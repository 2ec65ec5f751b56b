/*
 * Dagger module that makes AccountEditorActivity injectable through dagger-android. It declares a
 * subcomponent for the activity and registers that subcomponent's factory in the injector map
 * under the activity's class.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.account.AccountEditorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeAccountEditorActivity.AccountEditorActivitySubcomponent.class)
public abstract class ActivityModule_ContributeAccountEditorActivity {
  private ActivityModule_ContributeAccountEditorActivity() {}

  /**
   * This ClassKey entry is how an activity-class lookup finds the factory; without it, injecting
   * the activity fails.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountEditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountEditorActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is built per injected activity, so ActivityScope bindings are shared only
   * within one activity instance.
   */
  @ActivityScope
  @Subcomponent
  public interface AccountEditorActivitySubcomponent
      extends AndroidInjector<AccountEditorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountEditorActivity> {}
  }
}
