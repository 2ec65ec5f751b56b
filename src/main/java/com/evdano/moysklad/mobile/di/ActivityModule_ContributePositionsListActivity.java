/*
 * Contributes PositionsListActivity to the map of injector factories keyed by activity class. The
 * nested factory builds a PositionsListActivitySubcomponent around one activity instance, and that
 * subcomponent injects it. Because no modules are listed, everything it supplies comes from its
 * parent.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributePositionsListActivity.PositionsListActivitySubcomponent.class)
public abstract class ActivityModule_ContributePositionsListActivity {
    private ActivityModule_ContributePositionsListActivity() {
    }

    /**
     * The ClassKey must name the same activity type that the subcomponent injects, or lookups
     * would return a factory of the wrong type.
     */
    @Binds
    @IntoMap
    @ClassKey(PositionsListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PositionsListActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface PositionsListActivitySubcomponent extends AndroidInjector<PositionsListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PositionsListActivity> {
        }
    }
}
