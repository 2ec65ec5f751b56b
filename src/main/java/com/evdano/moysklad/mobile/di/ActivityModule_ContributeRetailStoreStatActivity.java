/*
 * Gives RetailStoreStatActivity its dependencies through dagger.android. The abstract binding maps
 * the activity's class to the nested factory. That factory creates a
 * RetailStoreStatActivitySubcomponent for the instance being injected, which then fills the
 * instance from its parent graph.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.RetailStoreStatActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeRetailStoreStatActivity.RetailStoreStatActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRetailStoreStatActivity {
    private ActivityModule_ContributeRetailStoreStatActivity() {
    }

    /**
     * Abstract, with no body. It only tells Dagger which map entry to add, and nothing calls it
     * directly.
     */
    @Binds
    @IntoMap
    @ClassKey(RetailStoreStatActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RetailStoreStatActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface RetailStoreStatActivitySubcomponent extends AndroidInjector<RetailStoreStatActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RetailStoreStatActivity> {
        }
    }
}
