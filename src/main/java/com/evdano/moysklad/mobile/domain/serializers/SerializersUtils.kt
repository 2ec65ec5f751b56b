/*
 * Factory functions for the Gson instances the serializers use.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evdano.moysklad.mobile.domain.model.common.Task

/**
 * Keeps null fields and routes Task through TaskSerializer.
 */
fun provideTaskGsonSerializer(): Gson =
        GsonBuilder().serializeNulls().registerTypeAdapter(Task::class.java, TaskSerializer()).create()

fun provideGson(): Gson {
    return Gson()
}
