/*
 * Wires TaskViewActivity into the class-keyed injector map. The nested factory builds a
 * TaskViewActivitySubcomponent for each activity instance, and that subcomponent injects the
 * instance from the parent graph, because it lists no modules.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.task.view.TaskViewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeTaskViewActivity.TaskViewActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTaskViewActivity {
    private ActivityModule_ContributeTaskViewActivity() {
    }

    /**
     * The key and the subcomponent's type argument both name TaskViewActivity, so the factory
     * found by the lookup matches the instance.
     */
    @Binds
    @IntoMap
    @ClassKey(TaskViewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaskViewActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface TaskViewActivitySubcomponent extends AndroidInjector<TaskViewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TaskViewActivity> {
        }
    }
}
