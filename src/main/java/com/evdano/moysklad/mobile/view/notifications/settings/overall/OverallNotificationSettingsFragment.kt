/*
 * Shows the overall list of notification setting groups and passes the user's actions outward.
 * onCreate builds an OverallNotificationSettingsPresenter, which loads the settings and pushes row
 * models back through update. A tapped row goes to the presenter, which calls
 * openPartialNotificationSettings, and that call is relayed to the host activity. Loading starts
 * in onViewCreated, once the list is set up, and stops in onDestroy. Progress and errors are shown
 * by the host through listener.
 */
package com.evdano.moysklad.mobile.view.notifications.settings.overall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.notifications.settings.NotificationSettingsFragmentInterface
import com.evdano.moysklad.mobile.view.notifications.settings.overall.adapters.NotificationViewHolderBinder

class OverallNotificationSettingsFragment : BaseFragment(), BackButtonable, OverallNotificationSettingsProtocol.OverallNotificationSettingsView {

    private var listener: NotificationSettingsFragmentInterface? = null

    private var presenter : OverallNotificationSettingsProtocol.OverallNotificationSettingsPresenter? = null
    private var rvSettings : RecyclerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement the interface, and then every call forwarded
        // through listener does nothing.
        listener = context as? NotificationSettingsFragmentInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so listener is already set if presenter.onCreate asks the
        // view to open the login screen. Without a context no presenter exists and the list stays
        // empty.
        presenter = context?.let { OverallNotificationSettingsPresenter(context = it) }
        presenter?.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_overall_notification_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvSettings = view.findViewById(R.id.overall_notification_settings_list)
        rvSettings?.let {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(SimpleDecorator(it.context, 0, false))
        }

        context?.getString(R.string.partial_notification_settings_main_title)?.let { listener?.setTitle(it) }
        // Subscribing only after rvSettings is configured means the first update finds the list
        // ready.
        presenter?.subscribe()
    }

    override fun onBackButtonPressed() {
        listener?.closeScreen()
    }

    override fun update(list: List<BaseListViewModel>) {
        // The adapter is made on the first update with an empty list and then filled by
        // updateData, so later updates reuse it; its click callback reports the row position to
        // the presenter.
        if (rvSettings?.adapter == null){
            rvSettings?.let {
                val adapter = BaseListAdapter(ArrayList<BaseListViewModel>(), NotificationViewHolderBinder()).apply {
                    setListener { position -> presenter?.onItemClicked(position) }
                }
                it.adapter = adapter
            }
        }
        (rvSettings?.adapter as? BaseListAdapter)?.updateData(list)
    }

    override fun openPartialNotificationSettings(index: Int, notificationSettings: ArrayList<NotificationSettings>) {
        listener?.openPartialNotificationSettings(index, notificationSettings)
    }

    override fun showErrorUi(errorMessage: String?) {
        // The title is empty; only the message is shown.
        listener?.showMoySkladDialog(context, "", errorMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.unsubscribe()
    }

    override fun openLoginScreen() {
        listener?.openLoginScreen()
    }

    override fun showErrorDialog(title: String?, error: String?) {}

    override fun showProgressUi(show: Boolean) {
        showParentProgressBar(show)
    }

    /**
     * Progress appears as the host's dialog rather than as a view inside this fragment.
     */
    override fun showParentProgressBar(show: Boolean) {
        if (show)
            listener?.showProgressDialog() else
            listener?.hideProgressDialog()
    }

    override fun showMainUi(show: Boolean) {}

    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {}

    companion object {
        fun newInstance() = OverallNotificationSettingsFragment()
    }

}
