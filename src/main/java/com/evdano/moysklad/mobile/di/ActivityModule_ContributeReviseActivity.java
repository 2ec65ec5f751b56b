/*
 * Registers ReviseActivity for injection. The binding stores this subcomponent's factory under
 * ReviseActivity.class in the injector map. The factory builds one subcomponent per activity
 * instance, and that subcomponent injects the instance using parent bindings.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.revise.ReviseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeReviseActivity.ReviseActivitySubcomponent.class)
public abstract class ActivityModule_ContributeReviseActivity {
    /**
     * Private, so this holder of abstract declarations cannot be instantiated from outside.
     */
    private ActivityModule_ContributeReviseActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ReviseActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviseActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface ReviseActivitySubcomponent extends AndroidInjector<ReviseActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviseActivity> {
        }
    }
}
