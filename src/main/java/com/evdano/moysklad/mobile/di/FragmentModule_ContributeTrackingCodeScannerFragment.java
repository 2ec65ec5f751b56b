/*
 * Makes TrackingCodeScannerFragment injectable. The @Binds entry maps the fragment class to this
 * subcomponent's factory, which creates a fragment-scoped subcomponent with PresenterModule and
 * injects the fragment's fields when injection is requested.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeTrackingCodeScannerFragment.TrackingCodeScannerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeTrackingCodeScannerFragment {
    private FragmentModule_ContributeTrackingCodeScannerFragment() {
    }

    /**
     * Listing the subcomponent in the module annotation makes Dagger bind its Factory, which this
     * method then exposes in the map.
     */
    @Binds
    @IntoMap
    @ClassKey(TrackingCodeScannerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackingCodeScannerFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface TrackingCodeScannerFragmentSubcomponent extends AndroidInjector<TrackingCodeScannerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackingCodeScannerFragment> {
        }
    }
}
