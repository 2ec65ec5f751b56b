/*
 * Wraps one private SharedPreferences file behind typed getters and setters. Every write goes
 * through apply(), so later reads see it at once while it reaches disk in the background. Filters
 * are kept as one string per screen type, under a key built from a prefix and the screen type's
 * runtime class name.
 */
package com.evdano.moysklad.mobile.common

import android.content.Context
import android.content.SharedPreferences
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.view.statistics.sales.Parameter

/**
 * The app's stored settings: the push token, the saved filter choice of each filter screen, the
 * two spinners of the product sales screen and whether the large search widgets are shown.
 */
class AppPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    /**
     * Null removes the stored token.
     */
    fun setToken(token: String?) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    /**
     * False until it is first set.
     */
    var isShowSearchWidget: Boolean
        get() = prefs.getBoolean(KEY_SHOW_SEARCH_WIDGET, false)
        set(value) = prefs.edit().putBoolean(KEY_SHOW_SEARCH_WIDGET, value).apply()

    /**
     * The filters saved for the screen type, as FilterUtils.mapToPreferences wrote them; "" when
     * nothing is saved.
     */
    fun getFilters(filterScreenType: FilterScreenType): String =
        prefs.getString(filtersKey(filterScreenType), "") ?: ""

    fun setFilters(filterScreenType: FilterScreenType, filters: String) {
        prefs.edit().putString(filtersKey(filterScreenType), filters).apply()
    }

    /**
     * Index 0 is the left spinner, index 1 the right; null until both were saved once.
     */
    val productsScreenSpinnerState: List<Parameter>?
        get() {
            val left = prefs.getString(KEY_PRODUCTS_LEFT, null) ?: return null
            val right = prefs.getString(KEY_PRODUCTS_RIGHT, null) ?: return null
            // valueOf throws IllegalArgumentException if a stored name no longer matches a
            // Parameter constant.
            return listOf(Parameter.valueOf(left), Parameter.valueOf(right))
        }

    fun setProductsScreenSpinnerState(left: Parameter, right: Parameter) {
        // Both names go in one edit, so they are saved together.
        prefs.edit()
            .putString(KEY_PRODUCTS_LEFT, left.name)
            .putString(KEY_PRODUCTS_RIGHT, right.name)
            .apply()
    }

    /**
     * The key is "filters_" followed by the fully qualified class name of the screen type.
     */
    private fun filtersKey(filterScreenType: FilterScreenType) = KEY_FILTERS_PREFIX + filterScreenType.javaClass.name

    companion object {
        private const val PREFS_NAME = "app_preferences"
        private const val KEY_TOKEN = "token"
        private const val KEY_SHOW_SEARCH_WIDGET = "showSearchWidget"
        private const val KEY_FILTERS_PREFIX = "filters_"
        private const val KEY_PRODUCTS_LEFT = "productsScreenLeftSpinner"
        private const val KEY_PRODUCTS_RIGHT = "productsScreenRightSpinner"
    }
}
