/*
 * Provides one Gson with default settings, shared across the graph.
 */
package com.evdano.moysklad.mobile.di

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class Converters {
    @Provides
    @Singleton
    fun gson(): Gson = Gson()
}
