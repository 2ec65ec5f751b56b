/*
 * Builds maps from document entity types to localized names. provideShortNames fills a map with
 * short labels, some of which reuse full-name or generic resources. provideFullNames takes each
 * value from DocumentHelper.provideFullNameNominative. Both cover the same 24 types, and any other
 * type is absent from the maps, so a lookup for it returns null.
 */
@file:JvmName("LinkedDocumentHelper")

package com.evdano.moysklad.mobile.view.common

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.EntityType

/**
 * Every string is read again from the given Context on each call, so the map follows that
 * context's resources; with returns the filled HashMap through its final expression.
 */
fun provideShortNames(ctx: Context): Map<EntityType, String> =
        with(HashMap<EntityType, String>()) {
            put(EntityType.CUSTOMER_ORDER, ctx.getString(R.string.shortname_order))
            put(EntityType.DEMAND, ctx.getString(R.string.shortname_demand))
            put(EntityType.SALES_RETURN, ctx.getString(R.string.sales_return))
            put(EntityType.INVOICE_IN, ctx.getString(R.string.invoice_in))
            put(EntityType.INVOICE_OUT, ctx.getString(R.string.invoice_out))
            put(EntityType.PAYMENT_IN, ctx.getString(R.string.shortname_payin))
            put(EntityType.PAYMENT_OUT, ctx.getString(R.string.shortname_payout))
            put(EntityType.CASH_IN, ctx.getString(R.string.shortname_cashin))
            put(EntityType.CASH_OUT, ctx.getString(R.string.shortname_cashout))
            put(EntityType.SUPPLY, ctx.getString(R.string.doc_short_name_supply))
            put(EntityType.PURCHASE_ORDER, ctx.getString(R.string.purchase_order))
            put(EntityType.PURCHASE_RETURN, ctx.getString(R.string.purchase_return))
            put(EntityType.MOVE, ctx.getString(R.string.doc_short_name_move))
            put(EntityType.INVENTORY, ctx.getString(R.string.doc_short_name_inventory))
            put(EntityType.RETAIL_DEMAND, ctx.getString(R.string.doc_short_name_retaildemand))
            // Uses the same sales_return resource as SALES_RETURN, so two keys map to equal text
            // and a value cannot be traced back to a single type.
            put(EntityType.RETAIL_SALES_RETURN, ctx.getString(R.string.sales_return))
            put(EntityType.RETAIL_DRAWER_CASH_IN, ctx.getString(R.string.doc_full_name_retail_cash_in_nominative))
            put(EntityType.RETAIL_DRAWER_CASH_OUT, ctx.getString(R.string.doc_full_name_retail_cash_out_nominative))
            put(EntityType.PREPAYMENT, ctx.getString(R.string.doc_full_name_prepayment_nominative))
            put(EntityType.PREPAYMENT_RETURN, ctx.getString(R.string.doc_full_name_prepayment_return_nominative))
            put(EntityType.LOSS, ctx.getString(R.string.doc_full_name_loss_nominative))
            put(EntityType.ENTER, ctx.getString(R.string.doc_full_name_enter_nominative))
            put(EntityType.INTERNAL_ORDER, ctx.getString(R.string.doc_short_name_internalorder))
            put(EntityType.RETAIL_SHIFT, ctx.getString(R.string.doc_short_name_retailshift))
            this
        }

/**
 * Each listed type is first wrapped in a single-entry map, then fold merges these into one
 * accumulator; the result is the same as associating each type with its full name.
 */
fun provideFullNames(context: Context): Map<EntityType, String> =
        listOf(
                EntityType.CUSTOMER_ORDER, EntityType.DEMAND, EntityType.SALES_RETURN,
                EntityType.INVOICE_IN, EntityType.INVOICE_OUT, EntityType.PAYMENT_IN, EntityType.PAYMENT_OUT,
                EntityType.CASH_IN, EntityType.CASH_OUT, EntityType.SUPPLY, EntityType.PURCHASE_ORDER,
                EntityType.PURCHASE_RETURN,
                EntityType.MOVE, EntityType.INVENTORY, EntityType.RETAIL_DEMAND,
                EntityType.RETAIL_SALES_RETURN, EntityType.RETAIL_DRAWER_CASH_IN, EntityType.RETAIL_DRAWER_CASH_OUT,
                EntityType.PREPAYMENT, EntityType.PREPAYMENT_RETURN, EntityType.LOSS, EntityType.ENTER,
                EntityType.INTERNAL_ORDER, EntityType.RETAIL_SHIFT
        ).map { entityType ->
            with(HashMap<EntityType, String>()) {
                put(entityType, DocumentHelper.provideFullNameNominative(entityType, context))
                this
            }
        }.fold(HashMap<EntityType, String>(), { map, head ->
            map.putAll(head)
            // The same accumulator is mutated and returned at every step, so the later putAll wins
            // if a type appears twice in the list.
            return@fold map
        })
