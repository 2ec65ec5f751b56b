/*
 * Hands NewRemoteApiManager, referenced without a constructor call, to the graph as its API
 * manager.
 */
package com.evdano.moysklad.mobile.di

import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApiModule {

    @Provides
    @Singleton
    fun newApiManager() = NewRemoteApiManager

}
