/*
 * Turns a Counterparty into the JSON body for a create request or an edit request, and the mode is
 * chosen by the flag given at construction. In create mode every field is written, and owner,
 * group and state become meta objects built by Id2MetaMapper. In update mode each field is
 * compared with the initial counterparty, and only changed ones are written, so the result is a
 * partial set of changes. Contact persons, accounts and attributes go through their own mappers.
 * Update output depends entirely on the initial counterparty passed in: with null, every non-null
 * field counts as changed.
 */
package com.evdano.moysklad.mobile.domain.serializers

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.AccountsToAccountsTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.ContactPersonsToContactPersonsTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.DocumentAttrToAttributeTOmapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import java.lang.reflect.Type

/**
 * Holds the baseline counterparty and the create/update mode for serialization; nothing in this
 * class changes them after construction, so one instance serves one mode and one baseline.
 */
class CounterpartySerializer(
    private var mInitialCounterparty: Counterparty?,
    private var mNewCounterparty: Boolean,
    private val mFileMapper: FileDataTOMapper
) : JsonSerializer<Counterparty> {
    /**
     * A default Gson drops null fields inside the TO objects it converts, so the meta wrappers
     * carry only the values that are set.
     */
    private val mGson: Gson = Gson()

    /**
     * Builds a fresh JsonObject on each call and returns it; a new Id2MetaMapper is created per
     * call to turn entity ids into meta references.
     */
    override fun serialize(src: Counterparty, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        val json = JsonObject()
        val mapper = Id2MetaMapper()
        if (mNewCounterparty) {
            json.addProperty("name", src.name)
            // State is written as a meta object only when it has an id; otherwise the key holds a
            // JSON null, since JsonObject.add stores JsonNull for a null value.
            json.add("state", if (src.state?.id != null) mGson.toJsonTree(
                StateTO(
                    mapper.apply(
                        src.state?.id
                    )
                )
            ) else null
            )
            json.addProperty("companyType", src.companyType.toString())
            json.addProperty("phone", src.phone)
            json.addProperty("email", src.email)
            json.addProperty("description", src.description)
            json.addProperty("actualAddress", src.actualAddress)
            if (!TextUtils.isEmpty(src.description)) json.addProperty("description", src.description)
            json.addProperty("legalTitle", src.legalTitle)
            json.addProperty("legalAddress", src.legalAddress)
            json.addProperty("inn", src.inn)
            json.addProperty("kpp", src.kpp)
            json.addProperty("ogrn", src.ogrn)
            json.addProperty("ogrnip", src.ogrnip)
            json.addProperty("okpo", src.okpo)
            json.addProperty("certificateNumber", src.certificateNumber)
            // The date is formatted only when present; a null date reaches addProperty as null and
            // is stored as a JSON null.
            json.addProperty("certificateDate", src.certificateDate?.let { DateFormatter.dateFormat(it, "yyyy-MM-dd HH:mm:ss") })
            json.addProperty("archived", src.archived)
            json.addProperty("shared", src.shared)
            // Code is left out entirely when it is null or empty, rather than being sent as an
            // empty value.
            if (!TextUtils.isEmpty(src.code)) json.addProperty("code", src.code)
            json.add("owner", if (src.owner != null) mGson.toJsonTree(EmployeeTO(meta = mapper.apply(src.owner?.id))) else null)
            json.add("group", if (src.group != null) mGson.toJsonTree(GroupTO(mapper.apply(src.group?.id))) else null)
            json.add("contactpersons", mGson.toJsonTree(ContactPersonsToContactPersonsTOMapper().apply(src.contactPersons)))
            json.add("accounts", mGson.toJsonTree(AccountsToAccountsTOMapper().apply(src.accounts)))
            // serializeNulls keeps null fields inside each attribute as JSON nulls in the tree,
            // unlike mGson; the mapper also receives the initial attributes and a true flag,
            // matching create mode.
            json.add(
                "attributes", GsonBuilder().serializeNulls().create().toJsonTree(
                    DocumentAttrToAttributeTOmapper(mInitialCounterparty?.attributes, true, mFileMapper).apply(src.attributes)
                )
            )
        } else {
            // In update mode a key is written only when its value differs from the initial
            // counterparty. With a null initial counterparty the safe call yields null, so a name
            // "Acme" is sent while a null name is skipped.
            if (mInitialCounterparty?.name != src.name) json.addProperty("name", src.name)
            // A cleared state is not sent: the key is written only when the new state exists and
            // its id differs from the initial one.
            if (mInitialCounterparty?.state?.id != src.state?.id && src.state != null) json.add(
                "state",
                mGson.toJsonTree(StateTO(mapper.apply(src.state?.id)))
            )
            if (mInitialCounterparty?.companyType != src.companyType)
                json.addProperty("companyType", src.companyType.toString())
            if (mInitialCounterparty?.code != src.code) json.addProperty("code", src.code)
            if (mInitialCounterparty?.group != src.group && src.group != null) json.add(
                "group", mGson.toJsonTree(
                    GroupTO(
                        mapper.apply
                            (src.group?.id)
                    )
                )
            ) else if (mInitialCounterparty?.group != src.group) json.add(
                "group", null
            )
            if (mInitialCounterparty?.phone != src.phone) json.addProperty("phone", src.phone)
            if (mInitialCounterparty?.email != src.email) json.addProperty("email", src.email)
            if (mInitialCounterparty?.actualAddress != src.actualAddress) json.addProperty(
                "actualAddress",
                src.actualAddress
            )
            if (mInitialCounterparty?.description != src.description) json.addProperty(
                "description",
                src.description
            )
            if (mInitialCounterparty?.legalTitle != src.legalTitle) json.addProperty(
                "legalTitle",
                src.legalTitle
            )
            if (mInitialCounterparty?.legalAddress != src.legalAddress) json.addProperty(
                "legalAddress",
                src.legalAddress
            )
            if (mInitialCounterparty?.inn != src.inn) json.addProperty("inn", src.inn)
            if (mInitialCounterparty?.kpp != src.kpp) json.addProperty("kpp", src.kpp)
            if (mInitialCounterparty?.ogrn != src.ogrn) json.addProperty("ogrn", src.ogrn)
            if (mInitialCounterparty?.ogrnip != src.ogrnip) json.addProperty("ogrnip", src.ogrnip)
            if (mInitialCounterparty?.okpo != src.okpo) json.addProperty("okpo", src.okpo)
            if (mInitialCounterparty?.certificateNumber != src.certificateNumber) json.addProperty(
                "certificateNumber",
                src.certificateNumber
            )
            if (mInitialCounterparty?.certificateDate != src.certificateDate) json.addProperty(
                "certificateDate",
                DateFormatter.dateFormat(src.certificateDate, "yyyy-MM-dd HH:mm:ss")
            )
            if (mInitialCounterparty?.archived != src.archived) json.addProperty(
                "archived",
                src.archived
            )
            if (mInitialCounterparty?.shared != src.shared) json.addProperty(
                "shared",
                src.shared
            )
            // Owner is compared by id. A changed owner sends new meta, and a removed owner sends
            // an explicit JSON null. An unchanged id, including both being null, sends nothing.
            if (mInitialCounterparty?.owner?.id != src.owner?.id && src.owner != null
            ) json.add("owner", mGson.toJsonTree(EmployeeTO(meta = mapper.apply(src.owner?.id)))) else if (
                mInitialCounterparty?.owner?.id != src.owner?.id && src.owner == null
            ) json.add("owner", null)
            // Group is compared again here by id, and this later write replaces any group value
            // set above for the same key.
            if (mInitialCounterparty?.group?.id != src.group?.id && src.group != null
            ) json.add(
                "group", mGson.toJsonTree(
                    GroupTO(
                        mapper.apply
                            (src.group?.id)
                    )
                )
            ) else if (mInitialCounterparty?.group?.id != src.group?.id && src.group == null) json.add(
                "group", null
            )
            // The mapped list is handled in three ways. A non-empty list becomes an array and an
            // empty list becomes a JSON null. A null mapper result leaves the key out. For
            // example, zero contact persons yields "contactpersons": null.
            val contactpersons = ContactPersonsToContactPersonsTOMapper().apply(src.contactPersons)
            if (!contactpersons.isNullOrEmpty()) {
                json.add("contactpersons", mGson.toJsonTree(contactpersons))
            } else if (contactpersons?.isEmpty() == true) {
                json.add("contactpersons", JsonNull.INSTANCE)
            }
            // Accounts follow the same three cases as contact persons: array, JSON null when
            // empty, or no key when the mapper returns null.
            val accounts = AccountsToAccountsTOMapper().apply(src.accounts)
            if (!accounts.isNullOrEmpty()) {
                json.add("accounts", mGson.toJsonTree(accounts))
            } else if (accounts?.isEmpty() == true) {
                json.add("accounts", JsonNull.INSTANCE)
            }
            // Attributes are always written in update mode, with no comparison made in this
            // method; the mapper gets the initial attributes and a false flag.
            json.add(
                "attributes", GsonBuilder().serializeNulls().create().toJsonTree(
                    DocumentAttrToAttributeTOmapper(mInitialCounterparty?.attributes, false, mFileMapper).apply(src.attributes)
                )
            )
        }
        return json
    }
}
