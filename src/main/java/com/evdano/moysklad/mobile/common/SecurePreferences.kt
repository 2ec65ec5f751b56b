/*
 * Delegates every SharedPreferences call to the private file "secure_preferences", looked up when
 * the instance is built; callers such as MoySkladApp.prepareServerUrl choose the keys.
 */
package com.evdano.moysklad.mobile.common

import android.content.Context
import android.content.SharedPreferences

/**
 * The stored login: "user", "password", "server" and "useAlternateServer". A SharedPreferences of
 * its own, kept apart from AppPreferences, so the values survive a restart of the app.
 */
class SecurePreferences(context: Context) :
    SharedPreferences by context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) {

    companion object {
        private const val PREFS_NAME = "secure_preferences"
    }
}
