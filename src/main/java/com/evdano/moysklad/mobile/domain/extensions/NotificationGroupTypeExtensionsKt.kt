/*
 * Feed settings are editable for every notification group type except Script.
 */
@file:JvmName("NotificationGroupTypeExtensionsKt")

package com.evdano.moysklad.mobile.domain.extensions

import com.evdano.moysklad.mobile.domain.model.NotificationGroupType

val NotificationGroupType.isFeedSettingsEditable: Boolean
    get() = this != NotificationGroupType.Script
