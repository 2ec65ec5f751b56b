/*
 * Wires NotificationSettingsActivity into dagger.android. The abstract method maps the activity's
 * class to a subcomponent factory. When an instance is injected, that factory creates a
 * subcomponent bound to the instance, and the subcomponent injects it from the parent graph.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.notifications.settings.NotificationSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provide the implementation of Activity subcomponent factory.
 */

@dagger.Module(subcomponents = ActivityModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeNotificationSettingsActivity {
    private ActivityModule_ContributeNotificationSettingsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationSettingsActivitySubcomponent.Factory builder);

    /**
     * A new subcomponent is created for each injected activity, and ActivityScope objects are
     * reused only inside it, so they are not shared between two NotificationSettingsActivity
     * instances.
     */
    @ActivityScope
    @Subcomponent
    public interface NotificationSettingsActivitySubcomponent extends AndroidInjector<NotificationSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationSettingsActivity> {
        }
    }
}
