/*
 * Shows the feed, email and push switches for one notification group and passes the user's changes
 * to a presenter. The presenter is built in onCreate from the fragment arguments and attached with
 * onCreate(this). subscribe is called once onViewCreated has found the views, and unsubscribe in
 * onDestroy. The presenter drives the screen back through updateView, the enable and visibility
 * setters and setTitle. Navigation, dialogs and progress go to the hosting activity when it
 * implements NotificationSettingsFragmentInterface.
 */
package com.evdano.moysklad.mobile.view.notifications.settings.partial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.notifications.settings.NotificationSettingsFragmentInterface

class PartialNotificationSettingsFragment : BaseFragment(),
        PartialNotificationSettingsProtocol.PartialNotificationSettingsView, BackButtonable {

    companion object {
        private const val INDEX = "ARG_1"
        private const val NOTIFICATION_SETTINGS = "ARG_2"

        /**
         * The index and the whole settings list are stored as serializable arguments, so both are
         * restored when the fragment is recreated.
         */
        fun newInstance(index: Int, notificationSettings: ArrayList<NotificationSettings>) =
                PartialNotificationSettingsFragment().apply {
                    this.arguments = Bundle().apply {
                        this.putSerializable(INDEX, index)
                        this.putSerializable(NOTIFICATION_SETTINGS, notificationSettings)
                    }
                }
    }

    private var listener: NotificationSettingsFragmentInterface? = null
    private var presenter: PartialNotificationSettingsProtocol.PartialNotificationSettingsPresenter? = null
    private var swFeed: SwitchCompat? = null
    private var swEmail: SwitchCompat? = null
    private var swPush: SwitchCompat? = null
    private var vgMain: ViewGroup? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface leaves listener null, and every listener
        // call then does nothing.
        listener = context as? NotificationSettingsFragmentInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arrayList = arguments?.getSerializable(NOTIFICATION_SETTINGS) as? ArrayList<NotificationSettings>
        val index = arguments?.getSerializable(INDEX) as? Int
        // If either argument is missing, no presenter is created, and all later presenter calls
        // are no-ops.
        if (arrayList != null && index != null) {
            presenter = PartialNotificationSettingsPresenter(context, index, arrayList.toMutableList())
                    .also {
                        // The view is attached before the switches exist, so presenter calls that
                        // arrive now hit null fields and do nothing.
                        it.onCreate(this)
                    }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_partial_notification_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swFeed = view.findViewById(R.id.partial_notification_settings_switch_feed)
        swEmail = view.findViewById(R.id.partial_notification_settings_switch_email)
        swPush = view.findViewById(R.id.partial_notification_settings_switch_push)
        vgMain = view.findViewById(R.id.partial_notification_settings_main_block)

        // Each of the three switches runs the same dispatch on the view id, so a listener calls
        // the presenter method that belongs to its own switch.
        swFeed?.setOnCheckedChangeListener { buttonView, isChecked ->
            when (buttonView.id) {
                R.id.partial_notification_settings_switch_feed -> presenter?.onSwitchFeedChange(isChecked)
                R.id.partial_notification_settings_switch_email -> presenter?.onSwitchEmailChange(isChecked)
                R.id.partial_notification_settings_switch_push -> presenter?.onSwitchPushChange(isChecked)
            }
        }

        swEmail?.setOnCheckedChangeListener { buttonView, isChecked ->
            when (buttonView.id) {
                R.id.partial_notification_settings_switch_feed -> presenter?.onSwitchFeedChange(isChecked)
                R.id.partial_notification_settings_switch_email -> presenter?.onSwitchEmailChange(isChecked)
                R.id.partial_notification_settings_switch_push -> presenter?.onSwitchPushChange(isChecked)
            }
        }

        swPush?.setOnCheckedChangeListener { buttonView, isChecked ->
            when (buttonView.id) {
                R.id.partial_notification_settings_switch_feed -> presenter?.onSwitchFeedChange(isChecked)
                R.id.partial_notification_settings_switch_email -> presenter?.onSwitchEmailChange(isChecked)
                R.id.partial_notification_settings_switch_push -> presenter?.onSwitchPushChange(isChecked)
            }
        }
        // Subscribing last lets the presenter's first view updates reach switches that are already
        // bound.
        presenter?.subscribe()
    }

    /**
     * The parameter order is feed, push, email, while the switches are declared feed, email, push.
     */
    override fun updateView(isFeed: Boolean, isPush: Boolean, isEmail: Boolean) {
        swFeed?.setSilenceChecked(isFeed)
        swPush?.setSilenceChecked(isPush)
        swEmail?.setSilenceChecked(isEmail)
    }

    /**
     * Setting the checked state while a listener is attached would report the presenter's own
     * update back to it as a user change. The listener is removed for setChecked and then put back
     * with the same dispatch.
     */
    private fun SwitchCompat.setSilenceChecked(isChecked: Boolean) {
        setOnCheckedChangeListener(null)
        setChecked(isChecked)
        setOnCheckedChangeListener { buttonView, isChecked ->
            when (buttonView.id) {
                R.id.partial_notification_settings_switch_feed -> presenter?.onSwitchFeedChange(isChecked)
                R.id.partial_notification_settings_switch_email -> presenter?.onSwitchEmailChange(isChecked)
                R.id.partial_notification_settings_switch_push -> presenter?.onSwitchPushChange(isChecked)
            }
        }
    }

    override fun setEnabledEmailSwitch(isEnabled: Boolean) {
        swEmail?.isEnabled = isEnabled
    }

    override fun setEnabledPushSwitch(isEnabled: Boolean) {
        swPush?.isEnabled = isEnabled
    }

    override fun showErrorUi(errorMessage: String?) {
        // The dialog has an empty title and shows only the error message.
        listener?.showMoySkladDialog(context, "", errorMessage)
    }

    override fun openLoginScreen() {
        listener?.openLoginScreen()
    }

    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {
        //do nothing
    }

    /**
     * Progress is shown as the host's dialog, not inside this fragment.
     */
    override fun showProgressUi(show: Boolean) {
        showParentProgressBar(show)
    }

    override fun showParentProgressBar(show: Boolean) {
        if (show) {
            listener?.showProgressDialog()
        } else {
            listener?.hideProgressDialog()
        }
    }

    override fun onBackButtonPressed() {
        // Back always returns to the overall settings list.
        openOverallNotificationSettings()
    }

    override fun openOverallNotificationSettings() {
        listener?.openOverallNotificationSettings()
    }

    override fun setTitle(s: String) {
        listener?.setTitle(s)
        // Uppercased in the default locale.
        view?.contentDescription = s.uppercase(java.util.Locale.getDefault())
    }

    override fun onDestroy() {
        super.onDestroy()

        // The presenter is released only in onDestroy, not when the view is destroyed.
        presenter?.unsubscribe()
    }

    override fun setFeedSettingsVisible(isVisible: Boolean) {
        // GONE also drops the block from the layout, so the views below it move up.
        vgMain?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showMainUi(show: Boolean) {
        //do nothing
    }

    override fun showErrorDialog(title: String?, error: String?) {
        //do nothing
    }
}
