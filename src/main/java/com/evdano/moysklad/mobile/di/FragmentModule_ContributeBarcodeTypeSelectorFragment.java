/*
 * Lets dagger.android inject BarcodeTypeSelectorFragment: the module declares a subcomponent for
 * it and places that subcomponent's factory into the injector map under the fragment's class, with
 * PresenterModule supplying the bindings the fragment receives.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype.BarcodeTypeSelectorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeBarcodeTypeSelectorFragment.BarcodeTypeSelectorFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeBarcodeTypeSelectorFragment {
    /**
     * The class only declares bindings, so it is never instantiated.
     */
    private FragmentModule_ContributeBarcodeTypeSelectorFragment() {
    }

    /**
     * The map key is BarcodeTypeSelectorFragment.class; injecting that fragment looks up this
     * entry, and a duplicate key for the same class would break the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(BarcodeTypeSelectorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BarcodeTypeSelectorFragmentSubcomponent.Factory builder);

    /**
     * Each injection creates a new subcomponent, so FragmentScope objects are shared only within
     * that one fragment's injection.
     */
    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface BarcodeTypeSelectorFragmentSubcomponent extends AndroidInjector<BarcodeTypeSelectorFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BarcodeTypeSelectorFragment> {
        }

    }
}
