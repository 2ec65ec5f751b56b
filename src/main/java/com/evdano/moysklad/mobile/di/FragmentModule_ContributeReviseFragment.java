/*
 * Wires ReviseFragment into the dagger.android injector map. Its nested subcomponent, scoped
 * @FragmentScope and installing PresenterModule, is created through the bound factory whenever the
 * fragment requests injection.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeReviseFragment.ReviseFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeReviseFragment {
    private FragmentModule_ContributeReviseFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ReviseFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviseFragmentSubcomponent.Factory builder);

    /**
     * Everything injected into the fragment must come from PresenterModule or from bindings
     * visible in the parent component.
     */
    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface ReviseFragmentSubcomponent extends AndroidInjector<ReviseFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviseFragment> {
        }
    }
}
