package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity

class Uom(var id: Id,          //id eдиницы измерения
          var name: String?,        //наименование eдиницы измерения
          var description: String?, //описание eдиницы измерения
          var code: String?         //код eдиницы измерения
) : MsEntity {


    /**
     * Units match when ids are equal; anything not a Uom is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Uom) {
            false
        } else id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

}
