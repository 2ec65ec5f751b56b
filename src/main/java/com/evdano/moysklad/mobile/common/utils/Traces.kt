package com.evdano.moysklad.mobile.common.utils

/**
 * Each constant carries a fixed trace name; LOGIN maps to "login".
 */
enum class Traces(
        /**
         * Name of the trace.
         */
        val trace: String) {
    LOGIN("login"),
}
