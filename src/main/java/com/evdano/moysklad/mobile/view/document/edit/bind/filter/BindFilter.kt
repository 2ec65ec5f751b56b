/*
 * Builds the filter used to pick documents to bind. The constructor settles which document types
 * to search and which paid flags to use, based on the requested types and the source type.
 * toString renders all of it as semicolon-separated key=value pairs and logs the result.
 * Organization and counterparty are stored as given and are only read when rendering.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind.filter

import android.util.Log

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.providers.MsRelationsProvider

class BindFilter(
        types: List<EntityType>?,
        val organization: Organization?,
        val cp: IAgentBase?,
        source: EntityType
) {
    internal val mTypes : List<EntityType>
    internal var isPaid: Boolean? = null
    internal var isPaidInCash: Boolean? = null

    /**
     * A null or empty list falls back to the types linked to the source. A single RETAIL_SHIFT
     * sets the flags by source: PAYMENT_IN filters on isPaid and CASH_IN on isPaidInCash. Every
     * other case filters on isPaid=false.
     */
    init {
        if (types != null && types.size > 1) {
            mTypes = types
            isPaid = false
            isPaidInCash = null
        } else if (types != null && types.size == 1) {
            if (types[0] == EntityType.RETAIL_SHIFT) {
                mTypes = types
                // Any other source leaves both flags null, so neither of them appears in the
                // filter string.
                when (source) {
                    EntityType.PAYMENT_IN -> {
                        isPaid = false
                        isPaidInCash = null
                    }
                    EntityType.CASH_IN -> {
                        isPaid = null
                        isPaidInCash = false
                    }

                    else -> {
                    }
                }
            } else {
                isPaid = false
                isPaidInCash = null
                mTypes = types
            }
        } else {
            mTypes = MsRelationsProvider.getLinkedDocTypes(source)
            isPaid = false
            isPaidInCash = null
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()

        organization?.let {
            builder.append("organization=" + it.id?.href)
            builder.append(";")
        }

        if(cp != null){
            // The agent is left out only when RETAIL_SHIFT is the sole type.
            if(mTypes.size != 1 || (mTypes.size == 1 && mTypes[0] != EntityType.RETAIL_SHIFT)) {
                builder.append("agent=" + cp.id?.href)
                builder.append(";")
            }
        }

        if(isPaid != null){
            builder.append("isPaid=" + isPaid!!)
            builder.append(";")
        }

        if(isPaidInCash != null){
            builder.append("isPaidInCash=" + isPaidInCash!!)
            builder.append(";")
        }

        // For example, an organization, a counterparty and types [A, B] give
        // organization=<href>;agent=<href>;isPaid=false;type=A;type=B, which compares each type
        // with the last entry so the final type gets no trailing semicolon.
        mTypes.forEach { type ->
            builder.append("type=")
            builder.append(type.toString())
            if (type != mTypes.last()) {
                builder.append(";")
            }
        }

        Log.d("BindFilter", "filters=$builder")

        return builder.toString()
    }

}
