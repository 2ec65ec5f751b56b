/*
 * Lists the five task actions that permissions are defined for.
 */
package com.evdano.moysklad.mobile.domain.providers

enum class TaskPermissionTypes {
    CREATE,
    UPDATE,
    VIEW,
    DELETE,
    DONE;
}
