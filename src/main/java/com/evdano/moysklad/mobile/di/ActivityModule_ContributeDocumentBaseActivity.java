/*
 * Dagger module that makes DocumentBaseActivity injectable through dagger-android. It declares an
 * ActivityScope subcomponent and puts its factory into the injector map keyed by the activity
 * class.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeDocumentBaseActivity.DocumentBaseActivitySubcomponent.class)
public abstract class ActivityModule_ContributeDocumentBaseActivity {
  private ActivityModule_ContributeDocumentBaseActivity() {}

  /**
   * The key is the exact class; activities extending DocumentBaseActivity are not matched by this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(DocumentBaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentBaseActivitySubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules and only injects members from the parent graph.
   */
  @ActivityScope
  @Subcomponent
  public interface DocumentBaseActivitySubcomponent extends AndroidInjector<DocumentBaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentBaseActivity> {}
  }
}
