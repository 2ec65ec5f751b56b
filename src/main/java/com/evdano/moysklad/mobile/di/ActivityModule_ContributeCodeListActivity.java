/*
 * Dagger module that lets CodeListActivity be member-injected via dagger-android. It adds its
 * subcomponent factory to the map keyed by the activity class.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeCodeListActivity.CodeListActivitySubcomponent.class)
public abstract class ActivityModule_ContributeCodeListActivity {
  private ActivityModule_ContributeCodeListActivity() {}

  /**
   * If this map entry were removed, injecting CodeListActivity would find no factory for its
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(CodeListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CodeListActivitySubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules and uses ActivityScope, so scoped objects live for one
   * activity instance.
   */
  @ActivityScope
  @Subcomponent
  public interface CodeListActivitySubcomponent extends AndroidInjector<CodeListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CodeListActivity> {}
  }
}
