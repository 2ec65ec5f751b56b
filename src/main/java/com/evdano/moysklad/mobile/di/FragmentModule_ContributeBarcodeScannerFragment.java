/*
 * Registers how BarcodeScannerFragment is injected through dagger.android: a map entry links the
 * fragment class to its subcomponent factory, and that subcomponent builds the fragment's
 * dependencies from PresenterModule.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeBarcodeScannerFragment.BarcodeScannerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeBarcodeScannerFragment {

    /**
     * The class only declares bindings, so it is never instantiated.
     */
    private FragmentModule_ContributeBarcodeScannerFragment() {
    }

    /**
     * The ClassKey makes BarcodeScannerFragment.class the map key, so the injector picks this
     * factory for that fragment type; a second entry with the same key would fail the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(BarcodeScannerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BarcodeScannerFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope bindings live as long as one subcomponent, and one is created per fragment
     * injection.
     */
    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface BarcodeScannerFragmentSubcomponent extends AndroidInjector<BarcodeScannerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BarcodeScannerFragment> {
        }

    }
}
