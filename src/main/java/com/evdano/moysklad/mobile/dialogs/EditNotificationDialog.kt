/*
 * Bottom sheet with mute/unmute and delete actions for a single notification. newInstance stores
 * the notification type, a position, the current NotificationState and a second type string as
 * arguments. onAttach takes the parent fragment as the EditNotificationDialogListener.
 * onCreateView inflates the layout, caches the two action rows and the mute label and icon, and
 * then configures them. Each tap passes the stored argument values to the listener and dismisses
 * the sheet.
 */
package com.evdano.moysklad.mobile.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdano.moysklad.mobile.R

class EditNotificationDialog : BottomSheetDialogFragment() {

    companion object {
        const val NOTIFICATION_TYPE = "NotificationType"
        /**
         * Key for the Int position that is later passed to onActionDelete.
         */
        const val NOTIFICATION_POSITION = "NotificationId"
        const val MUTE_STATE = "MuteState"
        const val NOTIFICATION_FIREBASE_TYPE = "notification_firebase_type"

        fun newInstance(type: String, position: Int, notificationState: NotificationState, firebaseType: String): EditNotificationDialog {
            val args = Bundle().apply {
                putString(NOTIFICATION_TYPE, type)
                putInt(NOTIFICATION_POSITION, position)
                putSerializable(MUTE_STATE, notificationState)
                putString(NOTIFICATION_FIREBASE_TYPE, firebaseType)
            }

            return EditNotificationDialog().also {
                it.arguments = args
            }
        }
    }

    private var listener: EditNotificationDialogListener? = null
    private var muteView: View? = null
    private var deleteView: View? = null
    private var muteTitle: AppCompatTextView? = null
    private var muteIcon: AppCompatImageView? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // This stays null when the parent fragment does not implement the listener; in that case
        // taps only dismiss the sheet.
        listener = parentFragment as? EditNotificationDialogListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_edit_notification, container, false)?.apply {
            muteView = findViewById(R.id.mute_notification_layout)
            deleteView = findViewById(R.id.delete_notification_layout)
            muteTitle = findViewById(R.id.mute_notification_text)
            muteIcon = findViewById(R.id.mute_notification_image)

            // These calls come after the findViewById lookups because both setup methods work
            // through the cached view fields.
            setupMuteLayout()
            setupDeleteLayout()
        }
    }

    private fun setupMuteLayout() {
        // Expects MUTE_STATE to be present, as newInstance always stores it; the non-null cast
        // fails when the value is missing.
        val state = arguments?.getSerializable(MUTE_STATE) as NotificationState
        muteView?.setOnClickListener {
            listener?.onActionMute(arguments?.getString(NOTIFICATION_TYPE),
                    arguments?.getString(NOTIFICATION_FIREBASE_TYPE))
            dialog?.dismiss()
        }
        // MUTE sets the mute description, title and icon, and UNMUTE sets the unmute ones. UNKNOWN
        // hides the whole row, so the click listener set above cannot fire.
        when (state) {
            NotificationState.MUTE -> {
                muteView?.contentDescription =
                        getString(R.string.put_notifications_off_description)
                muteTitle?.text = getString(R.string.notification_mute_title)
                muteIcon?.setImageResource(R.drawable.ic_mute_gray_24dp)
            }
            NotificationState.UNMUTE -> {
                muteView?.contentDescription =
                        getString(R.string.put_notifications_on_description)
                muteTitle?.text = getString(R.string.notification_unmute_title)
                muteIcon?.setImageResource(R.drawable.ic_unmute_gray_24dp)
            }
            NotificationState.UNKNOWN -> muteView?.visibility = View.GONE
        }
    }

    private fun setupDeleteLayout() {
        deleteView?.setOnClickListener {
            // getInt returns 0 for a missing key; the value passed on is null only when arguments
            // itself is null.
            listener?.onActionDelete(arguments?.getInt(NOTIFICATION_POSITION))
            dialog?.dismiss()
        }
    }
}
