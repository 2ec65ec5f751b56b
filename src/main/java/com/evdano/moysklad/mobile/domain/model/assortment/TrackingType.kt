/*
 * Lists the tracking kinds an assortment item can have and maps a name string to one.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

enum class TrackingType {
    NOT_TRACKED,
    TOBACCO,
    SHOES,
    ELECTRONICS,
    LP_CLOTHES,
    LP_LINENS,
    PERFUMERY,
    TIRES,
    OTP;

    companion object {
        @JvmStatic
        fun valueOrNull(type: String) = values().find {
            it.name == type.uppercase()
        }
    }

    fun isMarkingType() = this != NOT_TRACKED
    fun isNotMarkingType() = this == NOT_TRACKED
}
