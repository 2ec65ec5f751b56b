/*
 * Loads a page of assortments from the remote API with a fixed set of related entities expanded,
 * maps the first response through the mapper and unwraps its list. Missing values end as an empty
 * Maybe instead of an error.
 */
package com.evdano.moysklad.mobile.domain.repository

import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewAssortmentsMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment

import io.reactivex.Maybe

class DictionaryRepository(
    override val newRemoteApiManager: NewRemoteApiManager,
    override val currentUser: CurrentUser,
    private val newAssortmentsMapper: NewAssortmentsMapper
) : BaseRepository(), IDictionaryRepository, RepositoryWithApiMixin {

    companion object {
        /**
         * Comma-separated relation paths sent with every assortment request, so nested entities
         * such as price currencies come in the same response.
         */
        private const val EXPAND_ASSORTMENTS_SELECT =
            "images,productFolder,product.productFolder,components,components.assortment,uom,salePrices,salePrices.currency,buyPrice,buyPrice.currency,owner,group"
    }

    /**
     * Only the first response is used (firstElement); a source that ends with none gives an empty
     * Maybe. A null orderBy is sent as "", while the other nullable filters are passed on as
     * given.
     */
    override fun getAssortments(
        offset: Int, count: Int, search: String,
        stockstore: String?, scope: String?, stockmoment: String?, orderBy: String?,
    ): Maybe<List<IAssortment>> =
        api.getAssortmentsExtended(
            offset, count, EXPAND_ASSORTMENTS_SELECT, search,
            stockstore, scope, stockmoment, orderBy ?: ""
        ).firstElement().map(newAssortmentsMapper::apply).flatMap { wrapper ->
            // a wrapper without a value completes empty; null rows are left out
            wrapper.value?.let { Maybe.just(it.filterNotNull()) } ?: Maybe.empty()
        }.onIo()
}
