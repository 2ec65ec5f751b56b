/*
 * A Throwable, not an Exception, that lists the missing permissions in its message; a null list
 * prints as "null".
 */
package com.evdano.moysklad.mobile.common.exception

class PermissionDenied(val missingPermissions: List<String>?) : Throwable("missing permissions: $missingPermissions")
