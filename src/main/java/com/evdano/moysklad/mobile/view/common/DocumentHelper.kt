/*
 * Turns EntityType values into user-visible labels by looking up Android string resources through
 * a Context that the caller passes in. Four lookup tables are kept as when-expressions, one for
 * each label style: a short name, a full name in the nominative case, a full name in the
 * accusative case, and a general name used for lists. provideNames is the only method that calls
 * another one here; it runs a list of types through getName. Nothing is kept between calls, so the
 * methods can be called in any order, and each returns whatever the Context's resources give for
 * their current locale and configuration. A type with no branch in a given table gets the shared
 * generic-document label rather than an error.
 */
package com.evdano.moysklad.mobile.view.common

import android.content.Context
import com.evdano.moysklad.mobile.domain.model.EntityType
import kotlin.jvm.JvmStatic

/**
 * A Kotlin object has a single instance created on first use; it declares no fields, so that
 * instance carries nothing from one call to the next and needs no setup before use.
 */
object DocumentHelper {

    /**
     * JvmStatic puts a real static method on the DocumentHelper class, so Java callers can write
     * DocumentHelper.provideNames(...) instead of going through INSTANCE; Kotlin callers see no
     * difference.
     */
    @JvmStatic
    fun provideNames(types: List<EntityType>, ctx: Context): List<String> {
        // A new list is built on each call, so callers own the result and cannot disturb each
        // other's copies.
        val list = ArrayList<String>()
        // Input order is kept and duplicates are not removed: [DEMAND, DEMAND, SUPPLY] gives three
        // labels in that order, with the first two equal. An empty input list gives an empty
        // result.
        for (type in types) {
            // Each label comes from getName, the list-style table, not from the short or full-name
            // tables.
            val name = getName(type, ctx)
            // Only non-null names are added. Every branch of getName, including its else, ends in
            // a getString call, so each input type yields one entry and the result size equals
            // types.size.
            name?.let { list.add(it) }
        }
        // The ArrayList is returned as a read-only List type, but it is still the same mutable
        // object underneath.
        return list
    }

