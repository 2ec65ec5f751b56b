/*
 * Maps script event names to constants, with UNKNOWN as the fallback.
 */
package com.evdano.moysklad.mobile.domain.model

enum class ScriptEventType(private val actionName: String) {

    ADD("add"),
    MODIFY("modify"),
    CHANGE_STATUS("change_status"),
    UNKNOWN("unknown");

    override fun toString() = actionName

    companion object {
        @JvmStatic
        fun fromString(value: String): ScriptEventType {
            for (type in values()) {
                // The input is lowercased first, so "CHANGE_STATUS" matches CHANGE_STATUS.
                if (type.toString() == value.lowercase()) {
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
