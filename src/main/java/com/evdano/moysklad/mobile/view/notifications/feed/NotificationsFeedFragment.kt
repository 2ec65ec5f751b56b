/*
 * Shows a feed of notifications in a pull-to-refresh list and forwards user actions to a
 * presenter, which drives the screen through the view methods below. The presenter is created and
 * given this view in onCreate, subscribed in onViewCreated once the views are bound, and
 * unsubscribed in onDestroyView. Item clicks and long clicks go from the adapter to the presenter.
 * Mute and delete actions arrive through the dialog listener methods and are passed to the
 * presenter as well. Settings and login navigation go through the host activity, but only if it
 * implements MainActivityInterface.
 */
package com.evdano.moysklad.mobile.view.notifications.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdano.moysklad.mobile.MainActivityInterface
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.SimpleScrollListener
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.dialogs.EditNotificationDialog
import com.evdano.moysklad.mobile.dialogs.EditNotificationDialogListener
import com.evdano.moysklad.mobile.dialogs.NotificationState
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.IBaseListAdapter
import com.evdano.moysklad.mobile.view.base.baselist.InitData
import com.evdano.moysklad.mobile.view.notifications.feed.adapters.NotificationFeedViewHolderBinder
import com.evdano.moysklad.mobile.viewcomponents.widgets.ErrorWidget

class NotificationsFeedFragment: BaseFragment(), NotificationsFeedProtocol.NotificationFeedView, EditNotificationDialogListener {
    /**
     * View references stay null until onViewCreated, so presenter callbacks before then do nothing
     * because of the safe calls.
     */
    private var rvFeed: RecyclerView? = null
    private var swipe: SwipeRefreshLayout? = null
    private var errorWidget: ErrorWidget? = null
    /**
     * Null when the host activity does not implement MainActivityInterface, and then settings and
     * login navigation do nothing.
     */
    private var listener: MainActivityInterface? = null

    /**
     * Null if there was no context in onCreate, in which case every presenter call in this class
     * is skipped.
     */
    @JvmField
    internal var presenter: NotificationsFeedProtocol.NotificationFeedPresenter? = null

    /**
     * Built on first access with an empty list and its progress bar shown, so the screen looks
     * like it is loading until the presenter pushes data.
     */
    private val notificationAdapter: BaseListAdapter by lazy {
        BaseListAdapter(ArrayList(), NotificationFeedViewHolderBinder()).apply {
            setLongClickListener { presenter?.onItemLongClicked(it) }
            setListener { presenter?.onItemClick(it) }
            setShowProgressBar(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? MainActivityInterface
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // The presenter is built only when a context is available.
        presenter = context?.let {
            NotificationsFeedPresenter(it, object : InitData {})
        }
        // The presenter gets this view before subscribe is called in onViewCreated.
        presenter?.onCreate(this)
        // Without this, onCreateOptionsMenu is never called and the settings menu item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notifications_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorWidget = view.findViewById(R.id.error_widget)
        // The error widget starts hidden until the presenter reports an error.
        errorWidget?.hideError()

        swipe = view.findViewById(R.id.notifications_feed_swipe)
        rvFeed = view.findViewById(R.id.notifications_feed_list)
        rvFeed?.apply {
            setNestedScrollingEnabled(false)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SimpleDecorator(context, 0, false))
            adapter = notificationAdapter
        }

        swipe?.setOnRefreshListener { presenter?.onSwipeRefresh() }

        // Only reaching the end of the list matters here; it calls the presenter's onListEnd, and
        // the elvis returns Unit when there is no presenter.
        rvFeed?.addOnScrollListener(object : SimpleScrollListener() {
            override fun onHide() {
                //do nothing
            }

            override fun onShow() {
                //do nothing
            }

            override fun onListEnded() = presenter?.onListEnd() ?: Unit
        })

        // Subscribing last means the first results land in a list that already has its adapter and
        // listeners.
        presenter?.subscribe()
    }

    override fun updateList(list: List<BaseListViewModel>) {
        // Reattaches the same adapter if the list has none, then replaces its contents with the
        // new list.
        if (rvFeed?.getAdapter() == null) rvFeed?.setAdapter(notificationAdapter)
        (rvFeed?.getAdapter() as? IBaseListAdapter)?.updateData(list)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_notifications_feed, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onDestroyView() {
        // Unsubscribing before super stops the presenter from pushing updates into views that are
        // being torn down.
        presenter?.unsubscribe()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.notification_settings -> {
                presenter?.onSettingsMenuClicked()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns Unit when there is no host listener, so the override still has a value.
     */
    override fun openNotificationsSettings() = listener?.openNotificationsSettingsScreen() ?: Unit

    override fun openNotificationDialog(type: String, position: Int, notificationState: NotificationState, firebaseType: String) {
        val dialog = EditNotificationDialog.newInstance(type, position, notificationState, firebaseType)
        // Shown on the child fragment manager. This fragment implements the dialog's listener
        // interface, whose methods below forward to the presenter.
        dialog.show(childFragmentManager, "dialog")
    }

    override fun showSwipeRefresh() {
        swipe?.isRefreshing = true
    }

    override fun hideSwipeRefresh() {
        swipe?.isRefreshing = false
    }

    /**
     * The swipe layout stays enabled so the user can pull to retry. A null message hides the list
     * but leaves the error widget as it was.
     */
    override fun showErrorUi(errorMessage: String?) {
        rvFeed?.visibility = View.GONE
        swipe?.isEnabled = true
        swipe?.isRefreshing = false
        errorMessage?.let { errorWidget?.showError(it) }
    }

    /**
     * With show set to false, the list is hidden but the error widget is not touched.
     */
    override fun showMainUi(show: Boolean) {
        if (show) errorWidget?.hideError()
        swipe?.isEnabled = true
        swipe?.isRefreshing = false
        rvFeed?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onItemRemoved(position: Int) {
        (rvFeed?.adapter as? IBaseListAdapter)?.deleteItem(position)
    }

    /**
     * For example, an offset of 3 and a count of 2 redraws positions 3 and 4 without changing the
     * list data.
     */
    override fun onItemRangeChange(offset: Int, count: Int) {
        rvFeed?.adapter?.notifyItemRangeChanged(offset, count)
    }

    override fun notifyListCleared() {
        rvFeed?.adapter?.notifyDataSetChanged()
    }

    override fun onActionMute(type: String?, firebaseType: String?) {
        presenter?.onActionMute(type, firebaseType)
    }

    override fun onActionDelete(position: Int?) {
        presenter?.onActionDelete(position)
    }

    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun openLoginScreen() {
        listener?.openLoginScreen()
    }

    /**
     * Toggles the adapter's progress indicator, which starts out shown.
     */
    override fun showProgressUi(show: Boolean) {
        (rvFeed?.adapter as? IBaseListAdapter)?.setShowProgressBar(show)
    }

    /**
     * The snackbar, error dialog and parent progress requests from the presenter are ignored on
     * this screen.
     */
    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {
        //do nothing
    }

    override fun showErrorDialog(title: String?, error: String?) {
        //do nothing
    }

    override fun showParentProgressBar(show: Boolean) {
        //do nothing
    }
}
