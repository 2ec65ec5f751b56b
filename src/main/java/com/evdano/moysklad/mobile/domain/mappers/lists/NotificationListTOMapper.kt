/*
 * Turns a list of notification feed transfer objects into domain notification models, and serves
 * as an RxJava Function. apply reads each item's meta type, resolves it to a NotificationType and
 * dispatches on it to one private mapper per kind of notification. Each mapper casts nothing
 * itself; it gets the already-cast subtype and copies the shared fields (id, type, parsed created
 * date, read flag, title, description) before adding its kind-specific ones. The mapper holds no
 * state, and output keeps the input order minus skipped items.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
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
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.ScriptEventType
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationDataExchangeModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationGoodCountModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationInvoiceModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationOrderModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationRetailShiftModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationScriptModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationSubscribeModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationTaskModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationType
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationUnknownModel
import com.evdano.moysklad.mobile.domain.model.notifications.PerformedByModel
import com.evdano.moysklad.mobile.domain.model.notifications.RetailShiftModel
import com.evdano.moysklad.mobile.domain.model.notifications.RetailStoreModel
import com.evdano.moysklad.mobile.domain.model.notifications.ScriptEntityModel
import com.evdano.moysklad.mobile.domain.model.notifications.TaskModel

import io.reactivex.functions.Function

/**
 * Stateless, so one instance can be reused across streams.
 */
class NotificationListTOMapper : Function<List<NotificationBaseTO>, List<NotificationModel>> {

    /**
     * Builds a mutable list and appends one model per accepted input item, returning it typed as a
     * read-only List.
     */
    override fun apply(t: List<NotificationBaseTO>): List<NotificationModel> =
        mutableListOf<NotificationModel>().apply {
            for (it in t) {
                // An item is skipped, not failed, when its meta type is null or safeValueOf yields
                // null for it.
                val type = it.meta.type?.let { NotificationType.safeValueOf(it) } ?: continue

                add(
                    when (type) {
                        NotificationType.NotificationOrderNew, NotificationType.NotificationOrderOverdue ->
                            mapOrder(it as NotificationBuyerOrderTO, type)
                        NotificationType.NotificationInvoiceOutOverdue ->
                            mapInvoiceOut(it as NotificationInvoiceOutOverdueTO, type)
                        NotificationType.NotificationGoodCountTooLow ->
                            mapGoodCount(it as NotificationGoodCountTooLowTO, type)
                        NotificationType.NotificationTaskAssigned, NotificationType.NotificationTaskUnassigned,
                        NotificationType.NotificationTaskCompleted, NotificationType.NotificationTaskDeleted,
                        NotificationType.NotificationTaskReopened, NotificationType.NotificationTaskOverdue,
                        NotificationType.NotificationTaskNewComment, NotificationType.NotificationTaskChanged,
                        NotificationType.NotificationTaskCommentDeleted, NotificationType.NotificationTaskCommentChanged ->
                            mapTask(it as NotificationTaskTO, type)
                        NotificationType.NotificationImportCompleted, NotificationType.NotificationExportCompleted ->
                            mapDataExchange(it as NotificationDataExchangeTO, type)
                        NotificationType.NotificationSubscribeExpired,
                        NotificationType.NotificationSubscribeTermsExpired ->
                            mapSubscribeExpired(it as NotificationSubscribeExpiredTO, type)
                        NotificationType.NotificationRetailShiftOpened,
                        NotificationType.NotificationRetailShiftClosed ->
                            mapRetailShift(it as NotificationRetailTradeTO, type)
                        NotificationType.NotificationScript -> mapScript(it as NotificationScriptTO, type)
                        // Unknown notifications still need a NotificationUnknownTO instance and
                        // keep only the shared fields.
                        NotificationType.NotificationUnknownType ->
                            mapUnknownNotification(it as NotificationUnknownTO, type)
                    }
                )
            }
        }

    /**
     * The script entity's type goes through EntityType.getTypeSafe and the event type through
     * ScriptEventType.fromString, so both are resolved here rather than passed on as raw strings.
     */
    private fun mapScript(it: NotificationScriptTO, type: NotificationType): NotificationScriptModel =
        NotificationScriptModel(
            it.id, type, DateFormatter.parse(it.created), it.read, it.title, it.description,
            ScriptEventType.fromString(it.eventType),
            ScriptEntityModel(it.entity.id, EntityType.getTypeSafe(it.entity.meta.type), it.entity.name)
        )

