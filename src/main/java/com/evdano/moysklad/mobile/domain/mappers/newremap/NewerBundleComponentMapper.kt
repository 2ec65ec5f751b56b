/*
 * Builds a bundle component from its network form. The assortment reference is resolved through
 * the meta mapper, and the full assortment is built by a lazily provided assortment mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewerComponentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent
import dagger.Lazy
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject

class NewerBundleComponentMapper @Inject constructor(
        private val metaMapper: NewMetaMapper,
        private val singleAssortmentMapper: Lazy<NewerSingleAssortmentMapper>
) {

    fun fromNetwork(t: NewerComponentTO): BundleComponent {
        val id = UUID.fromString(t.id)
        val accountId = UUID.fromString(t.accountId)
        // A missing quantity becomes zero.
        val quantity = t.quantity ?: BigDecimal.ZERO
        // A component without assortment meta fails with an exception instead of producing a
        // partial component.
        val meta = t.assortment?.meta?.let(metaMapper::fromNetwork)
                ?: throw Exception("Assortment meta is null!")

        return BundleComponent(
                id = id,
                accountId = accountId,
                quantity = quantity,
                assortmentId = meta,
                assortment = singleAssortmentMapper.get().fromNetwork(t.assortment)
        )
    }
}
