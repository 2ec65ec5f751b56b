/*
 * Turns a list of domain notifications into feed view models and implements an RxJava Function, so
 * it can serve as a map step. Each model gets an icon chosen by its NotificationType, a
 * description, a date shown relative to today, and an accessibility text. Script notifications
 * have their description assembled from localized resources. The Context is optional: without it,
 * dates use the absolute pattern and script descriptions become empty.
 */
package com.evdano.moysklad.mobile.view.notifications.feed.viewmodel

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationScriptModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationType
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import io.reactivex.functions.Function
import java.util.Date
import org.joda.time.DateTime

class NotificationVMMapper(val context: Context?) : Function<List<NotificationModel>, List<NotificationVM>> {

    override fun apply(t: List<NotificationModel>): List<NotificationVM> {
        // The output keeps input order and size; an empty list gives an empty list.
        return t.map { map(it) }
    }

    private fun map(notificationModel: NotificationModel): NotificationVM {
        // This when is used as a value and has no else, so it must cover every NotificationType; a
        // new type will not compile until it is given an icon.
        val icon = when(notificationModel.type) {
            NotificationType.NotificationGoodCountTooLow -> {
                R.drawable.ic_notification_order_36dp
            }
            NotificationType.NotificationOrderNew,
            NotificationType.NotificationOrderOverdue,
            NotificationType.NotificationInvoiceOutOverdue -> {
                R.drawable.ic_notification_item_36dp
            }
            NotificationType.NotificationRetailShiftOpened,
            NotificationType.NotificationRetailShiftClosed -> {
                R.drawable.ic_notification_shop_36dp
            }
            NotificationType.NotificationTaskAssigned,
            NotificationType.NotificationTaskUnassigned,
            NotificationType.NotificationTaskOverdue,
            NotificationType.NotificationTaskCompleted,
            NotificationType.NotificationTaskReopened,
            NotificationType.NotificationTaskNewComment,
            NotificationType.NotificationTaskChanged,
            NotificationType.NotificationTaskDeleted,
            NotificationType.NotificationTaskCommentDeleted,
            NotificationType.NotificationTaskCommentChanged -> {
                R.drawable.ic_notification_task_36dp
            }
            NotificationType.NotificationSubscribeExpired,
            NotificationType.NotificationSubscribeTermsExpired,
            NotificationType.NotificationUnknownType -> {
                R.drawable.ic_notification_ms_36dp
            }
            NotificationType.NotificationImportCompleted,
            NotificationType.NotificationExportCompleted -> {
                R.drawable.ic_notification_exchange_36dp
            }
            NotificationType.NotificationScript -> {
                R.drawable.ic_notification_scenario_36dp
            }
        }

        return NotificationVM(
            title = notificationModel.title,
            description = formatDescription(notificationModel),
            date = formatDate(notificationModel.created),
            iconId = icon,
            contentDescription = ( notificationModel.title + notificationModel.description ).replace("\"", "", true)
        )
    }

    private fun formatDate(date: Date): String {
        // Now is read on each call, and only local calendar dates are compared, so a notification
        // made at 23:59 the day before still gets the yesterday prefix.
        val now = DateTime.now()
        val dateTime = DateTime(date)
        val result = context?.run {
            val time = DateFormatter.dateFormat(date, "HH:mm")
            when (dateTime.toLocalDate()) {
                // сегодня
                now.toLocalDate() -> {
                    // The format gets DIVIDER and the time, e.g. a notification at 09:05 today
                    // yields the today prefix, then ", ", then 09:05.
                    getString(R.string.notification_date_today_prefix,
                        DIVIDER,
                        time)
                }
                // вчера
                now.minusDays(1).toLocalDate() -> {
                    getString(R.string.notification_date_yesterday_prefix,
                        DIVIDER,
                        time)
                }
                else -> {
                    // Anything older than yesterday, or dated in the future, shows the pattern dd
                    // MMMM HH:mm.
                    DateFormatter.dateFormat(date, "dd MMMM HH:mm")
                }
            }
        }

        // The lambda is invoked at once, and only when context was null, giving the same absolute
        // pattern.
        return result ?: {
            DateFormatter.dateFormat(date, "dd MMMM HH:mm")
        }()
    }

    private fun formatDescription(notificationModel: NotificationModel): String {
        return when (notificationModel) {
            is NotificationScriptModel -> {
                // The localized event names are indexed by eventType ordinal, so the array order
                // must match that enum's order; a null context yields an empty string.
                context?.resources?.getStringArray(R.array.notification_script_types)?.let {
                    context.getString(R.string.format_notification_script_description,
                        notificationModel.description,
                        DocumentHelper.provideFullNameNominative(notificationModel.entity.type, context),
                        notificationModel.entity.name,
                        it[notificationModel.eventType.ordinal]
                    )
                } ?: ""
            }
            else -> notificationModel.description
        }
    }

    companion object {
        /**
         * Passed as a format argument between the day prefix and the time.
         */
        private const val DIVIDER = ", "
    }
}
