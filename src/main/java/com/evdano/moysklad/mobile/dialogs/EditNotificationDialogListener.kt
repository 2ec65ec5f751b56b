/*
 * Actions EditNotificationDialog forwards to its parent fragment: mute toggle and delete by
 * position.
 */
package com.evdano.moysklad.mobile.dialogs

interface EditNotificationDialogListener {
    fun onActionMute(type: String?, firebaseType: String?)
    fun onActionDelete(position: Int?)
}
