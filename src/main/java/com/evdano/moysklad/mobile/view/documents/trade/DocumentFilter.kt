/*
 * Holds document-list filter criteria (search text, state, organization, counterparty) and turns
 * them into a query fragment of semicolon-prefixed key=href pairs, id strings and a Russian
 * summary sentence. The search text never enters filterString or agentFilterString. Equality,
 * hashing and isEmpty look only at search, state and organization.
 */
package com.evdano.moysklad.mobile.view.documents.trade

import android.text.TextUtils
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import java.io.Serializable

@Deprecated("")
class DocumentFilter(
        var search: String = "",
        val state: State? = null,
        val organization: Organization? = null,
        val customer: Counterparty? = null)
    : Serializable {

    /**
     * Appends one segment per set field in the order state, organization, agent. For example, with
     * state and customer set it gives ";state=<state href>;agent=<customer href>", and with none
     * set it is empty. Organization and customer must carry an id, or the !! throws.
     */
    val filterString: String
        get() {
            val result = StringBuilder()
            if (state != null) {
                result.append(";state=")
                        .append(state.id.href)
            }

            if (organization != null) {
                result.append(";organization=")
                        .append(organization.id!!.href)
            }

            if (customer != null) {
                result.append(";agent=")
                        .append(customer.id!!.href)
            }

            return result.toString()
        }

    /**
     * Gives the agent segment on its own, without state or organization.
     */
    val agentFilterString: String
        get() {
            val result = StringBuilder()
            if (customer != null) {
                result.append(";agent=")
                        .append(customer.id!!.href)
            }

            return result.toString()
        }

    /**
     * A filter holding only a customer counts as empty here, unlike in toString.
     */
    val isEmpty: Boolean
        get() = search.isEmpty() && state == null && organization == null

    val orgId: String?
        get() = if (organization != null) organization.id!!.msId.toString() else null

    val stateId: String?
        get() = state?.id?.msId?.toString()

    val agentId: String?
        get() = if (customer != null) customer.id!!.msId.toString() else null

    /**
     * Returns "" when all four criteria are unset. Otherwise it returns "Поиск " plus the set
     * phrases joined with ", " in the order search, state, organization, customer. Each phrase
     * starts with a space, so the text has a double space after the prefix and after each comma.
     */
    fun toString(type: EntityType): String {
        val strings = ArrayList<String>()

        if (search.isEmpty() && state == null && organization == null && customer == null) {
            return ""
        }

        if (search.isNotEmpty())
            strings.add(" по «$search»")

        if (state != null)
            strings.add(" по статусу «" + state.name + "»")

        if (organization != null)
            strings.add(" по организации «" + organization.name + "»")

        if (customer != null)
            strings.add(customerName(type) + customer.name + "»")

        return "Поиск " + TextUtils.join(", ", strings)
    }

    /**
     * SUPPLY, PURCHASE_ORDER and INVOICE_IN get the supplier wording, and every other type gets
     * the buyer wording. This opens the guillemet, and the caller closes it.
     */
    private fun customerName(type: EntityType): String {
        return when (type) {
            EntityType.SUPPLY, EntityType.PURCHASE_ORDER, EntityType.INVOICE_IN -> " по поставщику «"
            else -> " по покупателю «"
        }

    }

    /**
     * customer is ignored, so filters that differ only by customer are equal. hashCode uses the
     * same three fields to stay consistent.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val documentFilter = o as DocumentFilter?

        if (state != documentFilter!!.state) return false
        if (search != documentFilter.search) return false
        return organization == documentFilter.organization
    }

    override fun hashCode(): Int {
        var result = search.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + if (organization != null) organization.hashCode() else 0
        return result
    }
}
