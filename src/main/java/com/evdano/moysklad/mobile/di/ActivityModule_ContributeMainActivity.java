/*
 * Registers MainActivity with the dagger.android injection map. The Binds method maps
 * MainActivity.class to this subcomponent's factory, which wraps the given activity in a
 * MainActivitySubcomponent and injects it.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.MainActivity;
import com.evdano.moysklad.mobile.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMainActivity {
    /**
     * Private because the class holds only abstract declarations, so it cannot be instantiated
     * from outside.
     */
    private ActivityModule_ContributeMainActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
