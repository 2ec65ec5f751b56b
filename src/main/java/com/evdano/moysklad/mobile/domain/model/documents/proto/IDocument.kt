/*
 * Full document contract over IDocSlim, adding VAT, description, project, contract, attributes,
 * linked documents and permission checks.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.common.CheckableForPermissions
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IInventory
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument
import java.math.BigDecimal

interface IDocument : IDocSlim, CheckableForPermissions {
    /**
     * VAT settings appear twice, as nullable properties and as non-null functions, so
     * implementations decide what a null setting means.
     */
    fun isVatEnabled(): Boolean

    var vatEnabled: Boolean?

    fun isVatIncluded(): Boolean

    var vatIncluded: Boolean?

    var vatSum: BigDecimal

    var description: String?

    var project: Project?

    var contract: Contract?

    var attributes: List<Attribute<*>>?

    fun getLinkedDocuments(): List<IDocBase>

    fun getCurrentCurrency(companyCurrency: Currency): Currency

    /**
     * True for trade documents and for non-inventory store documents; an IInventory is false even
     * though it is an IStoreDocument.
     */
    val isTypeWithPositionLimit: Boolean
        get() = this is ITradeDocument || (this is IStoreDocument && this !is IInventory)
}
