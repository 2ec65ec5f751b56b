package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity

/**
 * The companion valueOf matches constant names exactly and is case-sensitive.
 */
enum class BarcodeType : MsEntity {
    EAN8,
    EAN13,
    UPC,
    GTIN,
    CODE128;

    companion object {
        // Returns null instead of throwing when no constant has the given name
        fun valueOf(typeName: String): BarcodeType? {
            for (type in values()) {
                if (type.name == typeName)
                    return type
            }

            return null
        }
    }

}
