/*
 * Maps each notification kind to the DTO class its body is read into and to the name reported to
 * analytics. safeValueOf looks a kind up by exact constant name and gives null rather than
 * throwing for an unknown one, leaving the caller to choose a fallback. Several kinds share one
 * DTO class, so the class alone cannot tell them apart. Renaming a constant changes which server
 * type names match.
 */
package com.evdano.moysklad.mobile.domain.model.notifications

import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationBaseTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationBuyerOrderTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationDataExchangeTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationGoodCountTooLowTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationInvoiceOutOverdueTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationRetailTradeTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationScriptTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationSubscribeExpiredTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationTaskTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationUnknownTO

/**
 * Kinds of feed notification. Each constant's name is the notification's meta.type in the server's
 * JSON; notificationType is the DTO class that JSON is read into, and firebaseType the name sent
 * to analytics.
 */
enum class NotificationType(
    val notificationType: Class<out NotificationBaseTO>,
    val firebaseType: String
) {
    /**
     * Both order kinds read into NotificationBuyerOrderTO and differ only by constant and
     * analytics name.
     */
    NotificationOrderNew(NotificationBuyerOrderTO::class.java, "order_new"),
    NotificationOrderOverdue(NotificationBuyerOrderTO::class.java, "order_overdue"),
    NotificationInvoiceOutOverdue(NotificationInvoiceOutOverdueTO::class.java, "invoice_out_overdue"),
    NotificationGoodCountTooLow(NotificationGoodCountTooLowTO::class.java, "good_count_too_low"),
    /**
     * The ten task kinds all share NotificationTaskTO; the constant name carries which task event
     * happened.
     */
    NotificationTaskAssigned(NotificationTaskTO::class.java, "task_assigned"),
    NotificationTaskUnassigned(NotificationTaskTO::class.java, "task_unassigned"),
    NotificationTaskCompleted(NotificationTaskTO::class.java, "task_completed"),
    NotificationTaskDeleted(NotificationTaskTO::class.java, "task_deleted"),
    NotificationTaskReopened(NotificationTaskTO::class.java, "task_reopened"),
    NotificationTaskOverdue(NotificationTaskTO::class.java, "task_overdue"),
    NotificationTaskNewComment(NotificationTaskTO::class.java, "task_new_comment"),
    NotificationTaskChanged(NotificationTaskTO::class.java, "task_changed"),
    NotificationTaskCommentDeleted(NotificationTaskTO::class.java, "task_comment_deleted"),
    NotificationTaskCommentChanged(NotificationTaskTO::class.java, "task_comment_changed"),
    /**
     * Import and export share NotificationDataExchangeTO.
     */
    NotificationImportCompleted(NotificationDataExchangeTO::class.java, "import_completed"),
    NotificationExportCompleted(NotificationDataExchangeTO::class.java, "export_completed"),
    /**
     * Both subscription expiry kinds read into NotificationSubscribeExpiredTO.
     */
    NotificationSubscribeExpired(NotificationSubscribeExpiredTO::class.java, "subscribe_expired"),
    NotificationSubscribeTermsExpired(NotificationSubscribeExpiredTO::class.java, "subscribe_terms_expired"),
    /**
     * Shift opened and closed share NotificationRetailTradeTO.
     */
    NotificationRetailShiftOpened(NotificationRetailTradeTO::class.java, "retail_shift_opened"),
    NotificationRetailShiftClosed(NotificationRetailTradeTO::class.java, "retail_shift_closed"),
    NotificationScript(NotificationScriptTO::class.java, "script"),
    /**
     * Matched by safeValueOf only for the literal name NotificationUnknownType; any other unknown
     * name gives null.
     */
    NotificationUnknownType(NotificationUnknownTO::class.java, "unknown_type");

    /**
     * values() builds a new array on each call, and the search is linear, returning the first
     * exact, case-sensitive match.
     */
    companion object {
        /**
         * The constant named exactly type, or null for a name this app does not know.
         */
        @JvmStatic
        fun safeValueOf(type: String): NotificationType? = values().firstOrNull { it.name == type }
    }
}
