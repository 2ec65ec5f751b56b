/*
 * Tells a row whether its sum is shown as income or outcome.
 */
package com.evdano.moysklad.mobile.view.documents.monetary

enum class SumColor {
    INCOME,
    OUTCOME
}
