/*
 * Lists the five values a task permission setting can hold.
 */
package com.evdano.moysklad.mobile.domain.providers

enum class TaskPermissionAvailableValues {
    ALL,
    AUTHOR,
    ASSIGNEE,
    AUTHOR_OR_ASSIGNEE,
    NO;
}
