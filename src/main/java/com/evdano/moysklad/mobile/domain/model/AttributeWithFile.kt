/*
 * File-typed attribute whose type is always AttributeType.FILE and whose value is a String, with
 * an extra fileRepresentation field. Its equality, hashing and text form extend the base versions
 * with that extra field.
 */
package com.evdano.moysklad.mobile.domain.model

import com.evdano.moysklad.mobile.common.file.FileRepresentation
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType
import java.io.Serializable

class AttributeWithFile(id: Id,
                        value: String?,
                        name: String?,
                        var fileRepresentation: FileRepresentation?
) : Attribute<String>(id, AttributeType.FILE, value, name), Serializable {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            else -> when (other) {
                // Only another AttributeWithFile can match. The four base fields must match and so
                // must fileRepresentation, so two files with the same id and name but different
                // representations are not equal.
                !is AttributeWithFile -> false
                else -> when {
                    id != other.id -> false
                    type != other.type -> false
                    value != other.value -> false
                    name !=  other.name -> false
                    fileRepresentation != other.fileRepresentation -> false
                    else -> true
                }
            }
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // Adds fileRepresentation to the base hash chain, with null counting as 0, so hashCode
        // stays in step with equals.
        result = 31 * result + (fileRepresentation?.hashCode()?: 0)
        return result
    }

    override fun toString(): String {
        return "AttributeWithFile(id=$id, type=$type, value=$value, name=$name, fullFileName='$fileRepresentation')"
    }
}
