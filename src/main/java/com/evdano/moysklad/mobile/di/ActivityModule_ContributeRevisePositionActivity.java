/*
 * Makes RevisePositionActivity injectable. Its subcomponent factory is put into the map keyed by
 * activity class. A create call with the activity yields a RevisePositionActivitySubcomponent,
 * whose inject fills the activity from the parent graph, since this subcomponent lists no modules
 * of its own.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeRevisePositionActivity.RevisePositionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRevisePositionActivity {
    private ActivityModule_ContributeRevisePositionActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(RevisePositionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RevisePositionActivitySubcomponent.Factory builder);

    /**
     * Each subcomponent instance keeps its own ActivityScope objects, so these are reused within
     * one activity instance but not across activities.
     */
    @ActivityScope
    @Subcomponent
    public interface RevisePositionActivitySubcomponent extends AndroidInjector<RevisePositionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RevisePositionActivity> {
        }
    }
}
