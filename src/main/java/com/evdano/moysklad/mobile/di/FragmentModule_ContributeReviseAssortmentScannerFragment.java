/*
 * Makes ReviseAssortmentScannerFragment injectable. The @Binds method contributes an
 * AndroidInjector.Factory entry keyed by the fragment class, and that factory creates a new
 * subcomponent for each injected fragment. As a result, @FragmentScope objects from
 * PresenterModule are shared within one fragment instance and not across instances.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeReviseAssortmentScannerFragment.ReviseAssortmentScannerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeReviseAssortmentScannerFragment {
    private FragmentModule_ContributeReviseAssortmentScannerFragment() {
    }

    /**
     * Registering the same fragment class twice under ClassKey in one component is a build error,
     * because map keys must be unique.
     */
    @Binds
    @IntoMap
    @ClassKey(ReviseAssortmentScannerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviseAssortmentScannerFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface ReviseAssortmentScannerFragmentSubcomponent extends AndroidInjector<ReviseAssortmentScannerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviseAssortmentScannerFragment> {
        }
    }
}
