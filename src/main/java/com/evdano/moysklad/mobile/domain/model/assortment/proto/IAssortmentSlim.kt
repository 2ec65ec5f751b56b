/*
 * Adds account, group, ownership and sharing data to the base fields; IAssortment extends it with
 * stock and price data.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group

import java.util.UUID

interface IAssortmentSlim : IAssortmentBase {
    var entityUuid: UUID?
    var accountId: UUID?
    var group: Group?
    var shared: Boolean?
    var owner: Employee?
}
