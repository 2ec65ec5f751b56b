/*
 * Makes ListActivity injectable through dagger.android. The abstract binding below puts this
 * subcomponent's factory into a map keyed by activity class. A lookup with ListActivity.class
 * returns that factory, which creates one ListActivitySubcomponent for the given activity instance
 * and injects it.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.base.baselist.ListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeListActivity.ListActivitySubcomponent.class)
public abstract class ActivityModule_ContributeListActivity {
    private ActivityModule_ContributeListActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListActivitySubcomponent.Factory builder);

    /**
     * Bindings marked ActivityScope are shared only inside one such subcomponent, so two
     * ListActivity instances never share scoped objects.
     */
    @ActivityScope
    @Subcomponent
    public interface ListActivitySubcomponent extends AndroidInjector<ListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ListActivity> {
        }
    }
}
