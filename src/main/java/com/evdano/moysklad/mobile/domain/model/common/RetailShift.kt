/*
 * Mutable retail shift filled field by field; closeDate stays null until set, and with no equals
 * override shifts compare by identity.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.util.Date

/**
 * A retail shift of a point of sale. Every field starts empty and is set after construction; a
 * shift is closed unless isOpen is set.
 */
class RetailShift : MsEntity {
    var id: Id? = null
    var name: String? = null
    var owner: RetailShiftOwner? = null
    var created: Date? = null
    var closeDate: Date? = null
    var isOpen: Boolean = false
}
