package com.evdano.moysklad.mobile.view.tasks.adapter

/**
 * Row kinds used by the tasks adapter and the entity tasks block.
 */
enum class ViewType {
    PHONE,
    EMAIL,
    COUNTERPARTY,
    DOCUMENT,
    STATUS,
    ITEM
}
