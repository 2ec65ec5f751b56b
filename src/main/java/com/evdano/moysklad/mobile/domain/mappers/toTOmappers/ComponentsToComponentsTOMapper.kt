/*
 * Turns bundle components into the component items of a request body, each as its quantity plus an
 * assortment meta built from the assortment id.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.AssortmentTO
import com.evdano.moysklad.mobile.data.api.dto.ComponentTO
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent

class ComponentsToComponentsTOMapper : UniFunction<List<BundleComponent>, List<ComponentTO>> {
    /**
     * An empty list gives an empty list; a new Id2MetaMapper is created for every component.
     */
    override fun apply(components: List<BundleComponent>): List<ComponentTO> {
        // Each component goes out as its assortment reference and quantity; the component's own
        // ids are left out, since components added in the editor get random ones. Order and count
        // follow the input.
        return components.map {
            ComponentTO(
                    quantity = it.quantity,
                    assortment = AssortmentTO(meta = Id2MetaMapper().apply(it.assortmentId))
            )
        }
    }
}
