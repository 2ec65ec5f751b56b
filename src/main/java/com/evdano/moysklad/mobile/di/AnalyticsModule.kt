/*
 * Exposes the Firebase Performance instance and the Analytics instance from their getInstance
 * factories, so classes receive them by injection rather than through static accessors.
 */
package com.evdano.moysklad.mobile.di

import com.google.firebase.perf.FirebasePerformance
import com.evdano.moysklad.mobile.data.analytics.Analytics

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AnalyticsModule {

    @Provides
    @Singleton
    fun firebasePerformanceMonitor(): FirebasePerformance = FirebasePerformance.getInstance()

    @Provides
    @Singleton
    fun analytics(): Analytics = Analytics.getInstance()
}
