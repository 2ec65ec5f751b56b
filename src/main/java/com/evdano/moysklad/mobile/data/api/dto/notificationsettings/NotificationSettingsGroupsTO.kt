/*
 * The top-level response wrapper, whose single groups key Gson reads into GroupsTO.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsettings

import com.google.gson.annotations.SerializedName

data class NotificationSettingsGroupsTO(
    @SerializedName("groups") val groups: GroupsTO
)
