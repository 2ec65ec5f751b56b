/*
 * Tells apart two kinds of reference, ACTION_REF and PAGE_LINK, as an enum.
 */
package com.evdano.moysklad.mobile.common.navigation

enum class ReferenceType {
    ACTION_REF,
    PAGE_LINK
}
