/*
 * Lets callers ask for IHostManager and receive the HostManager that the companion builds, with
 * the remote API manager and analytics, once per singleton component, so every injection point
 * shares that single instance.
 */
package com.evdano.moysklad.mobile.di

import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.data.managers.hostmanager.HostManager
import com.evdano.moysklad.mobile.data.managers.hostmanager.IHostManager

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class ManagerModule {

    @Binds
    abstract fun hostManager(manager: HostManager): IHostManager

    companion object {
        @Provides
        @Singleton
        fun provideHostManager(newApiManager: NewRemoteApiManager, analytics: Analytics): HostManager {
            return HostManager(newApiManager, analytics)
        }
    }

}
