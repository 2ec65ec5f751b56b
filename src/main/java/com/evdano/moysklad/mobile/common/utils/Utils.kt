/*
 * Phone check accepts an optional plus and up to 64 digits, with null giving false; de-duplication
 * does not keep list order.
 */
package com.evdano.moysklad.mobile.common.utils

const val PHONE_REGEXP = "^\\+?\\p{Digit}{0,64}$"

class Utils {
    companion object {
        fun isPhone(phone: String?) =
            phone?.matches(Regex(PHONE_REGEXP)) ?: false

        fun <T> removeDuplicates(list: List<T>): List<T> = ArrayList(HashSet(list))
    }

}
