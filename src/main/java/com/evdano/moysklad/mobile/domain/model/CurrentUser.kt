/*
 * Process-wide singleton that holds the signed-in user's session: employee, settings, entity
 * metadata and authorization. It also keeps the chosen statistics period and the saved filters and
 * sortings. setLogged fills the session, isLogged checks it, and setUnlogged drops only the
 * authorization. The currency lookups read the employee's currency list, so they return null until
 * setLogged has stored an employee.
 */
package com.evdano.moysklad.mobile.domain.model

import com.evdano.moysklad.mobile.domain.model.common.Authorization
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.KeepingFilters
import com.evdano.moysklad.mobile.domain.model.statistics.DayPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod
import java.util.EnumMap

object CurrentUser {

    var selectedStatisticsPeriod: StatisticPeriod = DayPeriod
    /**
     * Each EnumMap holds at most one entry per KeepingFilters key; setLogged and setUnlogged never
     * touch either map.
     */
    val filtersMap = EnumMap<KeepingFilters, FilterRepresentation>(KeepingFilters::class.java)
    val sortingsMap = EnumMap<KeepingFilters, SortingRepresentation>(KeepingFilters::class.java)

    /**
     * True only when all four parts are set and the authorization has a password. After
     * setUnlogged it is false, even though employee and settings are still stored.
     */
    fun isLogged(): Boolean {
        return !(employee == null || settings == null || entityMetadataMap == null || auth?.password == null)
    }

    @get:JvmName("entityMetadataMap")
    var entityMetadataMap: Map<String, EntityMetadata>? = null
        private set
    @get:JvmName("settings")
    var settings: Settings? = null
        private set
    @get:JvmName("employee")
    var employee: Employee? = null
        private set
    var auth: Authorization? = null
        private set

    /**
     * Java-style getters, for Java callers and for Kotlin code that calls them by these names.
     */
    fun getEntityMetadataMap(): Map<String, EntityMetadata>? = entityMetadataMap
    fun getSettings(): Settings? = settings
    fun getEmployee(): Employee? = employee

    fun setLogged(contextEmployee: Employee?,
                  settings: Settings?,
                  entityMetadataMap: Map<String, EntityMetadata>?,
                  authorization: Authorization?): CurrentUser? {
        CurrentUser.employee = contextEmployee
        CurrentUser.settings = settings
        CurrentUser.entityMetadataMap = entityMetadataMap
        CurrentUser.auth = authorization

        // Returns the singleton itself, so the result is never null despite the nullable return
        // type.
        return this
    }

    fun setUnlogged() {
        auth = null
    }

    private fun wipeOut() {
        employee = null
        settings = null
        entityMetadataMap = null
        auth = null
    }

    fun getCurrencyById(currencyId: Id?): Currency? {
        // Matches by msId and returns the first hit. A null currencyId matches only a currency
        // whose id or msId is null.
        return employee?.currencies?.filter { it.id?.msId == currencyId?.msId }?.firstOrNull()
    }

    fun getDefaultCurrency(): Currency? {
        // Returns the first currency flagged isDefault, or null when there is no employee, no
        // currency list or no default flag set.
        return employee?.currencies?.firstOrNull { it.isDefault }?.let { return it }
    }

}
