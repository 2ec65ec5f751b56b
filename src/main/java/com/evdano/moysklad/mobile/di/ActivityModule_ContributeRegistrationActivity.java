/*
 * Makes RegistrationActivity injectable. Its subcomponent factory is bound into the class-keyed
 * injector map. For each activity instance, the factory creates a subcomponent that resolves
 * bindings from the parent graph and from PresenterModule, then injects the instance.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.registration.RegistrationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeRegistrationActivity.RegistrationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRegistrationActivity {
    private ActivityModule_ContributeRegistrationActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(RegistrationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivitySubcomponent.Factory builder);

    /**
     * Scoped to the activity: ActivityScope bindings, including any from PresenterModule, live as
     * long as this one subcomponent.
     */
    @ActivityScope
    @Subcomponent(modules = PresenterModule.class)
    public interface RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegistrationActivity> {
        }
    }
}
