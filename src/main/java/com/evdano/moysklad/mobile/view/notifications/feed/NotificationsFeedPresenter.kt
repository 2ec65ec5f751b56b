/*
 * Drives a paged notification feed: it loads pages through NotificationsInteractor, keeps the
 * domain models in rawList and their view models in mList, and hands both to the view. The two
 * lists stay index-aligned, so a position from the view finds the same notification in each.
 * loadingInProcess is set while a request runs and cleared when it ends, and clicks and long
 * clicks are ignored while it is set. A long click loads the settings into settingsList, and a
 * later mute action flips an entry there and sends the whole list back. onCreate must run first,
 * since every request returns early while the interactor is null.
 */
package com.evdano.moysklad.mobile.view.notifications.feed

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.toString
import com.evdano.moysklad.mobile.common.ErrorType
import com.evdano.moysklad.mobile.common.navigation.NavigationRouter
import com.evdano.moysklad.mobile.common.navigation.routerActionFactory
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.api.dto.error.Errors
import com.evdano.moysklad.mobile.dialogs.NotificationState
import com.evdano.moysklad.mobile.domain.extensions.isFeedSettingsEditable
import com.evdano.moysklad.mobile.domain.interactors.NotificationsInteractor
import com.evdano.moysklad.mobile.domain.mappers.entity.NotificationTypeGroupMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.NotificationGroupType
import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationType
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.baselist.BaseListPresenter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.InitData
import com.evdano.moysklad.mobile.view.notifications.feed.NotificationsFeedProtocol.NotificationFeedPresenter
import com.evdano.moysklad.mobile.view.notifications.feed.NotificationsFeedProtocol.NotificationFeedView
import com.evdano.moysklad.mobile.view.notifications.feed.viewmodel.NotificationVMMapper

class NotificationsFeedPresenter(context: Context, initData: InitData) : BaseListPresenter<NotificationFeedView>(context, initData), NotificationFeedPresenter {

    /**
     * Set when a page comes back shorter than requested; until onPageReload resets it,
     * fetchEntityList does nothing.
     */
    private var isLastBatch = false
    private var loadingInProcess: Boolean = false
    private var notificationsInteractor: NotificationsInteractor? = null
    /**
     * Filled in the map step before the view models are added to mList, so each index points to
     * the same notification in both lists.
     */
    private val rawList: MutableList<NotificationModel> = mutableListOf()
    /**
     * Loaded only by onItemLongClicked; while it is empty, findEditableGroupSettings returns null
     * for every group.
     */
    private var settingsList: List<NotificationSettings> = emptyList()

    override fun onCreate(view: IView?) {
        if (CurrentUser.isLogged()) {
            super.onCreate(view)
            mView = view as? NotificationFeedView
            // Created only for a logged-in user; otherwise each method that guards with `?:
            // return` does nothing.
            notificationsInteractor = NotificationsInteractor().create()
        } else {
            view?.openLoginScreen()
        }
    }

    override fun subscribe() {
        super.subscribe()
        onPageReload()
    }

    override fun onAuthError() {
        mView?.openLoginScreen()
    }

    override fun onSwipeRefresh() {
        onPageReload()
    }

    /**
     * The offset and the end flag are reset before fetching, or a finished earlier load would
     * block this fetch.
     */
    private fun onPageReload() {
        mList.clear()
        rawList.clear()
        mOffset = 0
        isLastBatch = false
        mView?.showSwipeRefresh()
        fetchEntityList(mCount, mOffset, initData, mList)
    }

    override fun onItemClick(itemPosition: Int) {
        if (mList.isNotEmpty() && itemPosition < mList.size && !loadingInProcess) {

            // rawList is used because it is index-aligned with mList and holds the domain type
            // needed for routing.
            val type = rawList.getOrNull(itemPosition)

            type?.let {
                Analytics.getInstance().sendNotificationEvent(AnalyticConstants.NotificationFeedEvent.OPEN, type.type.firebaseType, null)
                // A null router action means nothing opens for this notification.
                val router = routerActionFactory(type)
                router?.let {
                    mView?.startIntent(NavigationRouter(context.applicationContext).feedRouterActionToIntent(router))
                }
            }
        }
    }

    override fun onItemLongClicked(position: Int) {
        if (!loadingInProcess) {

            val table = notificationsInteractor ?: return

            rawList.getOrNull(position)?.let { notification ->
                mSubscription.add(table.getNotificationSettings()
                        .map { settingsList = it; it }
                        .doOnSubscribe { onSubscribe() }
                        .doFinally { finally_() }
                        .subscribe({
                            val notificationGroup = getNotificationGroup(notification.type)
                            val enabled = findEditableGroupSettings(notificationGroup)?.enabled
                            // The dialog offers the opposite of the current state: enabled true
                            // gives MUTE, false gives UNMUTE, and a missing or non-editable group
                            // gives UNKNOWN.
                            val state = when (enabled) {
                                null -> NotificationState.UNKNOWN
                                true -> NotificationState.MUTE
                                false -> NotificationState.UNMUTE
                            }
                            // The group name passed here comes back as the type argument of
                            // onActionMute, which parses it with
                            // NotificationGroupType.safeValueOf.
                            mView?.openNotificationDialog(notificationGroup?.name
                                        ?: "Unknown",
                                    position, state, notification.type.firebaseType)

                        }, { handleError(it) })
                )
            }
        }
    }

