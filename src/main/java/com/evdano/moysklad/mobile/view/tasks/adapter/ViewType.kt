package com.evdano.moysklad.mobile.view.tasks.adapter

/**
 * Row kinds used by the tasks adapter; visible only within this module.
 */
internal enum class ViewType {
    PHONE,
    EMAIL,
    COUNTERPARTY,
    DOCUMENT,
    STATUS,
    ITEM
}
