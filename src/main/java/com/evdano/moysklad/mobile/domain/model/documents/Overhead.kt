/*
 * Holds an overhead sum with its distribution type, parsed from server strings or integer indexes.
 */
package com.evdano.moysklad.mobile.domain.model.documents

import java.io.Serializable
import java.math.BigDecimal

class Overhead(var sum: BigDecimal,
               var type: OverheadType) : Serializable {

    enum class OverheadType(val serverValue: String, val clientValue: String) {
        PRICE("price", "По цене"),
        WEIGHT("weight", "По весу"),
        VOLUME("volume", "По объему");

        companion object {
            /**
             * Matches only serverValue, such as "weight"; clientValue labels and other strings
             * throw.
             */
            fun getOverhead(type: String): OverheadType {
                values().forEach { if (it.serverValue == type) return it }
                throw IllegalArgumentException()
            }

            /**
             * Index 1 gives WEIGHT, while -1 or 3 throws.
             */
            fun getOverhead(type: Int): OverheadType {
                return when (type) {
                    0 -> PRICE
                    1 -> WEIGHT
                    2 -> VOLUME
                    else -> throw IllegalArgumentException()
                }
            }
        }
    }

    /**
     * Uses Any's equality, so instances with equal sum and type stay unequal unless identical.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
