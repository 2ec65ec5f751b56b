/*
 * One bundle component: the assortment item, its Id and a quantity; as a plain class it compares
 * by identity, including inside Bundle equality.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

class BundleComponent(
        var id: UUID,
        var accountId: UUID,
        var quantity: BigDecimal,
        var assortmentId: Id,
        var assortment: IAssortment
): Serializable
