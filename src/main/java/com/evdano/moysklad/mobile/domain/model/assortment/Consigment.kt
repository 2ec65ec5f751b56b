/*
 * Models a Consigment item of the assortment as an Assortment subclass that adds a folder path,
 * effective VAT, product folder and unit of measure. It never reports serial tracking or a buy
 * price. It builds a folder label and a display title from its own fields. equals and hashCode
 * extend the supertype's versions over the same field set, so equal objects always hash alike.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import android.text.TextUtils
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Price
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder
import com.evdano.moysklad.mobile.domain.model.common.Uom
import java.math.BigDecimal
import java.util.UUID

class Consigment(id : Id,
                 image : List<Image>?,
                 name: String,
                 description: String?,
                 code: String?,
                 entityUuid: UUID?,
                 accountId: UUID?) : Assortment(id, image, name, description, code, entityUuid, accountId) {

    var pathName: String? = null
    var effectiveVat: BigDecimal? = null
    var productFolder: ProductFolder? = null
    var uom: Uom? = null

    override fun haveSerial(): Boolean = false

    override fun provideBuyPrice(): Price? = null

    /**
     * Yields an empty string when there is no folder or the folder has no name. Otherwise it joins
     * the folder's pathName and name with " ∙ ", for example "Food ∙ Dairy".
     */
    override val folder: String? get() {
        return if (productFolder?.name  == null) "" else "${productFolder!!.pathName} ∙ ${productFolder!!.name}"
    }

    /**
     * Формат [code] ∙ [name]
     */
    override fun generateTitleString() : String {
        // Builds "code ∙ name" while skipping empty parts. Code "42" and name "Milk" give "42 ∙
        // Milk". Code empty and name "Milk" give " Milk", which the final trim turns into "Milk".
        var stringTemp = StringBuilder()

        var haveOnlyTextFields = true

        if (!TextUtils.isEmpty(code)) {
            stringTemp.append("${code}")
            haveOnlyTextFields = false
        }

        if (!TextUtils.isEmpty(name)) {
            // The separator is added only after a code was written, so a title with just a name
            // never starts with "∙".
            if (!haveOnlyTextFields) {
                stringTemp.append(" ∙")
            }

            // A leading space is always appended here; the trim of characters up to ' ' removes it
            // when the code was empty.
            stringTemp.append(" $name")
        }

        // avoiding regex
        return stringTemp.toString().trim { it <= ' ' }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Consigment) return false
        if (!super.equals(other)) return false

        if (pathName != other.pathName) return false
        if (vat != other.vat) return false
        if (effectiveVat != other.effectiveVat) return false
        if (productFolder != other.productFolder) return false
        if (uom != other.uom) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, in the same order, using the 31-multiplier
     * scheme; null fields count as 0.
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

}
