/*
 * A bundle is a material good made of a component list, with an optional BundleOverhead.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent
import com.evdano.moysklad.mobile.domain.model.assortment.BundleOverhead

interface IBundle : IMaterialGood {
    var components: List<BundleComponent>
    var overhead: BundleOverhead?
}
