/*
 * Dagger module that registers ContactPersonBaseActivity for dagger-android injection. It declares
 * a per-activity subcomponent and binds its factory into the injector map under that exact class
 * key.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonBaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeContactPersonBaseActivity.ContactPersonBaseActivitySubcomponent.class)
public abstract class ActivityModule_ContributeContactPersonBaseActivity {
  private ActivityModule_ContributeContactPersonBaseActivity() {}

  /**
   * ClassKey matches the exact class, so a subclass of ContactPersonBaseActivity needs its own
   * entry to be found.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactPersonBaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactPersonBaseActivitySubcomponent.Factory builder);

  /**
   * Scoped to ActivityScope and rebuilt for every injected activity.
   */
  @ActivityScope
  @Subcomponent
  public interface ContactPersonBaseActivitySubcomponent
      extends AndroidInjector<ContactPersonBaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactPersonBaseActivity> {}
  }
}
