/*
 * Reports a throwable to both Firebase Crashlytics and YandexMetrica; recordIfError does this only
 * for error results, passing their cause.
 */
@file:JvmName("LogUtils")

package com.evdano.moysklad.mobile.common.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.yandex.metrica.YandexMetrica

fun Any.recordDangerousException(throwable: Throwable) {
    FirebaseCrashlytics.getInstance()
        .recordException(throwable)
        .also {
            // Falls back to toString when the throwable has no message.
            YandexMetrica.reportError(
                /* message   = */ throwable.message ?: throwable.toString(),
                /* throwable = */ throwable
            )
        }
}

fun <T> ResultContainer<T>.recordIfError() {
    if (this is ResultContainer.Error) {
        recordDangerousException(cause)
    }
}
