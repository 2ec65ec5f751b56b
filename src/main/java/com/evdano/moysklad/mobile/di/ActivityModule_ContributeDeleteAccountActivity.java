/*
 * Dagger module that registers DeleteAccountActivity with dagger-android. Unlike the plain
 * activity modules, its subcomponent installs DeleteAccountActivityModule and uses its own
 * DeleteAccountActivityScope, so those bindings exist only inside this activity's graph.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.activity.DeleteAccountActivityModule;
import com.evdano.moysklad.mobile.di.scopes.DeleteAccountActivityScope;
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeDeleteAccountActivity.DeleteAccountActivitySubcomponent.class)
public abstract class ActivityModule_ContributeDeleteAccountActivity {
  private ActivityModule_ContributeDeleteAccountActivity() {}

  /**
   * Class-keyed map entry through which injecting DeleteAccountActivity reaches the subcomponent
   * below.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteAccountActivitySubcomponent.Factory builder);

  /**
   * Bindings annotated with DeleteAccountActivityScope are shared only within one instance of this
   * subcomponent.
   */
  @DeleteAccountActivityScope
  @Subcomponent(modules = DeleteAccountActivityModule.class)
  public interface DeleteAccountActivitySubcomponent
      extends AndroidInjector<DeleteAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteAccountActivity> {}
  }
}
