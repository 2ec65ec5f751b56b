/*
 * Sorts notification types into coarser notification groups: data exchange, invoice, stock,
 * customer order, task, retail and script. It is a stateless RxJava Function, so it can be passed
 * to a map step or called directly. Any type not listed below maps to null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.domain.model.NotificationGroupType
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationType

import io.reactivex.functions.Function

class NotificationTypeGroupMapper : Function<NotificationType, NotificationGroupType> {
    /**
     * The result is a pure lookup on the enum value and nothing else. Types not named in any
     * branch fall through to else and give null, so callers must cope with a missing group.
     */
    override fun apply(t: NotificationType): NotificationGroupType? {
        return when (t) {
            NotificationType.NotificationImportCompleted,
            NotificationType.NotificationExportCompleted -> NotificationGroupType.DataExchange

            // Overdue invoices and low stock counts each get a group of their own.
            NotificationType.NotificationInvoiceOutOverdue -> NotificationGroupType.Invoice
            NotificationType.NotificationGoodCountTooLow -> NotificationGroupType.Stock
            NotificationType.NotificationOrderOverdue,
            NotificationType.NotificationOrderNew -> NotificationGroupType.CustomerOrder

            // All ten task events, from assignment through comment deletion, fall into the single
            // Task group.
            NotificationType.NotificationTaskChanged,
            NotificationType.NotificationTaskReopened,
            NotificationType.NotificationTaskOverdue,
            NotificationType.NotificationTaskNewComment,
            NotificationType.NotificationTaskUnassigned,
            NotificationType.NotificationTaskAssigned,
            NotificationType.NotificationTaskCompleted,
            NotificationType.NotificationTaskDeleted,
            NotificationType.NotificationTaskCommentChanged,
            NotificationType.NotificationTaskCommentDeleted -> NotificationGroupType.Task

            NotificationType.NotificationRetailShiftOpened,
            NotificationType.NotificationRetailShiftClosed -> NotificationGroupType.Retail

            NotificationType.NotificationScript -> NotificationGroupType.Script
            else -> null
        }
    }
}
