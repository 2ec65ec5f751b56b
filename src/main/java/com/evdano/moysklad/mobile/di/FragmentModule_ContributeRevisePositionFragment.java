/*
 * Registers RevisePositionFragment for injection by class. The map entry returns this subcomponent
 * factory, the factory receives the fragment instance, and the resulting subcomponent injects its
 * fields with @FragmentScope lifetime.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeRevisePositionFragment.RevisePositionFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeRevisePositionFragment {
    private FragmentModule_ContributeRevisePositionFragment() {
    }

    /**
     * Without this entry, injecting the fragment fails at runtime because no factory is found for
     * its class.
     */
    @Binds
    @IntoMap
    @ClassKey(RevisePositionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RevisePositionFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface RevisePositionFragmentSubcomponent extends AndroidInjector<RevisePositionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RevisePositionFragment> {
        }
    }
}
