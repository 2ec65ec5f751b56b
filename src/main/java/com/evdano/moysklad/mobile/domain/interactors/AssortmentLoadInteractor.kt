/*
 * Loads a single assortment item (a product, variant, bundle or service) from the remote API and
 * maps it into a domain model. create must run first: it builds the API client from the current
 * user's credentials, and every fetch fails with AuthenticatorException while that client is null.
 * For products and variants, the entity request is zipped with a stock report request whose first
 * response is mapped to a cost price, so a failure of either request fails the whole load. Each
 * request is composed with IO schedulers before it is returned.
 */
package com.evdano.moysklad.mobile.domain.interactors

import android.accounts.AuthenticatorException

import com.evdano.moysklad.mobile.common.buildFilter
import com.evdano.moysklad.mobile.common.filterStockReportByAssortment
import com.evdano.moysklad.mobile.data.DataLayerUtils
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.domain.mappers.CostPriceMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBundleMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewProductMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewServiceMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewVariantMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle
import com.evdano.moysklad.mobile.domain.model.assortment.Product
import com.evdano.moysklad.mobile.domain.model.assortment.Service
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Price

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.math.BigDecimal

class AssortmentLoadInteractor(
        private val currentUser: CurrentUser
) : BaseInteractor(), IAssortmentLoadInteractor {

    @Deprecated("Устаревший конструктор")
    constructor() : this(CurrentUser)

    /**
     * Replaces the API client on every call. With auth present it uses a Base64 credential string
     * built from user and password; otherwise it builds a client with null credentials. It returns
     * this so the call can be chained.
     */
    override fun create(): IAssortmentLoadInteractor {
        currentUser.auth?.let {
            mNewRemoteApi = NewRemoteApiManager.getApiInterface(DataLayerUtils.getB64Auth(it.user, it.password))
        } ?: let {
            mNewRemoteApi = NewRemoteApiManager.getApiInterface(null)
        }
        return this
    }

    /**
     * Загрузка ассортимента
     * @param assortmentId - ид ассортимента
     * @param currency - валюта по умолчанию
     */
    override fun loadAssortment(assortmentId: Id, currency: Currency?): Single<IAssortment> {
        // Dispatches on the id's entity type. Any other type, for example a document type, yields
        // a failed Single rather than throwing.
        return when(assortmentId.type) {
            EntityType.PRODUCT -> loadProduct(assortmentId, currency)
            EntityType.BUNDLE -> loadBundle(assortmentId)
            EntityType.VARIANT -> loadVariant(assortmentId, currency)
            EntityType.SERVICE -> loadService(assortmentId)
            else -> Single.error { Exception("Not supported type") }
        }
    }

    /**
     * Both sources must succeed. The cost price from the stock report is written into the product
     * as a Price in the given currency, which may be null.
     */
    private fun loadProduct(assortmentId: Id, currency: Currency?): Single<IAssortment> {
        return Single.zip(
                getProduct(assortmentId),
                getStocks(assortmentId),
                BiFunction { iProduct: Product, price: BigDecimal ->
                    iProduct.costPrice = Price(price, currency = currency)
                    iProduct
                }
        )
    }

    /**
     * Bundles and services get no stock lookup, so their cost price is left as mapped.
     */
    private fun loadBundle(assortmentId: Id): Single<IAssortment> {
        return getBundle(assortmentId).map {
            it as IAssortment
        }
    }

    /**
     * Works like loadProduct but for variants; the lambda's iProduct parameter is a Variant here.
     */
    private fun loadVariant(assortmentId: Id, currency: Currency?): Single<IAssortment> {
        return Single.zip(
                getVariant(assortmentId),
                getStocks(assortmentId),
                BiFunction { iProduct: Variant, price: BigDecimal ->
                    iProduct.costPrice = Price(price, currency = currency)
                    iProduct
                }
        )
    }

    private fun loadService(assortmentId: Id): Single<IAssortment> {
        return getService(assortmentId).map {
            it as IAssortment
        }
    }

    /**
     * The numeric msId is sent as a string, together with a comma-separated list of nested
     * relations such as prices with currency, units, packs, folder and images. If mNewRemoteApi or
     * the call's result is null, the elvis falls through to an AuthenticatorException error.
     */
    private fun getProduct(productId: Id): Single<Product> {
        return mNewRemoteApi?.run {
            getProduct(productId.msId.toString(), "supplier,product.supplier,uom,salePrices.currency,buyPrice.currency,minPrice.currency,packs,packs.uom,product.uom,productFolder,owner,group,country,images")?.map(NewProductMapper())
                    ?.compose(applySingleSchedulers(SchedulerType.IO))
        } ?: Single.error(AuthenticatorException())
    }

    private fun getVariant(productId: Id): Single<Variant> {
        // The variant request also asks for the parent product's country, supplier, prices, folder
        // and packs.
        return mNewRemoteApi?.run {
            getVariant(productId.msId.toString(), "supplier,product,product.country,product.supplier,uom,salePrices.currency,buyPrice.currency,product.salePrices.currency,product.buyPrice.currency,minPrice.currency,packs.uom,product.uom,country,product.productFolder,product.packs.uom,images")?.map(NewVariantMapper())
                    ?.compose(applySingleSchedulers(SchedulerType.IO))
        } ?: Single.error(AuthenticatorException())
    }

    /**
     * Besides the relation list, which includes the components and their images, the bundle
     * request passes 100 as a third argument.
     */
    private fun getBundle(productId: Id): Single<Bundle> {
        return mNewRemoteApi?.run {
            getBundle(productId.msId.toString(), "supplier,product.supplier,uom,salePrices.currency,buyPrice.currency,minPrice.currency,packs.uom,product.uom,owner,group,country,components.assortment,overhead.currency, productFolder,images,components.assortment.images", 100)?.map(NewBundleMapper())
                    ?.compose(applySingleSchedulers(SchedulerType.IO))
        } ?: Single.error(AuthenticatorException())
    }

    private fun getService(productId: Id): Single<Service> {
        return mNewRemoteApi?.run {
            getService(productId.msId.toString(), "supplier,product.supplier,uom,salePrices.currency,buyPrice.currency,minPrice.currency,packs,packs.uom,product.uom,productFolder,owner,group,country,images")?.map(NewServiceMapper())
                    ?.compose(applySingleSchedulers(SchedulerType.IO))
        } ?: Single.error(AuthenticatorException())
    }

    /**
     * Requests offset 0 and limit 100 of the stock report, filtered to this assortment, non-empty
     * stock and all quantities. firstOrError takes the first emitted response, or errors if the
     * stream completes empty, and CostPriceMapper reduces that response to one BigDecimal.
     */
    private fun getStocks(productId: Id): Single<BigDecimal> {
        return mNewRemoteApi?.run {
            getStocks(0, 100, buildFilter {
                filterStockReportByAssortment(productId)
                "stockMode".filterBy("nonEmpty")
                "quantityMode".filterBy("all")
            })?.firstOrError()?.map(CostPriceMapper())
                    ?.compose(applySingleSchedulers(SchedulerType.IO))
        } ?: Single.error(AuthenticatorException())
    }

}
