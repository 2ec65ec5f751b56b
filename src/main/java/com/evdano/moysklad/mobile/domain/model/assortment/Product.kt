/*
 * Models a Product item of the assortment with packs, folder, VAT, unit, buy price, article,
 * weight, volume, serial tracking, supplier, alcohol data and country, on top of the Assortment
 * base. It implements IProduct and IPurchased, and it is Serializable. It derives a folder label
 * and a "code ∙ article ∙ name" title from these fields. Equality and hashing extend the
 * supertype's over a chosen subset of fields, kept identical between equals and hashCode.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import android.text.TextUtils
import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IProduct
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IPurchased
import com.evdano.moysklad.mobile.domain.model.common.Country
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Pack
import com.evdano.moysklad.mobile.domain.model.common.Price
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder
import com.evdano.moysklad.mobile.domain.model.common.Uom
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

class Product(id : Id,
              images: List<Image>?,
              name: String,
              description: String?,
              code: String?,
              entityUuid: UUID?,
              accountId: UUID?) : Assortment(id, images, name, description, code, entityUuid, accountId), IProduct, IPurchased, Serializable {

    override var packs : List<Pack>? = null
    override var pathName: String? = null
    override var effectiveVat: BigDecimal? = null
    override var productFolder: ProductFolder? = null
    override var minimumBalance: BigDecimal? = null

    override var attributes: List<Attribute<*>>? = null

    override var uom: Uom? = null
    override var buyPrice: Price? = null

    override var article: String? = null

    override var weighed: Boolean = false
    override var weight: BigDecimal? = null

    override var volume: BigDecimal? = null

    /**
     * haveSerial reports this flag, and equals and hashCode include it.
     */
    override var isSerialTrackable: Boolean = false
    override var things: List<String>? = null

    override var supplier: Counterparty? = null

    override var alcoholic: Alcoholic? = null

    override var modificationsCount: BigDecimal? = null

    override var country: Country? = null

    /**
     * Hands out buyPrice directly, so it may be null when no purchase price was set.
     */
    override fun provideBuyPrice(): Price? = buyPrice

    /**
     * Unlike Consigment, the folder label tolerates a missing pathName. Folder "Food"/"Dairy"
     * gives "Food ∙ Dairy", a name alone gives "Dairy", and a null folder gives an empty string.
     */
    override val folder: String? get() {
        val stringBuilder = StringBuilder()

        if (productFolder?.pathName != null) stringBuilder.append(productFolder!!.pathName)
        if (productFolder?.name != null) {
            // The separator is written only when a non-empty pathName came first, so a null or
            // empty pathName leaves just the name.
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" ∙ ")
            }
            stringBuilder.append(productFolder!!.name)
        }

        return stringBuilder.toString()
    }

    /**
     * Формат [code] ∙ [article] ∙ [name]
     */
    override fun generateTitleString() : String {
        // Builds "code ∙ article ∙ name", dropping empty parts. Code "7", an empty article and
        // name "Tea" give "7 ∙ Tea". An empty code and article "A1" with name "Tea" give " A1 ∙
        // Tea", which the trim cuts to "A1 ∙ Tea".
        var stringTemp = StringBuilder()

        var haveOnlyTextFields = true

        if (!TextUtils.isEmpty(code)) {
            stringTemp.append("${code}")
            haveOnlyTextFields = false
        }

        // Setting haveOnlyTextFields to false here ensures a later name is separated from the
        // article even when the code was empty.
        if (!TextUtils.isEmpty(article)) {
            if (!haveOnlyTextFields) {
                stringTemp.append(" ∙")
            }
            stringTemp.append(" $article")
            haveOnlyTextFields = false
        }

        if (!TextUtils.isEmpty(name)) {
            if (!haveOnlyTextFields) {
                stringTemp.append(" ∙")
            }

            stringTemp.append(" $name")
        }

        // avoiding regex
        return stringTemp.toString().trim { it <= ' ' }
    }

    /**
     * Compares the supertype state first, then the listed fields. packs, minimumBalance,
     * attributes, alcoholic and modificationsCount are not compared, so products differing only in
     * those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false
        if (!super.equals(other)) return false

        if (pathName != other.pathName) return false
        if (vat != other.vat) return false
        if (effectiveVat != other.effectiveVat) return false
        if (productFolder != other.productFolder) return false
        if (uom != other.uom) return false
        if (buyPrice != other.buyPrice) return false
        if (article != other.article) return false
        if (weighed != other.weighed) return false
        if (weight != other.weight) return false
        if (volume != other.volume) return false
        if (isSerialTrackable != other.isSerialTrackable) return false
        if (things != other.things) return false
        if (supplier != other.supplier) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Hashes exactly the fields equals checks, in the same order, with nulls counted as 0. Any
     * field added to equals must be added here too, or the equal-implies-same-hash rule breaks.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (pathName?.hashCode() ?: 0)
        result = 31 * result + (vat?.hashCode() ?: 0)
        result = 31 * result + (effectiveVat?.hashCode() ?: 0)
        result = 31 * result + (productFolder?.hashCode() ?: 0)
        result = 31 * result + (uom?.hashCode() ?: 0)
        result = 31 * result + (buyPrice?.hashCode() ?: 0)
        result = 31 * result + (article?.hashCode() ?: 0)
        result = 31 * result + weighed.hashCode()
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (volume?.hashCode() ?: 0)
        result = 31 * result + isSerialTrackable.hashCode()
        result = 31 * result + (things?.hashCode() ?: 0)
        result = 31 * result + (supplier?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    /**
     * A debugging representation that lists a subset of fields. It is not used by equals or
     * hashCode.
     */
    override fun toString(): String {
        return "Product(pathName=$pathName, vat=$vat, effectiveVat=$effectiveVat, productFolder=$productFolder, uom=$uom, buyPrice=$buyPrice, article=$article, weighed=$weighed, weight=$weight, volume=$volume, newBarcodes=$newBarcodes, isSerialTrackable=$isSerialTrackable, things=$things, supplier=$supplier)"
    }

    /**
     * Serial numbers apply only when the product is marked serial-trackable.
     */
    override fun haveSerial(): Boolean = isSerialTrackable
}
