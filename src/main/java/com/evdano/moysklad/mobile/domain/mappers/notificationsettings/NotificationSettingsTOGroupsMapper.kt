/*
 * Builds the grouped request object from a flat list of domain NotificationSettings, the reverse
 * of NotificationSettingsGroupsMapper. apply sorts each list entry into one of seven per-group
 * transfer objects by matching its group type. Groups that never appear in the list are filled
 * with a disabled default. The seven objects are then packed into GroupsTO and
 * NotificationSettingsGroupsTO. enumSetToStringList turns each channel set back into raw strings.
 */
package com.evdano.moysklad.mobile.domain.mappers.notificationsettings

import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.CustomerOrderTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.DataExchangeTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.GroupsTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.InvoiceTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.NotificationSettingsGroupsTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.RetailTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.ScriptsTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.StockTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.TaskTO
import com.evdano.moysklad.mobile.domain.model.ChannelType
import com.evdano.moysklad.mobile.domain.model.NotificationGroupType
import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import io.reactivex.functions.Function
import java.util.EnumSet

class NotificationSettingsTOGroupsMapper : Function<List<NotificationSettings>, NotificationSettingsGroupsTO> {
    override fun apply(settingsList: List<NotificationSettings>): NotificationSettingsGroupsTO {

        // These are vars rather than vals because the forEach lambda below assigns them.
        var customerOrderTO: CustomerOrderTO? = null
        var dataExchangeTO: DataExchangeTO? = null
        var invoiceTO: InvoiceTO? = null
        var retailTO: RetailTO? = null
        var stockTO: StockTO? = null
        var taskTO: TaskTO? = null
        var scriptsTO: ScriptsTO? = null

        // A group that appears more than once keeps its last entry, because each match overwrites
        // the variable. An empty list leaves all seven null, so every group falls back to the
        // default below.
        settingsList.forEach {
            // Any group type not named here goes to the empty else branch and is dropped from the
            // output.
            when (it.group) {
                NotificationGroupType.CustomerOrder -> {
                    customerOrderTO = CustomerOrderTO(enumSetToStringList(it.channels), it.enabled)
                }
                NotificationGroupType.DataExchange -> {
                    dataExchangeTO = DataExchangeTO(enumSetToStringList(it.channels), it.enabled)
                }
                NotificationGroupType.Invoice -> {
                    invoiceTO = InvoiceTO(enumSetToStringList(it.channels), it.enabled)
                }
                NotificationGroupType.Retail -> {
                    retailTO = RetailTO(enumSetToStringList(it.channels), it.enabled)
                }
                NotificationGroupType.Stock -> {
                    stockTO = StockTO(enumSetToStringList(it.channels), it.enabled)
                }
                NotificationGroupType.Task -> {
                    taskTO = TaskTO(enumSetToStringList(it.channels), it.enabled)
                }
                NotificationGroupType.Script -> {
                    scriptsTO = ScriptsTO(enumSetToStringList(it.channels), it.enabled)
                }
                else -> {
                }
            }
        }

        // Groups missing from the list are sent as disabled with no channels
        customerOrderTO = customerOrderTO ?: CustomerOrderTO(emptyList(), false)
        // Each fallback only applies when the loop found nothing for that group; an entry that is
        // present but disabled keeps its own channels.
        dataExchangeTO = dataExchangeTO ?: DataExchangeTO(emptyList(), false)
        invoiceTO = invoiceTO ?: InvoiceTO(emptyList(), false)
        retailTO = retailTO ?: RetailTO(emptyList(), false)
        stockTO = stockTO ?: StockTO(emptyList(), false)
        taskTO = taskTO ?: TaskTO(emptyList(), false)
        scriptsTO = scriptsTO ?: ScriptsTO(emptyList(), false)

        // Kotlin cannot smart-cast vars that a lambda modifies, hence the !!. The fallbacks above
        // have just given every variable a non-null value.
        val groupsTO = GroupsTO(
            customerOrderTO!!,
            dataExchangeTO!!,
            invoiceTO!!,
            retailTO!!,
            stockTO!!,
            taskTO!!,
            scriptsTO!!
        )

        return NotificationSettingsGroupsTO(groupsTO)
    }

    /**
     * EnumSet iterates in enum declaration order, so the string order is stable for the same set.
     * Each ChannelType maps to its rawChannel. An empty set gives an empty list.
     */
    private fun enumSetToStringList(enumSet: EnumSet<ChannelType>): List<String> {
        return enumSet
            .toList()
            .map { element -> element.rawChannel }
    }
}
