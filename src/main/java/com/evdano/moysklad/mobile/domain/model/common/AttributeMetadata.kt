/*
 * Adds a type, a required flag and two nullable Id references to EntityBase's name, description
 * and code; toString prints only id, type and required.
 */
package com.evdano.moysklad.mobile.domain.model.common

/**
 * Метаданные доп поля
 */
class AttributeMetadata(
    var id: Id?,
    var customEntityId: Id?,
    var type: String?,
    var required: Boolean?,
    name: String,
    description: String?,
    code: String?
) : EntityBase(name, description, code) {

    override fun toString(): String {
        return "AttributeMetadata(id=$id, type=$type, required=$required)"
    }
}
