/*
 * A statistic kind whose toString returns its lowercase string, not the constant name.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

enum class StatType(private val type: String) {
    SALES("sales"),
    ORDERS("orders");


    override fun toString(): String {
        return type
    }
}
