/*
 * Models a bundle assortment item: Assortment supplies the identity fields passed to the
 * constructor, and the overrides here add catalogue data, a component list and an overhead, mostly
 * as nullable mutable properties. A title and a folder path are built from these properties on
 * each call, so they reflect later changes. Bundles report no serial tracking and no buy price.
 * Equality and hashing extend the base class with the same set of fields, so they stay consistent.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import android.text.TextUtils
import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IBundle
import com.evdano.moysklad.mobile.domain.model.common.Country
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Price
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder
import com.evdano.moysklad.mobile.domain.model.common.Uom
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import java.math.BigDecimal
import java.util.UUID

class Bundle(
    id: Id,
    image: List<Image>?,
    name: String,
    description: String?,
    code: String?,
    entityUuid: UUID?,
    accountId: UUID?
) :
        Assortment(id, image, name, description, code, entityUuid, accountId), IBundle {

    /**
     * Joins code, article and name with " ∙", skipping null or empty parts; each part gets a
     * leading space that the final trim removes. Example: code "A1", no article, name "Kit" gives
     * "A1 ∙ Kit".
     */
    override fun generateTitleString(): String {
        var sb = StringBuilder()
        var isEmpty = true

        if (!TextUtils.isEmpty(code)) {
            sb.append(code)
            isEmpty = false
        }

        if (!TextUtils.isEmpty(article)) {
            if (!isEmpty) {
                sb.append(" ∙")
            }
            sb.append(" $article")
            isEmpty = false
        }

        // Name is the last part, so isEmpty is not updated after it.
        if (!TextUtils.isEmpty(name)) {
            if (!isEmpty) {
                sb.append(" ∙")
            }
            sb.append(" $name")
        }

        return sb.toString().trim()
    }

    override var pathName: String? = null

    override var effectiveVat: BigDecimal? = null

    override var productFolder: ProductFolder? = null

    override var uom: Uom? = null

    override var article: String? = null

    override var weight: BigDecimal? = null

    override var volume: BigDecimal? = null

    /**
     * Constant false: a bundle never reports serial tracking.
     */
    override fun haveSerial(): Boolean {
        return false
    }

    override var attributes: List<Attribute<*>>? = ArrayList()

    override var components: List<BundleComponent> = ArrayList()

    override var supplier: Counterparty? = null

    override var country: Country? = null

    /**
     * Always null; a bundle exposes no buy price here.
     */
    override fun provideBuyPrice(): Price? {
        return null
    }

    override var overhead: BundleOverhead? = null

    /**
     * Recomputed on each read from productFolder's pathName then name, joined by " ∙ ", e.g.
     * "Drinks ∙ Beer"; no folder gives "".
     */
    override val folder: String get() {
        val folderString = StringBuilder()

        if (productFolder != null) {
            if (productFolder!!.pathName != null) {
                folderString.append(productFolder!!.pathName)
            }

            if (productFolder!!.name != null) {
                // Tests the built length, not pathName nullness, so an empty pathName adds no
                // separator and a folder with only a name yields just that name.
                if (folderString.length != 0) folderString.append(" ∙ ")
                folderString.append(productFolder!!.name)
            }
        }

        return folderString.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bundle) return false
        // Base-class fields must match first; only then are the bundle fields compared.
        if (!super.equals(other)) return false

        if (pathName != other.pathName) return false
        if (vat != other.vat) return false
        if (effectiveVat != other.effectiveVat) return false
        if (productFolder != other.productFolder) return false
        if (uom != other.uom) return false
        if (article != other.article) return false
        if (weight != other.weight) return false
        if (volume != other.volume) return false
        if (attributes != other.attributes) return false
        // List equality compares elements with BundleComponent equals, which is identity because
        // that class does not override it.
        if (components != other.components) return false
        if (supplier != other.supplier) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Folds the super hash and the same fields that equals checks with multiplier 31, counting
     * null as 0, so equal bundles hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (pathName?.hashCode() ?: 0)
        result = 31 * result + (vat?.hashCode() ?: 0)
        result = 31 * result + (effectiveVat?.hashCode() ?: 0)
        result = 31 * result + (productFolder?.hashCode() ?: 0)
        result = 31 * result + (uom?.hashCode() ?: 0)
        result = 31 * result + (article?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (volume?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        // components is non-null, so it is hashed without a null fallback.
        result = 31 * result + components.hashCode()
        result = 31 * result + (supplier?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Bundle(" +
                "pathName=$pathName, " +
                "vat=$vat, " +
                "effectiveVat=$effectiveVat, " +
                "productFolder=$productFolder, " +
                "uom=$uom, " +
                "article=$article, " +
                "weight=$weight, " +
                "volume=$volume, " +
                "barcodes=$newBarcodes, " +
                "attributes=$attributes, " +
                "components=$components, " +
                "supplier=$supplier" +
                ")"
    }


}
