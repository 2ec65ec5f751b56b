/*
 * Maps a three-position segmented filter (LEFT, MIDDLE, RIGHT) to a query fragment. Task
 * assignment filters are built from the current employee's href, DONE and ARCHIVED have their own
 * rules, and every other filter type maps MIDDLE to "false", RIGHT to "true" and LEFT to no
 * condition. The chosen fragment gets a trailing ";" only when it is non-empty. Fragments can
 * therefore be concatenated with others, and a "no condition" choice adds nothing.
 */
package com.evdano.moysklad.mobile.domain.mappers.filters

import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilter
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilterSelection

import io.reactivex.functions.Function

class SegmentedFilterMapper : Function<SegmentedFilter, String> {

    override fun apply(filter: SegmentedFilter): String {
        val stringBuilder = StringBuilder()
        val value = when (filter.filterType) {
            FilterType.TASK_ASSIGNED -> {
                when (filter.value) {
                    SegmentedFilterSelection.LEFT -> {
                        "assignee=${provideEmployeeId()}"
                    }
                    SegmentedFilterSelection.MIDDLE -> {
                        "author=${provideEmployeeId()};assignee!=${provideEmployeeId()}"
                    }
                    SegmentedFilterSelection.RIGHT -> {
                        ""
                    }
                }
            }
            FilterType.DONE -> {
                when (filter.value) {
                    SegmentedFilterSelection.LEFT -> {
                        "${filter.filterType.jsonName}=true"
                    }
                    SegmentedFilterSelection.MIDDLE -> {
                        ""
                    }
                    SegmentedFilterSelection.RIGHT -> {
                        ""
                    }
                }
            }
            FilterType.ARCHIVED -> {
                when (filter.value) {
                    SegmentedFilterSelection.LEFT -> {
                        "${filter.filterType.jsonName}=true" +
                                ";${filter.filterType.jsonName}=false"
                    }
                    SegmentedFilterSelection.MIDDLE -> {
                        ""
                    }
                    SegmentedFilterSelection.RIGHT -> {
                        "${filter.filterType.jsonName}=true"
                    }
                }
            }
            else -> {
                when (filter.value) {
                    SegmentedFilterSelection.LEFT -> {
                        ""
                    }
                    SegmentedFilterSelection.MIDDLE -> {
                        "${filter.filterType.jsonName}=false"
                    }
                    SegmentedFilterSelection.RIGHT -> {
                        "${filter.filterType.jsonName}=true"
                    }
                }
            }
        }

        stringBuilder.append(value)

        // An empty value gets no separator, so a "no condition" choice yields "" and not ";".
        if (stringBuilder.isNotEmpty()) stringBuilder.append(";")

        return stringBuilder.toString()
    }

    /**
     * Falls back to an empty string when there is no current employee or it has no id href.
     */
    private fun provideEmployeeId(): String = CurrentUser.getEmployee()?.id?.href ?: ""
}
