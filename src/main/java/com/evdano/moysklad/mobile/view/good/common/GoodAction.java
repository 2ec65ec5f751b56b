/*
 * Base of every editor action, holding only its ActionsType. Subclasses add the field, value and
 * position each kind of change needs. Receivers branch on type to decide which subclass fields to
 * read.
 */
package com.evdano.moysklad.mobile.view.good.common;

public class GoodAction {

    public ActionsType type;

    public GoodAction(ActionsType type) {
        this.type = type;
    }

    /**
     * Constants are grouped by the part of the form they change: plain fields, prices, barcodes,
     * packs, characteristics, bundle components and attributes.
     */
    public enum ActionsType {
        CHANGE_IMAGE,

        CHANGE_DICTIONARY_FIELD,
        CHANGE_ET_FIELD,
        CHANGE_SWITCH_FIELD,

        PRICE_CHANGE_VALUE,
        PRICE_CHANGE_CURRENCY,
        PRICE_DELETE,
        PRICE_ADD,

        BARCODE_CHANGE_VALUE,
        BARCODE_CHANGE_TYPE,
        BARCODE_DELETE,
        BARCODE_ADD,
        BARCODE_RECEIVE,

        PACK_CHANGE_VALUE,
        PACK_CHANGE_UOM,
        PACK_DELETE,
        PACK_ADD,

        CHARACTERISTIC_ADD,
        CHARACTERISTIC_CHANGE_VALUE,
        CHARACTERISTIC_CHANGE_TYPE,
        CHARACTERISTIC_DELETE,

        COMPONENT_ADD,
        COMPONENT_DELETE,
        COMPONENT_CHANGE_VALUE,

        CHANGE_ATTR_DICTIONARY_FIELD,
        CHANGE_ATTR_ET_FIELD,
        CHANGE_ATTR_SWITCH_FIELD,
        CHANGE_ATTR_DATE_FIELD,
        CHANGE_ATTR_FILE_FIELD,
        UNKNOWN;

        /**
         * Does a linear, case-sensitive scan for the exact constant name. A null or unmatched
         * string yields UNKNOWN instead of the exception valueOf would throw, so "PACK_ADD" gives
         * PACK_ADD while "pack_add" gives UNKNOWN.
         */
        public static ActionsType getType(String typeStr) {
            for (ActionsType type : ActionsType.values()) {
                if (type.toString().equals(typeStr)) {
                    return type;
                }
            }
            return UNKNOWN;
        }

    }
}
