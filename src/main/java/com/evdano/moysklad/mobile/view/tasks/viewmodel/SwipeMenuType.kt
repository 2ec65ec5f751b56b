/*
 * Kinds of action a task row's swipe menu can offer.
 */
package com.evdano.moysklad.mobile.view.tasks.viewmodel

enum class SwipeMenuType {
    PHONE,
    EMAIL,
    CREATE_DOCUMENT,
    COUNTERPARTY
}
