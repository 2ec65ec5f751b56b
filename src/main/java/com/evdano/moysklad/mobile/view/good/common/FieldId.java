/*
 * Names each field the good and assortment editor works with. It serves both as Field.type and as
 * the fieldType carried by actions, so editing code can match a change to its field. Groups cover
 * images, costs and bundle data, prices, dictionary attributes, general product properties,
 * barcodes, packs, characteristics and ownership.
 */
package com.evdano.moysklad.mobile.view.good.common;

public enum FieldId {

    PATH,
    FULLNAME,

    IMAGE,
    DELETE_IMAGE,

    MODIFICATION,

    PARENT_PRODUCT,

    FIRST_COST,
    BUNDLE_OVERHEAD_VALUE,
    BUNDLE_OVERHEAD_CURRENCY,

    BUNDLE_COMPONENTS,
    STOCK,


    PRICE,
    MIN_PRICE,
    BUY_PRICE,
    SALE_PRICE,

    OTHER_INFORMATION,
    ATTRIBUTE,

    ATTRIBUTE_DICT_PROJECT,
    ATTRIBUTE_DICT_COUNTERPARTY,
    ATTRIBUTE_DICT_EMPLOYEE,
    ATTRIBUTE_DICT_ASSORTMENT,
    ATTRIBUTE_DICT_STORE,
    ATTRIBUTE_DICT_CONTRACT,
    ATTRIBUTE_DICT_CUSTOM_ENTITY,
    ARCHIVED,

    NAME,
    CODE,
    FOLDER,
    ARTICLE,
    DESCRIPTION,
    COUNTRY,
    UOM,
    WEIGHT,
    VOLUME,
    VAT,
    MINIMUM_BALANCE,
    SUPPLIER,
    EXCISE,
    TYPE,
    STRENGTH,
    CAPACITY,
    SERIAL_TRACKABLE,
    WEIGHTED,
    ALCHOHOLIC,
    TNVED,
    EAN_13,
    SMALL_GOOD_PERCENTAGE,
    NUMBER_CELL,

    BARCODE,
    BARCODE_TYPE,

    PACK,

    CHARACTERISTIC,

    OWNER,
    GROUP,

    SHARED

}
