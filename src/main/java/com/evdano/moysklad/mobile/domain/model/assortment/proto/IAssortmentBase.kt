/*
 * Identity, naming, version and update fields layered on MsEntity, inherited by the deeper
 * assortment interfaces.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.common.Id

import java.util.Date

// общие свойства всех сущностей ассортимента
interface IAssortmentBase : MsEntity {
    var version: Long
    var name: String?
    var id: Id
    var code: String?
    var externalCode: String?
    var archived: Boolean?
    var updated: Date?
    var description: String?
}
