/*
 * Defines the common base for the catalog item kinds Product, Service, Bundle and Variant. It
 * holds mutable fields that start as null or zero, value equality over ids, images, prices, stock
 * figures, folder and barcodes, and a lowercase search string. The Fabric companion builds blank
 * items of each kind. It fills owner, sharing flag, zero prices and an empty barcode list from the
 * settings and metadata that CurrentUser returns. Callers get an item from provideAssortment and
 * then set its name and other fields. When CurrentUser has no settings, the item gets no sale
 * prices and null currencies.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Price
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

@Suppress("EqualsOrHashCode")
abstract class Assortment(
    override var id: Id,
    override var images: List<Image>?,
    name: String,
    override var description: String?,
    override var code: String?,
    override var entityUuid: UUID?,
    override var accountId: UUID?
) : IAssortment {
    /**
     * The constructor takes a non-null name, but the property is nullable, so callers may clear it
     * later.
     */
    override var name: String? = name
    override var archived: Boolean? = null
    override var costPrice: Price? = null
    override var externalCode: String? = null
    override var group: Group? = null
    override var minPrice: Price? = null
    override var newBarcodes: MutableList<AssortmentBarcode>? = null
    override var newSalePrices: List<NewPrice>? = null
    override var owner: Employee? = null
    override var salePrices: MutableList<Price>? = null
    override var shared: Boolean? = null
    override var updated: Date? = null
    /**
     * Stock figures and VAT start at zero rather than null, so equals, hashCode and any arithmetic
     * never meet a null here.
     */
    override var version: Long = 0
    override var inTransit: BigDecimal = BigDecimal.ZERO
    override var stock: BigDecimal = BigDecimal.ZERO
    override var reserve: BigDecimal = BigDecimal.ZERO
    override var quantity: BigDecimal = BigDecimal.ZERO
    override var vat: BigDecimal = BigDecimal.ZERO
    override var trackingType: TrackingType = TrackingType.NOT_TRACKED

    /**
     * Compares identity, price, stock and barcode fields only; fields such as description, owner,
     * version and updated are ignored. The BigDecimal fields use BigDecimal.equals, which also
     * compares scale, so a stock of 1.0 and one of 1.00 are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Assortment) return false

        if (id != other.id) return false
        if (images != other.images) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (minPrice != other.minPrice) return false
        if (salePrices != other.salePrices) return false
        if (inTransit != other.inTransit) return false
        if (stock != other.stock) return false
        if (reserve != other.reserve) return false
        if (quantity != other.quantity) return false
        if (folder != other.folder) return false
        return newBarcodes == other.newBarcodes
    }

    /**
     * Hashes a subset of the fields equals compares (name and code are left out). Objects that are
     * equal still share every hashed field, so they still get the same hash. Nullable fields hash
     * as 0 when null.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (salePrices?.hashCode() ?: 0)
        result = 31 * result + inTransit.hashCode()
        result = 31 * result + stock.hashCode()
        result = 31 * result + reserve.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + folder.hashCode()
        result = 31 * result + (newBarcodes?.hashCode() ?: 0)
        return result
    }

    /**
     * Never returns null. A Product or Bundle gives its own article. A Variant gives its parent
     * product's article. Any other kind, or a missing article, gives an empty string.
     */
    fun getArticleIfExists() = when (this) {
        is Product -> article ?: ""
        is Variant -> product?.article ?: ""
        is Bundle -> article ?: ""
        else -> ""
    }

    /**
     * Concatenates code, article, name and the barcode values in that order, with no separators.
     * Barcode values are not lowercased. For example, code "A1", no article, name "Tea" and
     * barcodes "123" and "456" give "a1tea123456".
     */
    val searchIndex get() = code?.lowercase() +
            getArticleIfExists().lowercase() +
            name?.lowercase() +
            newBarcodes?.fold("") { acc, barcode -> acc + barcode.barcodeValue }

    override fun toString(): String {
        return "Assortment(" +
                "id=$id, image=$images, minPrice=$minPrice, " +
                "salePrices=$salePrices, " +
                "inTransit=$inTransit, " +
                "stock=$stock, " +
                "reserve=$reserve, " +
                "quantity=$quantity, " +
                "folder='$folder')"
    }

    companion object Fabric {
        /**
         * Only PRODUCT, SERVICE, BUNDLE and VARIANT produce an item; every other EntityType yields
         * null, so callers must handle a null result.
         */
        @JvmStatic
        fun provideAssortment(type: EntityType): IAssortment? {
            return when (type) {
                EntityType.PRODUCT -> provideProduct()
                EntityType.SERVICE -> provideService()
                EntityType.BUNDLE -> provideBundle()
                EntityType.VARIANT -> provideVariant()
                else -> null
            }
        }

        /**
         * Builds a product with a freshly generated id and an empty name. Owner and group come
         * from the current employee, and the sharing flag comes from the PRODUCT metadata,
         * defaulting to false. Buy and minimum prices are zero in the company currency.
         */
        private fun provideProduct(): Product {
            val product = Product(Id.IdHelper.generateId(EntityType.PRODUCT), null, "", null, null, null, null)
            product.newSalePrices = ArrayList()
            product.owner = CurrentUser.getEmployee()
            product.group = CurrentUser.getEmployee()?.group
            product.shared = CurrentUser.getEntityMetadataMap()?.get(EntityType.PRODUCT.toString())?.createShared ?: false
            product.buyPrice = Price(BigDecimal.ZERO, "Цена закупки", CurrentUser.getSettings()?.companyCurrency)
            product.minPrice = Price(BigDecimal.ZERO, "Минимальная цена", CurrentUser.getSettings()?.companyCurrency)
            // Adds one zero NewPrice per configured price type, keeping their order. The cast is
            // valid because newSalePrices was just assigned an ArrayList. For example, two price
            // types give a list of two zero prices.
            CurrentUser.getSettings()?.priceTypes?.forEach {
                (product.newSalePrices as ArrayList<NewPrice>).add(
                    NewPrice(BigDecimal.ZERO, it, CurrentUser.getSettings()?.companyCurrency)
                )
            }
            product.newBarcodes = mutableListOf()
            return product
        }

        /**
         * Fills the same defaults as provideProduct, including the sharing flag read from the
         * PRODUCT metadata entry.
         */
        private fun provideService(): Service {
            val product = Service(Id.IdHelper.generateId(EntityType.SERVICE), null, "", null, null, null, null)
            product.newSalePrices = ArrayList()
            product.owner = CurrentUser.getEmployee()
            product.group = CurrentUser.getEmployee()?.group
            product.shared = CurrentUser.getEntityMetadataMap()?.get(EntityType.PRODUCT.toString())?.createShared ?: false
            product.buyPrice = Price(BigDecimal.ZERO, "Цена закупки", CurrentUser.getSettings()?.companyCurrency)
            product.minPrice = Price(BigDecimal.ZERO, "Минимальная цена", CurrentUser.getSettings()?.companyCurrency)
            CurrentUser.getSettings()?.priceTypes?.forEach {
                (product.newSalePrices as ArrayList<NewPrice>).add(
                    NewPrice(BigDecimal.ZERO, it, CurrentUser.getSettings()?.companyCurrency)
                )
            }
            product.newBarcodes = mutableListOf()
            return product
        }

        /**
         * Unlike product and service, sets no buy price. It starts with an empty components list,
         * and sets the minimum price after the sale prices.
         */
        private fun provideBundle(): Bundle {
            val product = Bundle(Id.IdHelper.generateId(EntityType.BUNDLE), null, "", null, null, null, null)
            product.newSalePrices = ArrayList()
            product.owner = CurrentUser.getEmployee()
            product.group = CurrentUser.getEmployee()?.group
            product.shared = CurrentUser.getEntityMetadataMap()?.get(EntityType.PRODUCT.toString())?.createShared ?: false
            CurrentUser.getSettings()?.priceTypes?.forEach {
                (product.newSalePrices as ArrayList<NewPrice>).add(
                    NewPrice(BigDecimal.ZERO, it, CurrentUser.getSettings()?.companyCurrency)
                )
            }
            product.newBarcodes = mutableListOf()
            product.components = ArrayList()
            product.minPrice = Price(BigDecimal.ZERO, "Минимальная цена", CurrentUser.getSettings()?.companyCurrency)
            return product
        }

        private fun provideVariant(): Variant {
            val product = Variant(Id.IdHelper.generateId(EntityType.VARIANT), null, "", null, null, null, null)
            // Collects sale prices in a local list before assigning them, so no cast of
            // newSalePrices is needed.
            var newSalePrices = ArrayList<NewPrice>()
            CurrentUser.getSettings()?.priceTypes?.forEach {
                newSalePrices?.add(
                    NewPrice(BigDecimal.ZERO, it, CurrentUser.getSettings()?.companyCurrency)
                )
            }

            product.newSalePrices = newSalePrices
            // Reads the VARIANT metadata entry. No owner or group is set here, so both stay null.
            product.shared =
                CurrentUser.getEntityMetadataMap()?.get(EntityType.VARIANT.toString())?.createShared ?: false
            product.buyPrice = Price(BigDecimal.ZERO, "Цена закупки", CurrentUser.getSettings()?.companyCurrency)
            product.minPrice = Price(BigDecimal.ZERO, "Минимальная цена", CurrentUser.getSettings()?.companyCurrency)
            product.newBarcodes = mutableListOf()
            return product
        }
    }
}