    override fun onSettingsMenuClicked() {
        mView?.openNotificationsSettings()
    }

    private fun markAsReadAll() {
        val table = notificationsInteractor ?: return
        // Runs after each page that loads; it does not touch loadingInProcess, so it never blocks
        // clicks.
        mSubscription.add(table.notificationMarkAsReadAll()
                .subscribe({

                    mView?.showMainUi(true)
                }, { handleError(it) }))
    }

    override fun onCommonError(type: ErrorType, errors: Errors?) {
        when (type) {
            // Connection and timeout errors show the text for that type; other errors show the
            // first server message, or a generic string when the list is null or empty.
            ErrorType.INTERNET_CONNECTION, ErrorType.TIMEOUT_EXCEPTION -> mView?.showErrorUi(type.toString(context))
            else -> when {
                !errors?.errorList.isNullOrEmpty() -> mView?.showErrorUi(errors?.errorList?.get(0)?.error)
                else -> mView?.showErrorUi(context.getString(R.string.error_unknown))
            }
        }
    }

    override fun onActionMute(type: String?, firebaseType: String?) {
        type?.let {
            val enumType = NotificationGroupType.safeValueOf(it)
            enumType?.let {
                // Analytics is sent only when a settings entry is found; it reports the state
                // after the toggle, so enabled true sends OFF.
                val enabled = findEditableGroupSettings(enumType)?.enabled ?: return@let
                Analytics.getInstance().sendNotificationEvent(if (enabled) AnalyticConstants.NotificationFeedEvent.OFF else AnalyticConstants.NotificationFeedEvent.ON,
                        firebaseType, null)
            }

            // The settings list is sent even when no editable entry matched; in that case it goes
            // out unchanged. A type that does not parse stops here.
            putNotificationSettings(enumType ?: return)
        }
    }

    override fun onActionDelete(position: Int?) {
        if (position != null) {
            Analytics.getInstance().sendNotificationEvent(AnalyticConstants.NotificationFeedEvent.DELETE, rawList[position].type.firebaseType, null)
            val table = notificationsInteractor ?: return
            val id = rawList[position].id
            // The flag is set directly here rather than through onSubscribe, with the same effect.
            mSubscription.add(table.deleteNotification(id).doOnSubscribe { loadingInProcess = true }
                    .doFinally { loadingInProcess = false }
                    .subscribe({
                        // Both lists drop the same index to keep them aligned.
                        rawList.removeAt(position)
                        mList.removeAt(position)
                        // The server list has lost one item, so the next page must start one
                        // earlier. After one page of 20 the offset is 20; a delete makes it 19,
                        // and no notification is skipped.
                        mOffset--
                        mView?.onItemRemoved(position)
                    }, { handleError(it) })
            )
        }
    }

    override fun fetchEntityList(count: Int, offset: Int, initData: InitData?, mList: ArrayList<BaseListViewModel>) {
        if (!isLastBatch) {
            val table = notificationsInteractor ?: return
            // mSubscription is cleared before the page request is added, so earlier entries in it
            // are dropped along with it.
            mSubscription.clear()
            mSubscription.add(table.getNotifications(offset, count)
                    .map { rawList.addAll(it); it }
                    .map { NotificationVMMapper(context).apply(it) }
                    .doOnSubscribe { onSubscribe() }
                    .doFinally { finally_() }
                    .subscribe({
                        // The offset grows by the requested count, not the returned size. A short
                        // page, for example 7 of 20, also sets isLastBatch, so that offset is
                        // never used.
                        mOffset += count
                        mList.addAll(it)
                        // A final page that is exactly count long leaves the flag false, so one
                        // more fetch is needed, which returns empty.
                        if (it.size < count) isLastBatch = true
                        mView?.updateList(mList)
                        mView?.showMainUi(true)
                        // The loading footer stays only while more pages may exist.
                        mView?.showProgressUi(!isLastBatch)
                        markAsReadAll()

                    }, { handleError(it) }))
        }
    }

    private fun putNotificationSettings(muteGroup: NotificationGroupType) {

        val table = notificationsInteractor ?: return
        findEditableGroupSettings(muteGroup)?.let {
            // The matching entry in settingsList is flipped in place before the whole list is
            // sent.
            it.enabled = !it.enabled
        }

        mSubscription.add(table.putNotificationSettings(settingsList)
                .doOnSubscribe { onSubscribe() }
                .doFinally { finally_() }
                .subscribe({}, { handleError(it) }
                )
        )
    }

    private fun getNotificationGroup(notificationType: NotificationType): NotificationGroupType? = NotificationTypeGroupMapper().apply(notificationType)

    private fun findEditableGroupSettings(muteGroup: NotificationGroupType?): NotificationSettings? {
        // Settings are looked up only for groups editable from the feed
        if (muteGroup == null || !muteGroup.isFeedSettingsEditable) return null

        // Returns the first settings entry whose component1 equals the group, or null when there
        // is none.
        return settingsList.find { muteGroup == it.component1() }
    }

    /**
     * Shared by every request that must block clicks and long clicks while it runs.
     */
    private fun onSubscribe() {
        loadingInProcess = true
    }

    private fun finally_() {
        loadingInProcess = false
    }

}
