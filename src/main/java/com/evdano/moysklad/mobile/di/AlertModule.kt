/*
 * Binds IAlertManager to a single AlertManager built from the Context bound in AppComponent, so
 * every injection site shares one player and beep queue.
 */
package com.evdano.moysklad.mobile.di

import android.content.Context

import com.evdano.moysklad.mobile.data.managers.sound.AlertManager
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AlertModule {

    @Singleton
    @Provides
    fun alertManager(context: Context): IAlertManager {
        return AlertManager(context)
    }

}
