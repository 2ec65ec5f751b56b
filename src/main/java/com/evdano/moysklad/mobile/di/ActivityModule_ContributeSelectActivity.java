/*
 * Contributes SelectActivity's injector factory to the class-keyed map. When a SelectActivity is
 * injected, the factory creates a subcomponent bound to that instance, and the subcomponent fills
 * the instance using bindings from its parent.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeSelectActivity.SelectActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSelectActivity {
    private ActivityModule_ContributeSelectActivity() {
    }

    /**
     * The map value is the subcomponent's Factory itself. The builder parameter names that
     * Factory, not a separate builder type.
     */
    @Binds
    @IntoMap
    @ClassKey(SelectActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface SelectActivitySubcomponent extends AndroidInjector<SelectActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectActivity> {
        }
    }
}
