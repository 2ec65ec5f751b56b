/*
 * The three positions a SegmentedFilter can hold, with ordinals fixed by declaration order.
 */
package com.evdano.moysklad.mobile.domain.model.filters

enum class SegmentedFilterSelection {
    LEFT,
    MIDDLE,
    RIGHT
}
