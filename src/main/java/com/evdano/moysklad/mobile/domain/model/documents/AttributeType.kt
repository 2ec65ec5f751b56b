/*
 * Maps each attribute type to the lowercase string that toString returns, and parses such strings
 * back.
 */
package com.evdano.moysklad.mobile.domain.model.documents

enum class AttributeType(private val type: String) {
    STRING("string"),
    LINK("link"),

    TEXT("text"), FILE("file"),
    LONG("long"),
    INT("int"),
    DOUBLE("double"),
    DATE("date"),
    TIME("time"),
    BOOLEAN("boolean"),
    CUSTOM_ENTITY("customentity"),
    PRODUCT("product"),
    SERVICE("service"),
    BUNDLE("bundle"),

    PROJECT("project"),
    PRODUCT_FOLDER("productfolder"),
    GROUP("group"),
    CURRENCY("currency"),
    EMPLOYEE("employee"),
    STATE("state"),
    STORE("store"),
    ORGANIZATION("organization"),
    COUNTERPARTY("counterparty"),
    CONTRACT("contract"),
    CHARACTERISTIC("characteristic"),
    ;

    override fun toString(): String {
        return type
    }

    companion object {

        /**
         * Returns the first value whose string equals the input exactly, so "String" or " string"
         * does not match.
         */
        fun getType(type: String): AttributeType {
            AttributeType.values().forEach {
                if (it.toString() == type) return it
            }
            // Any other string throws a message-less IllegalArgumentException.
            throw IllegalArgumentException()
        }
    }
}
