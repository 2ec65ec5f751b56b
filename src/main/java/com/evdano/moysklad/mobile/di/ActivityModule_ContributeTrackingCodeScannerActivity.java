/*
 * Registers TrackingCodeScannerActivity for injection. The binding places the subcomponent's
 * factory in the map keyed by activity class. When the activity is injected, the factory creates a
 * subcomponent around that instance, and its inject method fills the instance's dependencies from
 * the parent graph.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeTrackingCodeScannerActivity.TrackingCodeScannerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTrackingCodeScannerActivity {
    private ActivityModule_ContributeTrackingCodeScannerActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(TrackingCodeScannerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackingCodeScannerActivitySubcomponent.Factory builder);

    /**
     * A fresh subcomponent per activity instance means ActivityScope objects here are not shared
     * between two TrackingCodeScannerActivity instances.
     */
    @ActivityScope
    @Subcomponent
    public interface TrackingCodeScannerActivitySubcomponent extends AndroidInjector<TrackingCodeScannerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackingCodeScannerActivity> {
        }
    }
}
