/*
 * Holds a filter for money documents and turns it into two strings: a server filter query from
 * getFilterString and a readable summary from toStringWithContext. Assigning counterparty also
 * fills counterpartyId and counterpartyName. This happens through the setter and also through the
 * init block for the constructor argument. Both strings and equality read those two fields rather
 * than the entity itself. Being Serializable, every non-transient field it holds must be
 * serializable too for it to be written out.
 */
package com.evdano.moysklad.mobile.view.documents.monetary

import android.content.Context
import android.text.TextUtils
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.EntityBase
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import java.io.Serializable

/**
 * Фильтр для документов
 */
class MonetaryDocFilter(
    var search: String?,
    var organization: Organization?,
    counterparty: MsEntity?,
    var docTypes: ArrayList<EntityType>) : Serializable {

    /**
     * Starts with an empty search, no organization or counterparty, and a copy of all supported
     * money document types. A filter built this way makes toStringWithContext return an empty
     * string.
     */
    constructor() : this("", null, null, ArrayList(MsSupportedTypesProvider.supportedMonetaryDocTypes))

    /**
     * Set only by the counterparty setter, and this is what getFilterString sends as the agent.
     */
    var counterpartyId: Id? = null
    /**
     * Used in the readable summary, and any non-null value stops toStringWithContext from
     * returning empty.
     */
    var counterpartyName: String? = null

    var counterparty: MsEntity? = null
        set(value) {
            field = value
            // The name is taken for EntityBase or Counterparty values, and the id for Counterparty
            // or Employee values. Neither field is cleared here, so a null or unmatched value
            // leaves the previous id and name in place.
            when (value) {
                is EntityBase -> {
                    counterpartyName = value.name
                }
                is Counterparty -> {
                    counterpartyName = value.name
                }
            }
            when (value) {
                is Counterparty -> {
                    counterpartyId = value.id
                }
                is Employee -> {
                    counterpartyId = value.id
                }
            }
        }

    /**
     * Runs after the fields above are initialized to null, so the id and name it sets through the
     * setter are not overwritten.
     */
    init {
        this.counterparty = counterparty
    }

    /**
     * Builds semicolon-separated key=value pairs: organization and agent hrefs when set, then one
     * type entry per document type. Example: organization href H, counterparty href A and types
     * whose toString values are T1 and T2 give organization=H;agent=A;type=T1;type=T2.
     */
    fun getFilterString(): String {
        val stringBuilder = StringBuilder()

        organization?.let {
            stringBuilder.append("organization")
            stringBuilder.append("=")
            // A set organization must carry an id, since the !! throws otherwise.
            stringBuilder.append(it.id!!.href)
            stringBuilder.append(";")
        }
        counterpartyId?.let {
            stringBuilder.append("agent")
            stringBuilder.append("=")
            stringBuilder.append(it.href)
            stringBuilder.append(";")
        }
        // An empty type list is widened to every supported money type instead of sending no type
        // constraint.
        if (docTypes.isNotEmpty()) {
            stringBuilder.append(compileTypeFilter(docTypes))
        } else {
            stringBuilder.append(compileTypeFilter(MsSupportedTypesProvider.supportedMonetaryDocTypes))
        }

        return stringBuilder.toString()
    }

    /**
     * Types whose toString is empty are skipped, so types T1, empty and T2 yield type=T1;type=T2.
     */
    private fun compileTypeFilter(docs: List<EntityType>): String {
        val builder = StringBuilder()
        docs.map { it.toString() }
            .filter { !TextUtils.isEmpty(it) }
            .forEach { builder.append("type=").append(it).append(";") }
        // drop the trailing ';'
        return builder.toString().substring(0, builder.length - 1)
    }

    /**
     * Builds the summary from localized resource strings. It is the search prefix followed by the
     * search, organization, counterparty and type parts joined by the separator, each part wrapped
     * between its opening string and the closing quote.
     */
    fun toStringWithContext(context: Context): String {
        // An empty docTypes list fails the containsAll check unless the supported list is empty
        // too. The method then goes on and, with nothing else set, returns just the search prefix.
        if (search.isNullOrEmpty() &&
            organization == null &&
            counterpartyName == null &&
            docTypes.containsAll(MsSupportedTypesProvider.supportedMonetaryDocTypes)) {

            return ""
        }
        val filterParts : MutableList<String> = mutableListOf()
        search?.let {
            if (!it.isEmpty()) {
                val queryPart = context.getString(R.string.filter_with) + search + context.getString(R.string.filter_closing_quote)
                filterParts.add(queryPart)
            }
        }
        organization?.let {
            val organizationPart = context.getString(R.string.filter_with_organization) + it.name + context.getString(R.string.filter_closing_quote)
            filterParts.add(organizationPart)
        }
        counterpartyName?.let {
            val counterpartyPart = context.getString(R.string.filter_with_counterparty) + it + context.getString(R.string.filter_closing_quote)
            filterParts.add(counterpartyPart)
        }
        if (docTypes.isNotEmpty()) {
            // Each short name is followed by the separator, and the substring call below cuts one
            // character off the end of the last one.
            var typesPart = ""
            for (docType in docTypes) {
                typesPart += DocumentHelper.provideShortName(docType, context) + context.getString(R.string.filter_separator_with_space)
            }
            typesPart = context.getString(R.string.filter_with_type) + typesPart.substring(0, typesPart.length - 1) + context.getString(R.string.filter_closing_quote)
            filterParts.add(typesPart)
        }

        return context.getString(R.string.filter_search) + TextUtils.join(context.getString(R.string.filter_separator_with_space),
                filterParts)
    }

    // counterparty itself is not compared, only its id and name
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonetaryDocFilter) return false
        if (search != other.search) return false
        if (organization != other.organization) return false
        if (docTypes != other.docTypes) return false
        if (counterpartyId != other.counterpartyId) return false
        if (counterpartyName != other.counterpartyName) return false
        return true
    }

    /**
     * Combines the same five fields that equals compares, using the 31 multiplier, so equal
     * filters get equal hashes.
     */
    override fun hashCode(): Int {
        var result = search?.hashCode() ?: 0
        result = 31 * result + (organization?.hashCode() ?: 0)
        result = 31 * result + docTypes.hashCode()
        result = 31 * result + (counterpartyId?.hashCode() ?: 0)
        result = 31 * result + (counterpartyName?.hashCode() ?: 0)
        return result
    }
}
