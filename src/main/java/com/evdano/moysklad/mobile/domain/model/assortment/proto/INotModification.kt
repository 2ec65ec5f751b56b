/*
 * Unit, folder, path, effective VAT and custom attributes for items that are not variants;
 * IService uses these directly, while IMaterialGood builds on them.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder
import com.evdano.moysklad.mobile.domain.model.common.Uom

import java.math.BigDecimal

// общие свойства сущностей, не являющихся модификациями (товар, комплект, услуга)
interface INotModification : IAssortment {
    var uom: Uom?
    var pathName: String?
    var effectiveVat: BigDecimal?
    var productFolder: ProductFolder?
    var attributes: List<Attribute<*>>?
}
