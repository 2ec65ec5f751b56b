/*
 * Registers how PositionEditorActivity is injected. The Binds method places this subcomponent's
 * factory in the class-keyed injector map. Creating the subcomponent with an activity instance and
 * calling inject fills that activity from the parent graph plus PresenterModule.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributePositionEditorActivity.PositionEditorActivitySubcomponent.class)
public abstract class ActivityModule_ContributePositionEditorActivity {
    private ActivityModule_ContributePositionEditorActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PositionEditorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PositionEditorActivitySubcomponent.Factory builder);

    /**
     * PresenterModule is installed here and in the subcomponents for the login and registration
     * activities, so each of those activity graphs gets its own copy of its bindings.
     */
    @ActivityScope
    @Subcomponent(modules = PresenterModule.class)
    public interface PositionEditorActivitySubcomponent extends AndroidInjector<PositionEditorActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PositionEditorActivity> {
        }
    }
}
