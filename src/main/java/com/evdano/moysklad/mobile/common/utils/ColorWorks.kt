/*
 * Picks display colors: a stable palette color per string key, opaque status backgrounds, and
 * black or white text for contrast.
 */
package com.evdano.moysklad.mobile.common.utils

import android.graphics.Color
import kotlin.jvm.JvmStatic
import kotlin.math.absoluteValue

object ColorWorks {
    private val COLORS = intArrayOf(
            -769226,
            -1499549,
            -6543440,
            -10011977,
            -12627531,
            -14575885,
            -16537100,
            -16728876,
            -16738680,
            -11751600,
            -7617718,
            -16121,
            -26624,
            -43230,
            -8825528)

    @JvmStatic
    fun getColor(key: String?) =
            key?.hashCode()?.absoluteValue
                ?.rem(COLORS.size)
                ?.let(COLORS::get)
                ?: COLORS[0]

    @JvmStatic
    fun getStatusBackgroundColor(color: Int?): Int {
        // ORing in full alpha makes a color given without alpha bits opaque; null gives black.
        return color?.or(0xFF shl 24)
            ?: Color.BLACK
    }

    @JvmStatic
    fun findTextColorForBgColor(bgColor: Int): Int {
        val color = bgColor or (0xFF shl 24)
        val red = color shr 16 and 255
        val green = color shr 8 and 255
        val blue = color shr 0 and 255
        // -1 is opaque white. The channel sum ranges from 0 to 765, so mid gray (128 each, sum
        // 384) gets white text, while a bright color summing 576 or more gets black.
        return if (red + green + blue < 576) -1 else Color.BLACK
    }
}
