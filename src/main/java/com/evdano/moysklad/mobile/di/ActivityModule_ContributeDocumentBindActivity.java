/*
 * Dagger module that registers DocumentBindActivity for dagger-android injection. Its subcomponent
 * factory goes into the class-keyed injector map, and each injected activity gets a fresh
 * subcomponent.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.document.edit.bind.DocumentBindActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeDocumentBindActivity.DocumentBindActivitySubcomponent.class)
public abstract class ActivityModule_ContributeDocumentBindActivity {
  private ActivityModule_ContributeDocumentBindActivity() {}

  /**
   * Removing this entry leaves DocumentBindActivity with no factory, so its injection would fail.
   */
  @Binds
  @IntoMap
  @ClassKey(DocumentBindActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentBindActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are shared only inside one DocumentBindActivity instance.
   */
  @ActivityScope
  @Subcomponent
  public interface DocumentBindActivitySubcomponent extends AndroidInjector<DocumentBindActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentBindActivity> {}
  }
}
