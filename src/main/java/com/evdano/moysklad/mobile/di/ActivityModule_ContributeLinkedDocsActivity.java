/*
 * Dagger module that registers LinkedDocsActivity with dagger-android. It declares a per-activity
 * subcomponent and binds its factory into the injector map keyed by the activity class.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.document.edit.bind.filter.LinkedDocsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeLinkedDocsActivity.LinkedDocsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeLinkedDocsActivity {
  private ActivityModule_ContributeLinkedDocsActivity() {}

  /**
   * Without this class-keyed entry, injecting LinkedDocsActivity finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(LinkedDocsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LinkedDocsActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings live as long as one LinkedDocsActivity subcomponent, with no extra
   * modules.
   */
  @ActivityScope
  @Subcomponent
  public interface LinkedDocsActivitySubcomponent extends AndroidInjector<LinkedDocsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LinkedDocsActivity> {}
  }
}
