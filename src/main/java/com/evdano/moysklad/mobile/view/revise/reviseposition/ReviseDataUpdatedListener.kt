/*
 * Lets fragments receive a position edited on a nested single-code screen, delivered by the host
 * activity.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto.RevisePositionActivityResultTO

interface ReviseDataUpdatedListener {
    fun onReviseDataUpdated(data: RevisePositionActivityResultTO)
}