    /**
     * The order id is the last path segment of the order's meta href, so
     * ".../customerorder/abc-123" gives "abc-123"; when the order or its href is absent the id,
     * sum and agent name are null, and the nullable planned delivery moment is passed straight to
     * DateFormatter.parse.
     */
    private fun mapOrder(it: NotificationBuyerOrderTO, type: NotificationType): NotificationOrderModel =
        NotificationOrderModel(
            it.id, type, DateFormatter.parse(it.created), it.read, it.title, it.description,
            it.order?.meta?.href?.substringAfterLast("/"),
            DateFormatter.parse(it.order?.deliveryPlannedMoment),
            it.order?.sum,
            it.order?.agentName
        )

    /**
     * Mirrors mapOrder for overdue invoices: the id comes from the href's last segment, and the
     * planned payment moment is parsed instead of the delivery moment.
     */
    private fun mapInvoiceOut(it: NotificationInvoiceOutOverdueTO, type: NotificationType): NotificationInvoiceModel =
        NotificationInvoiceModel(
            it.id, type, DateFormatter.parse(it.created), it.read, it.title, it.description,
            it.invoice?.meta?.href?.substringAfterLast("/"),
            DateFormatter.parse(it.invoice?.paymentPlannedMoment),
            it.invoice?.sum,
            it.invoice?.agentName
        )

    /**
     * Unlike orders and invoices, the good's meta href is kept whole and its id is taken from the
     * good's own id field; balances are copied unchanged.
     */
    private fun mapGoodCount(it: NotificationGoodCountTooLowTO, type: NotificationType): NotificationGoodCountModel =
        NotificationGoodCountModel(
            it.id, type, DateFormatter.parse(it.created), it.read, it.title, it.description,
            it.actualBalance, it.minimumBalance,
            it.good?.name,
            it.good?.id,
            it.good?.meta?.type,
            it.good?.meta?.href
        )

    /**
     * PerformedByModel and TaskModel are always created, even when performedBy or task is null, in
     * which case their fields are null; the deadline is parsed only when present, so a missing
     * deadline stays null without reaching DateFormatter.
     */
    private fun mapTask(it: NotificationTaskTO, type: NotificationType): NotificationTaskModel =
        NotificationTaskModel(
            it.id, type, DateFormatter.parse(it.created), it.read, it.title, it.description,
            PerformedByModel(it.performedBy?.id, it.performedBy?.name),
            TaskModel(it.task?.id, it.task?.name, it.task?.deadline?.let { DateFormatter.parse(it) }),
            it.noteContent
        )

    /**
     * Copies the exchange result fields (message, created document name, task type and state) as
     * they are, without conversion.
     */
    private fun mapDataExchange(it: NotificationDataExchangeTO, type: NotificationType): NotificationDataExchangeModel =
        NotificationDataExchangeModel(
            it.id, type, DateFormatter.parse(it.created), it.read, it.title, it.description,
            it.message, it.createdDocumentName, it.taskType, it.taskState
        )

    /**
     * Both subscription kinds carry only the shared fields.
     */
    private fun mapSubscribeExpired(it: NotificationSubscribeExpiredTO, type: NotificationType): NotificationSubscribeModel =
        NotificationSubscribeModel(
            it.id, type, DateFormatter.parse(it.created), it.read, it.title, it.description
        )

    /**
     * Reads retailStore and retailShift without safe calls and builds a store and a shift
     * sub-model from their href, id and name; the shift also gets its parsed open time and proceed
     * value, and sales and returns are copied alongside.
     */
    private fun mapRetailShift(it: NotificationRetailTradeTO, type: NotificationType) : NotificationRetailShiftModel =
        NotificationRetailShiftModel(
            it.id, type, DateFormatter.parse(it.created), it.read, it.title, it.description,
            RetailStoreModel(it.retailStore.meta.href, it.retailStore.id, it.retailStore.name),
            RetailShiftModel(
                it.retailShift.meta.href, it.retailShift.id, it.retailShift.name,
                DateFormatter.parse(it.retailShift.open), it.retailShift.proceed
            ),
            it.sales, it.returns
        )

    /**
     * Fallback for notifications whose type resolved to NotificationUnknownType.
     */
    private fun mapUnknownNotification(it: NotificationUnknownTO, type: NotificationType): NotificationUnknownModel =
        NotificationUnknownModel(it.id, type, DateFormatter.parse(it.created), it.read, it.title, it.description)
}
