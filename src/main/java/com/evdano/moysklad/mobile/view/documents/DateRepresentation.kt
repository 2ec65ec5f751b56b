/*
 * Selects which date, if any, a document list item shows.
 */
package com.evdano.moysklad.mobile.view.documents

enum class DateRepresentation {
    DATE,
    DELIVERY_PLANNED_MOMENT,
    NONE
}
