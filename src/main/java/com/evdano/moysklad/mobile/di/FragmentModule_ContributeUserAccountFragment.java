/*
 * Registers UserAccountFragment with the dagger.android injector map by binding this subcomponent
 * factory under the fragment's class key. The subcomponent installs PresenterModule and carries
 * @FragmentScope.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeUserAccountFragment.UserAccountFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeUserAccountFragment {
    private FragmentModule_ContributeUserAccountFragment() {
    }

    /**
     * The map's value type is a wildcard factory, so entries for different fragment classes share
     * one map that the injector reads by class.
     */
    @Binds
    @IntoMap
    @ClassKey(UserAccountFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        UserAccountFragmentSubcomponent.Factory builder
    );

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface UserAccountFragmentSubcomponent extends AndroidInjector<UserAccountFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserAccountFragment> {
        }
    }
}
