/*
 * Models a Service item of the assortment with folder, VAT, unit, attributes and buy price on top
 * of the Assortment base, implementing IService and IPurchased. It never reports serial tracking,
 * and it exposes its buy price for purchase flows. The folder label and the "code ∙ name" title
 * follow the same rules as for Product. equals and hashCode extend the supertype's over matching
 * fields.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import android.text.TextUtils
import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IPurchased
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IService
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Price
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder
import com.evdano.moysklad.mobile.domain.model.common.Uom
import java.math.BigDecimal
import java.util.UUID

class Service(id : Id,
              image : List<Image>?,
              name: String,
              description: String?,
              code: String?,
              entityUuid: UUID?,
              accountId: UUID?) : Assortment(id, image, name, description, code, entityUuid, accountId), IService, IPurchased {

    override var pathName: String? = null
    override var effectiveVat: BigDecimal? = null
    override var productFolder: ProductFolder? = null

    override var uom: Uom? = null

    override var attributes: List<Attribute<*>>? = null

    override var buyPrice: Price? = null

    /**
     * Joins pathName and name with " ∙ " only when both are present. A name alone yields just the
     * name, and a null folder yields an empty string.
     */
    override val folder: String? get() {
        val stringBuilder = StringBuilder()

        if (productFolder?.pathName != null) stringBuilder.append(productFolder!!.pathName)
        if (productFolder?.name != null) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" ∙ ")
            }
            stringBuilder.append(productFolder!!.name)
        }

        return stringBuilder.toString()
    }

    /**
     * Returns the stored buyPrice, which may be null.
     */
    override fun provideBuyPrice(): Price? = buyPrice

    /**
     * Builds "code ∙ name", skipping empty parts. Code "S1" with name "Delivery" gives "S1 ∙
     * Delivery". An empty code gives " Delivery", trimmed to "Delivery".
     */
    override fun generateTitleString(): String {
        val stringTemp = StringBuilder()
        var haveOnlyTextFields = true

        if (!TextUtils.isEmpty(code)) {
            stringTemp.append("${code}")
            haveOnlyTextFields = false
        }

        if (!TextUtils.isEmpty(name)) {
            if (!haveOnlyTextFields) {
                stringTemp.append(" ∙")
            }

            // The leading space added here is removed by the trim when no code preceded it.
            stringTemp.append(" $name")
        }

        // avoiding regex
        return stringTemp.toString().trim { it <= ' ' }
    }

    /**
     * Checks the supertype state plus pathName, vat, effectiveVat, productFolder and uom. buyPrice
     * and attributes are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Service) return false
        if (!super.equals(other)) return false

        if (pathName != other.pathName) return false
        if (vat != other.vat) return false
        if (effectiveVat != other.effectiveVat) return false
        if (productFolder != other.productFolder) return false
        if (uom != other.uom) return false
        return true
    }

    /**
     * Mixes the same five fields as equals, in the same order, with nulls as 0, so equal services
     * share a hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (pathName?.hashCode() ?: 0)
        result = 31 * result + (vat?.hashCode() ?: 0)
        result = 31 * result + (effectiveVat?.hashCode() ?: 0)
        result = 31 * result + (productFolder?.hashCode() ?: 0)
        result = 31 * result + (uom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Service(pathName=$pathName, vat=$vat, effectiveVat=$effectiveVat, productFolder=$productFolder, uom=$uom)"
    }

    /**
     * Services are never tracked by serial number.
     */
    override fun haveSerial(): Boolean = false


}
