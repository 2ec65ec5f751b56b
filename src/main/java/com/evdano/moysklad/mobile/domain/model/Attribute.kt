/*
 * Serializable attribute that holds an id, a type, a value of any type and a name. Equality and
 * hashing use all four fields, so two attributes match only when each field matches.
 */
package com.evdano.moysklad.mobile.domain.model

import android.text.TextUtils
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType
import java.io.Serializable

open class Attribute<T>(var id: Id,
                   var type: AttributeType,
                   var value: T?,
                   var name: String?) : Serializable {

    /**
     * A String counts as empty when it is null or zero-length, via TextUtils.isEmpty; any other
     * value counts as empty only when null, so 0 or false is not empty.
     */
    fun isValueEmpty(): Boolean {
        val currentValue = value
        return if (currentValue is String){
            TextUtils.isEmpty(currentValue)
        }else currentValue == null
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            else -> when (other) {
                !is Attribute<*> -> false
                else -> when {
                    id != other.id -> false
                    type != other.type -> false
                    value != other.value -> false
                    name !=  other.name -> false
                    else -> true
                }
            }
        }
    }

    /**
     * Mixes the same four fields as equals with the 31 multiplier, and a null counts as 0. These
     * are mutable vars, so changing one while the attribute is a key in a hash set or map breaks
     * lookups.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Attribute(id=$id, type=$type, value=$value, name=$name)"
    }

}
