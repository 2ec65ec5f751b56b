/*
 * Carries the content of a notification, grouping nested parts with order and retail shift fields;
 * any part absent from the JSON stays null.
 */
package com.evdano.moysklad.mobile.data.api.dto

data class NotificationContentTO(
    var performedBy: NPerformedTO?,
    var purpose: NPurposeTO?,
    var descriptionChange: NDescriptionChangeTO?,
    var agentLinkChange: NAgentLinkChangeTO?,
    var deadlineChange: NDeadlineChangeTO?,
    var noteContent: String?,
    var oldContent: String?,
    var newContent: String?,
    var orderSum: String?,
    var orderName: String?,
    var orderId: String?,
    var agentName: String?,
    var user: NUserRetailShiftTO?,
    var retailStore: NRetailStoreTO?,
    var retailShift: NRetailShiftTO?,
    var sales: String?,
    var returns: String?,
    var proceed: String?,
    var duration: String?
)
