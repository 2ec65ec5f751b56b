/*
 * Lets MultiSelectorActivity receive dependencies. Its subcomponent factory is bound into the map
 * keyed by activity class, and the factory's create call, given the activity, returns a
 * subcomponent whose inject fills that activity. No modules are declared, so apart from the
 * activity itself, bindings come from the parent graph.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.MultiSelectorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeMultiSelectorActivity.MultiSelectorActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMultiSelectorActivity {
    private ActivityModule_ContributeMultiSelectorActivity() {
    }

    /**
     * Has no body: Dagger reads it only as the declaration that the map value for
     * MultiSelectorActivity.class is this Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(MultiSelectorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MultiSelectorActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface MultiSelectorActivitySubcomponent extends AndroidInjector<MultiSelectorActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MultiSelectorActivity> {
        }
    }
}
