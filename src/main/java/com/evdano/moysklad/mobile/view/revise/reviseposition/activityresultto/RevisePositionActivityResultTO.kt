/*
 * Carries a revise position and whether it was deleted as a Serializable result, stored under
 * bundleName.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto

import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition

import java.io.Serializable

data class RevisePositionActivityResultTO(
    val isDeleted: Boolean,
    val revisePosition: RevisePosition
) : Serializable
{
    companion object
    {
        // Inside the companion, this is the Companion object, so the key is the canonical name
        // ending in .Companion.
        val bundleName = this::class.java.canonicalName
    }
}
