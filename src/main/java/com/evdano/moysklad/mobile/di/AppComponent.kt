/*
 * Root singleton-scoped Dagger component. It merges the listed modules and injects MoySkladApp,
 * whose activity and fragment injectors come from the subcomponents those modules declare.
 */
package com.evdano.moysklad.mobile.di

import android.content.Context

import com.evdano.moysklad.mobile.MoySkladApp
import com.evdano.moysklad.mobile.common.ActivityContextHolder

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, ActivityModule::class,
    DataModule::class, ApiModule::class, AnalyticsModule::class, Converters::class,
    ReducerModule::class, AlertModule::class, FragmentModule::class,
    RepositoryModule::class, PdtModule::class, ActivityQualifiersModule::class,
    ManagerModule::class])
interface AppComponent : AndroidInjector<MoySkladApp> {
    @Component.Factory
    interface Factory {
        /**
         * Both instances must be passed at creation; they become the Context and
         * ActivityContextHolder bindings that modules such as DataModule and AlertModule consume.
         */
        fun create(
                @BindsInstance applicationContext: Context,
                @BindsInstance activityContextHolder: ActivityContextHolder
        ): AppComponent
    }
}
