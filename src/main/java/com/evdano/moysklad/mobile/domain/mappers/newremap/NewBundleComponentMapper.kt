/*
 * Builds a domain bundle component from a network component, parsing its ids as UUIDs and mapping
 * its assortment both to an id and to a full assortment.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.NewComponentTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent
import io.reactivex.functions.Function
import java.util.UUID

@Deprecated("use NewerBundleComponentMapper")
class NewBundleComponentMapper : Function<NewComponentTO, BundleComponent> {

    @Throws(Exception::class)
    override fun apply(t: NewComponentTO): BundleComponent {
        return BundleComponent(
            id = UUID.fromString(t.id),
            accountId = UUID.fromString(t.accountId),
            quantity = t.quantity,
            assortmentId = t.assortment?.meta?.let(MetaMapper()::apply)
                    ?: throw Exception("Assortment meta is null!"),
            assortment = NewSingleAssortmentMapper().apply(t.assortment)
        )
    }
}
