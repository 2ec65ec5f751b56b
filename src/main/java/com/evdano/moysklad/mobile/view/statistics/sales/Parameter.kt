/*
 * Lists the sales statistics parameters, each with a Russian label that toString returns, so the
 * constants can be shown in UI widgets as they are.
 */
package com.evdano.moysklad.mobile.view.statistics.sales

enum class Parameter(private val mDesc: String) {

    SELL_QUANTITY("Кол-во продаж"),
    SELL_PRICE("Цена продаж"),
    SELL_COST("Себес. продаж"),
    SELL_SUM("Сумма продаж"),
    SELL_COST_SUM("Сумма себес. продаж"),
    RETURN_QUANTITY("Кол-во возвратов"),
    RETURN_PRICE("Цена возвратов"),
    RETURN_COST("Себес. возвратов"),
    RETURN_SUM("Сумма возвратов"),
    RETURN_COST_SUM("Сумма себес. возвратов"),
    PROFIT("Прибыль"),
    MARGIN("Рентабельность");

    override fun toString(): String {
        return mDesc
    }

    companion object {
        /**
         * Labels follow values(), which is declaration order, so index i here matches
         * Parameter.values()[i].
         */
        fun toDescriptionArray(): List<String> {
            val list = mutableListOf<String>()
            values().forEach { list.add(it.mDesc) }
            return list
        }
    }
}
