/*
 * Models a product variant as an assortment entry that borrows missing data from its parent
 * product. Description, buy and minimum prices, both sale price lists and folder return the
 * variant's own value first. They fall back to the product's value when the variant's is null, or
 * empty for the lists, so the fallback only works once product is assigned. Two title builders
 * join code, article and name with a bullet separator. The short one also strips the product name
 * and the surrounding parentheses from the variant name.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import android.text.TextUtils
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IPurchased
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IVariant
import com.evdano.moysklad.mobile.domain.model.common.Characteristic
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Price
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice
import java.util.UUID

class Variant(id: Id,
              image: List<Image>?,
              name: String,
              description: String?,
              code: String?,
              entityUuid: UUID?,
              accountId: UUID?
) : Assortment(id, image, name, description, code, entityUuid, accountId), IVariant, IPurchased {

    override var product: Product? = null
    override var things: MutableList<String>? = null
    override var characteristics: MutableList<Characteristic>? = null

    /**
     * With no product attached there is nothing to inherit serial tracking from, so the answer is
     * false.
     */
    override fun haveSerial(): Boolean = if (product != null) product?.isSerialTrackable as Boolean else false

    override fun provideDescription(): String? =
        if (description != null) description else product?.description

    /**
     * Reads through the buyPrice getter, so it returns the product's buy price when the variant
     * has none.
     */
    override fun provideBuyPrice(): Price? = buyPrice

    // Prices fall back to the parent product's values when the variant has none of its own
    override var minPrice: Price? = null
        get() = if (field == null && product?.minPrice != null) product?.minPrice else field

    override var buyPrice: Price? = null
        get() = if (field == null && product?.buyPrice != null) product?.buyPrice else field

    /**
     * An empty own list counts as missing here. If the product's list is also null or empty, the
     * result is null rather than an empty list.
     */
    override var salePrices: MutableList<Price>? = null
        get() = if (!field.isNullOrEmpty()) field else if (!product?.salePrices.isNullOrEmpty()) product?.salePrices else null
        set(salePrice) {
            field = salePrice
        }

    /**
     * Same null-or-empty fallback as salePrices, applied to the other price model.
     */
    override var newSalePrices: List<NewPrice>? = null
        get() = if (!field.isNullOrEmpty()) field else if (!product?.newSalePrices.isNullOrEmpty()) product?.newSalePrices else null
        set(salePrice) {
            field = salePrice
        }

    /**
     * Gives an empty string when no product is attached.
     */
    override val folder: String get() = product?.folder ?: ""

    override fun generateTitleString(): String {
        val builder = StringBuilder()
        // flag stays true until a part has been written, so the separator goes only between parts
        // and never before the first.
        var flag = true

        if (!TextUtils.isEmpty(code)) {
            builder.append(code)
            flag = false
        }
        product?.let {
            if (!TextUtils.isEmpty(it.article)) {
                if (!flag) builder.append(" \u2219")
                builder.append(" ").append(it.article)
                flag = false
            }
        }

        if (!TextUtils.isEmpty(name)) {
            if (!flag) {
                builder.append(" \u2219")
            }
            builder.append(" ").append(name)
        }

        // Example: code "A1", article "X" and name "Red" give "A1 ∙ X ∙ Red". With only a name,
        // the leading space is trimmed off.
        return builder.toString().trim { it <= ' ' }
    }

    override fun generateShortTitleString(): String {
        val builder = StringBuilder()
        var flag = true

        if (!TextUtils.isEmpty(code)) {
            builder.append(code)
            flag = false
        }

        if (!TextUtils.isEmpty(name)) {
            if (!flag) builder.append(" \u2219")
            val productName: String = product?.name ?: ""
            // Example: name "Shirt (red)" with product name "Shirt" becomes " (red)". Removing the
            // first "(" gives " red)", removing the last ")" gives " red", and trimming leaves
            // "red".
            builder.append(" ").append(name!!.replace(productName, "").replaceFirst("(", "").replaceLast(")", "").trim())
        }

        return builder.toString().trim { it <= ' ' }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Variant) return false
        // After the parent fields match, the product, the buy price (read through its getter, so
        // possibly the product's), things and characteristics must all match.
        if (!super.equals(other)) return false

        if (product != other.product) return false
        if (buyPrice != other.buyPrice) return false
        if (things != other.things) return false
        if (characteristics != other.characteristics) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal variants get equal hashes.
        var result = super.hashCode()
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + (buyPrice?.hashCode() ?: 0)
        result = 31 * result + (things?.hashCode() ?: 0)
        result = 31 * result + (characteristics?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Variant(product=$product, buyPrice=$buyPrice, things=$things, characteristics=$characteristics)"
    }


}