    /**
     * Short labels for twenty document types. Catalog and party types such as PRODUCT or
     * COUNTERPARTY have no branch here, so they get the generic document label.
     */
    @JvmStatic
    fun provideShortName(entityType: EntityType, ctx: Context): String {
        // Because the when ends in else, a new EntityType constant compiles without a branch here
        // and quietly falls through to the generic label. When adding a type, check all four
        // tables in this object.
        return when (entityType) {
            EntityType.CASH_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_cashint)
            EntityType.CASH_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_cashout)
            EntityType.PAYMENT_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_paymentin)
            EntityType.PAYMENT_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_paymentout)
            EntityType.CUSTOMER_ORDER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_customerorder)
            EntityType.DEMAND -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_demand)
            EntityType.INVOICE_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_invoiceout)
            EntityType.INVOICE_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_invoicein)
            EntityType.COMMISION_REPORT_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_pok)
            EntityType.COMMISION_REPORT_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_rok)
            EntityType.SALES_RETURN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_salesreturn)
            EntityType.PURCHASE_ORDER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_purchase_order)
            EntityType.PURCHASE_RETURN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_pruchase_return)
            EntityType.RETAIL_SHIFT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_retailshift)
            EntityType.SUPPLY -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_supply)
            EntityType.FACTURE_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_facture_in)
            EntityType.FACTURE_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_facture_out)
            EntityType.MOVE -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_move)
            EntityType.INTERNAL_ORDER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_move)
            // RETAIL_DEMAND is the last explicit branch. INVENTORY, LOSS, ENTER, PREPAYMENT and
            // every other unlisted type take the else label below.
            EntityType.RETAIL_DEMAND -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_short_name_retaildemand)
            else -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_generic_document)
        }
    }

    /**
     * Full name in the nominative case. The grammatical case is carried only by which resource is
     * chosen; the code does no inflection of its own, so each case needs its own translated string
     * for every locale.
     */
    @JvmStatic
    fun provideFullNameNominative(entityType: EntityType, ctx: Context): String {
        // This table covers documents and also goods, counterparty kinds, organizations and task
        // operations, so the else label is reached only by types outside all of these branches.
        return when (entityType) {
            EntityType.CASH_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_cashin_nominative)
            EntityType.CASH_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_cashout_nominative)
            EntityType.PAYMENT_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_paymentin_nominative)
            EntityType.PAYMENT_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_paymentout_nominative)
            EntityType.CUSTOMER_ORDER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_customerorder_nominative)
            EntityType.DEMAND -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_demand_nominative)
            EntityType.INVOICE_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_invoiceout_nominative)
            EntityType.INVOICE_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_invoicein_nominative)
            EntityType.COMMISION_REPORT_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_pok_nominative)
            EntityType.COMMISION_REPORT_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_rok_nominative)
            EntityType.SALES_RETURN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_salesreturn_nominative)
            EntityType.PURCHASE_ORDER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_purchase_order_nominative)
            EntityType.PURCHASE_RETURN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_purchase_return_nominative)
            EntityType.RETAIL_SHIFT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retailshift_nominative)
            EntityType.SUPPLY -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_supply_nominative)
            EntityType.FACTURE_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_facture_in_nominative)
            EntityType.FACTURE_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_facture_out_nominative)
            EntityType.MOVE -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_move_nominative)
            EntityType.INTERNAL_ORDER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_internalorder_nominative)
            EntityType.RETAIL_DEMAND -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retaildemand_nominative)
            // From INVENTORY onward, this table lists document types that provideShortName does
            // not, so a type can have a specific full name but only the generic short name.
            EntityType.INVENTORY -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_inventory_nominative)
            EntityType.RETAIL_SALES_RETURN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retailsalesreturn_nominative)
            EntityType.RETAIL_DRAWER_CASH_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retail_cash_out_nominative)
            EntityType.RETAIL_DRAWER_CASH_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retail_cash_in_nominative)
            EntityType.PREPAYMENT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_prepayment_nominative)
            EntityType.PREPAYMENT_RETURN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_prepayment_return_nominative)
            EntityType.LOSS -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_loss_nominative)
            EntityType.ENTER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_enter_nominative)
            // From PRODUCT down, the resource keys drop the doc_full_name_ prefix and use the
            // entity name with a case suffix. The accusative table follows the same pattern, so a
            // key renamed here must be renamed there as well.
            EntityType.PRODUCT -> ctx.getString(com.evdano.moysklad.mobile.R.string.product_nominative)
            EntityType.VARIANT -> ctx.getString(com.evdano.moysklad.mobile.R.string.variant_nominative)
            EntityType.BUNDLE -> ctx.getString(com.evdano.moysklad.mobile.R.string.bundle_nominative)
            EntityType.SERVICE -> ctx.getString(com.evdano.moysklad.mobile.R.string.service_nominative)
            EntityType.LEGAL -> ctx.getString(com.evdano.moysklad.mobile.R.string.legal_nominative)
            EntityType.ENTERPRENEUR -> ctx.getString(com.evdano.moysklad.mobile.R.string.enterpreneur_nominative)
            EntityType.INDIVIDUAL -> ctx.getString(com.evdano.moysklad.mobile.R.string.individual_nominative)
            EntityType.COUNTERPARTY -> ctx.getString(com.evdano.moysklad.mobile.R.string.counterparty_nominative)
            EntityType.ORGANIZATION -> ctx.getString(com.evdano.moysklad.mobile.R.string.organization_nominative)
            EntityType.TASK_OPERATION -> ctx.getString(com.evdano.moysklad.mobile.R.string.task_operation_nominative)
            else -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_generic_document)
        }
    }

    /**
     * Full name in the accusative case, paired branch by branch with the nominative table. When a
     * type is added to one table, add it to the other too, because a type missing from only one of
     * them gets the generic label in that form alone.
     */
    @JvmStatic
    fun provideFullNameAccusative(entityType: EntityType, ctx: Context): String {
        // The else label is the same doc_generic_document resource used by the other tables, so an
        // unmatched type shows identical fallback text in every form.
        return when (entityType) {
            EntityType.CASH_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_cashin_accusative)
            EntityType.CASH_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_cashout_accusative)
            EntityType.PAYMENT_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_paymentin_accusative)
            EntityType.PAYMENT_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_paymentout_accusative)
            EntityType.CUSTOMER_ORDER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_customerorder_accusative)
            EntityType.DEMAND -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_demand_accusative)
            EntityType.INVOICE_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_invoiceout_accusative)
            EntityType.INVOICE_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_invoicein_accusative)
            EntityType.COMMISION_REPORT_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_pok_accusative)
            EntityType.COMMISION_REPORT_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_rok_accusative)
            EntityType.SALES_RETURN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_salesreturn_accusative)
            EntityType.PURCHASE_ORDER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_purchase_order_accusative)
            EntityType.PURCHASE_RETURN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_purchase_return_accusative)
            EntityType.RETAIL_SHIFT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retailshift_accusative)
            EntityType.SUPPLY -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_supply_accusative)
            EntityType.FACTURE_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_facture_in_accusative)
            EntityType.FACTURE_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_facture_out_accusative)
            EntityType.MOVE -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_move_accusative)
            EntityType.INTERNAL_ORDER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_internalorder_accusative)
            EntityType.RETAIL_DEMAND -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retaildemand_accusative)
            EntityType.INVENTORY -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_inventory_accusative)
            EntityType.RETAIL_SALES_RETURN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retailsalesreturn_accusative)
            EntityType.RETAIL_DRAWER_CASH_OUT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retail_cash_out_accusative)
            EntityType.RETAIL_DRAWER_CASH_IN -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retail_cash_in_accusative)
            // Unlike the nominative table, no PREPAYMENT_RETURN branch follows PREPAYMENT here, so
            // that type gets the else label in this form.
            EntityType.PREPAYMENT -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_prepayment_accusative)
            EntityType.LOSS -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_loss_accusative)
            EntityType.ENTER -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_enter_accusative)
            EntityType.PRODUCT -> ctx.getString(com.evdano.moysklad.mobile.R.string.product_accusative)
            EntityType.VARIANT -> ctx.getString(com.evdano.moysklad.mobile.R.string.variant_accusative)
            EntityType.BUNDLE -> ctx.getString(com.evdano.moysklad.mobile.R.string.bundle_accusative)
            EntityType.SERVICE -> ctx.getString(com.evdano.moysklad.mobile.R.string.service_accusative)
            EntityType.LEGAL -> ctx.getString(com.evdano.moysklad.mobile.R.string.legal_accusative)
            EntityType.ENTERPRENEUR -> ctx.getString(com.evdano.moysklad.mobile.R.string.enterpreneur_accusative)
            EntityType.INDIVIDUAL -> ctx.getString(com.evdano.moysklad.mobile.R.string.individual_accusative)
            EntityType.COUNTERPARTY -> ctx.getString(com.evdano.moysklad.mobile.R.string.counterparty_accusative)
            EntityType.ORGANIZATION -> ctx.getString(com.evdano.moysklad.mobile.R.string.organization_accusative)
            EntityType.TASK_OPERATION -> ctx.getString(com.evdano.moysklad.mobile.R.string.task_operation_accusative)
            else -> ctx.getString(com.evdano.moysklad.mobile.R.string.doc_generic_document)
        }
    }

    /**
     * General names used for lists. The return type is nullable, so callers must handle null as
     * provideNames does; each branch shown here ends in a getString call.
     */
    @JvmStatic
    fun getName(type: EntityType, mContext: Context): String? {
        // Several branches reuse resources from the nominative table: RETAIL_DEMAND, INVENTORY,
        // PREPAYMENT, PREPAYMENT_RETURN, LOSS and ENTER. Editing one of those strings therefore
        // changes both this list label and the nominative full name.
        return when (type) {
            EntityType.CASH_IN -> mContext.getString(com.evdano.moysklad.mobile.R.string.cash_in)
            EntityType.CASH_OUT -> mContext.getString(com.evdano.moysklad.mobile.R.string.cash_out)
            EntityType.PAYMENT_IN -> mContext.getString(com.evdano.moysklad.mobile.R.string.payment_in)
            EntityType.PAYMENT_OUT -> mContext.getString(com.evdano.moysklad.mobile.R.string.payment_out)
            EntityType.CUSTOMER_ORDER -> mContext.getString(com.evdano.moysklad.mobile.R.string.customer_order)
            EntityType.DEMAND -> mContext.getString(com.evdano.moysklad.mobile.R.string.demand)
            EntityType.INVOICE_OUT -> mContext.getString(com.evdano.moysklad.mobile.R.string.invoice_out)
            EntityType.INVOICE_IN -> mContext.getString(com.evdano.moysklad.mobile.R.string.invoice_in)
            EntityType.COMMISION_REPORT_IN -> mContext.getString(com.evdano.moysklad.mobile.R.string.commision_rep_in)
            EntityType.COMMISION_REPORT_OUT -> mContext.getString(com.evdano.moysklad.mobile.R.string.commision_rep_out)
            EntityType.SALES_RETURN -> mContext.getString(com.evdano.moysklad.mobile.R.string.sales_return)
            EntityType.PURCHASE_ORDER -> mContext.getString(com.evdano.moysklad.mobile.R.string.purchase_order)
            EntityType.PURCHASE_RETURN -> mContext.getString(com.evdano.moysklad.mobile.R.string.purchase_return)
            EntityType.RETAIL_SHIFT -> mContext.getString(com.evdano.moysklad.mobile.R.string.retail_shift)
            EntityType.SUPPLY -> mContext.getString(com.evdano.moysklad.mobile.R.string.supply)
            EntityType.FACTURE_IN -> mContext.getString(com.evdano.moysklad.mobile.R.string.facture_in)
            EntityType.FACTURE_OUT -> mContext.getString(com.evdano.moysklad.mobile.R.string.facture_out)
            // MOVE takes a title resource rather than a document-name one, so its list label
            // follows whatever that title text says.
            EntityType.MOVE -> mContext.getString(com.evdano.moysklad.mobile.R.string.all_move_title)
            EntityType.INTERNAL_ORDER -> mContext.getString(com.evdano.moysklad.mobile.R.string.internal_order)
            EntityType.RETAIL_DEMAND -> mContext.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_retaildemand_nominative)
            EntityType.INVENTORY -> mContext.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_inventory_nominative)
            // RETAIL_SALES_RETURN uses the same sales_return resource as SALES_RETURN.
            // provideNames can therefore return two equal strings for two different types, so a
            // picked label should be mapped back to its type by position in the list, not by its
            // text.
            EntityType.RETAIL_SALES_RETURN -> mContext.getString(com.evdano.moysklad.mobile.R.string.sales_return)
            EntityType.PREPAYMENT -> mContext.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_prepayment_nominative)
            EntityType.PREPAYMENT_RETURN -> mContext.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_prepayment_return_nominative)
            EntityType.LOSS -> mContext.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_loss_nominative)
            // RETAIL_DRAWER_CASH_IN, RETAIL_DRAWER_CASH_OUT, PRODUCT, COUNTERPARTY and the other
            // catalog and party types have no branch in this table and fall through to the generic
            // label below.
            EntityType.ENTER -> mContext.getString(com.evdano.moysklad.mobile.R.string.doc_full_name_enter_nominative)
            else -> mContext.getString(com.evdano.moysklad.mobile.R.string.doc_generic_document)
        }
    }
}
