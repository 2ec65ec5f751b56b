/*
 * Registers SelectTabsActivity with dagger.android. The abstract method binds this subcomponent's
 * factory under SelectTabsActivity.class. For each activity instance, the factory returns a
 * subcomponent that injects it from the parent graph.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeSelectTabsActivity.SelectTabsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSelectTabsActivity {
    private ActivityModule_ContributeSelectTabsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SelectTabsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectTabsActivitySubcomponent.Factory builder);

    /**
     * ActivityScope ties scoped bindings to this subcomponent's lifetime, which covers one
     * SelectTabsActivity instance.
     */
    @ActivityScope
    @Subcomponent
    public interface SelectTabsActivitySubcomponent extends AndroidInjector<SelectTabsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectTabsActivity> {
        }
    }
}
