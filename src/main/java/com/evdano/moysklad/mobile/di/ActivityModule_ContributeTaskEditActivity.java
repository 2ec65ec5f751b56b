/*
 * Makes TaskEditActivity injectable. Its subcomponent factory is bound into the map keyed by
 * activity class. Given an activity, the factory creates a TaskEditActivitySubcomponent, which
 * fills the activity's fields from bindings inherited from its parent.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.task.edit.TaskEditActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeTaskEditActivity.TaskEditActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTaskEditActivity {
    private ActivityModule_ContributeTaskEditActivity() {
    }

    /**
     * Only a declaration: Dagger adds the map entry from it, and no code calls this method.
     */
    @Binds
    @IntoMap
    @ClassKey(TaskEditActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaskEditActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface TaskEditActivitySubcomponent extends AndroidInjector<TaskEditActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TaskEditActivity> {
        }
    }
}
