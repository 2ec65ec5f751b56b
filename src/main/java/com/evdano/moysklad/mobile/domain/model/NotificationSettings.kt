package com.evdano.moysklad.mobile.domain.model

import java.io.Serializable
import java.util.EnumSet

/**
 * Тип и настройки уведомления
 *
 * @property group      Группа типов документов
 * @property enabled    Отправлять ли уведомления вообще
 * @property channels   Каналы отправки уведомлений
 */
data class NotificationSettings(var group: NotificationGroupType, var enabled: Boolean, var channels: EnumSet<ChannelType>) : Serializable
