/*
 * A serializable hour or day interval, each with its string code.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

import java.io.Serializable

enum class StatInterval(val code: String) : Serializable {
    HOUR("hour"),
    DAY("day");
}
