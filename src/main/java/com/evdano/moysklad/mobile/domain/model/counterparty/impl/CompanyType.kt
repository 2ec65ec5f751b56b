/*
 * Maps company type codes to enum constants with display labels, and getType finds a constant by
 * comparing a code with each constant's toString.
 */
package com.evdano.moysklad.mobile.domain.model.counterparty.impl

enum class CompanyType constructor(private val type: String, val uiName: String) {
    LEGAL("legal", "Юрлицо"), ENTERPRENEUR("entrepreneur", "ИП"), INDIVIDUAL("individual", "Физ. лицо");

    override fun toString(): String {
        return type
    }

    fun toUiString(): String {
        return uiName
    }

    companion object {
        fun getType(type: String): CompanyType {
            for (tt in values()) {
                if (tt.toString() == type) {
                    return tt
                }
            }

            // Any unmatched code, such as "foo", falls back to LEGAL instead of failing.
            return LEGAL
        }
    }
}
