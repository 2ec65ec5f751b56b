/*
 * Maps each AssortmentAddedType to a localized message explaining why an assortment cannot be
 * added, or to null when the addition is allowed. The when picks a string resource id for each
 * case. The trailing safe call then resolves that id through the supplied Context, and it does so
 * only when an id was chosen.
 */
@file:JvmName("AddingErrorProvider")

package com.evdano.moysklad.mobile.common.textproviders

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType

/**
 * The when has no else branch and its result is used as a value, so adding a constant to
 * AssortmentAddedType stops this from compiling until a case is added here.
 */
fun AssortmentAddedType.toErrorStringOrNull(context: Context) =
    when (this) {
        // A null id makes ?.run skip getString, so the function returns null, meaning there is no
        // error to show.
        AssortmentAddedType.NORMAL -> null

        AssortmentAddedType.MOVE_BUNDLE -> R.string.assortment_dict_error2
        AssortmentAddedType.MOVE_SERIAL_TRACKABLE -> R.string.assortment_dict_error_serial_in_move
        AssortmentAddedType.MOVE_SERVICE -> R.string.assortment_dict_error4

        AssortmentAddedType.INVENTORY_BUNDLE -> R.string.assortment_dict_error_inventory_bundle
        AssortmentAddedType.INVENTORY_SERIAL_TRACKABLE -> R.string.assortment_dict_error_inventory_serial
        AssortmentAddedType.INVENTORY_SERVICE -> R.string.assortment_dict_error_inventory_service

        AssortmentAddedType.DEMAND_SERIAL_TRACKBALE -> R.string.assortment_dict_error_serial_in_demand
        AssortmentAddedType.SUPPLY_SERIAL_TRACKBALE -> R.string.assortment_dict_error_serial_in_supply

        AssortmentAddedType.INCOMING_SUPPLY_BUNDLE -> R.string.assortment_dict_error_supply_bundle
        AssortmentAddedType.INCOMING_PURCHASE_ORDER_BUNDLE -> R.string.assortment_dict_error_purchase_order_bundle
        AssortmentAddedType.INCOMING_INVOICE_IN_BUNDLE -> R.string.assortment_dict_error_invoice_in_bundle

        AssortmentAddedType.SERVICE_IN_REVISE -> R.string.revise_edit_add_service_error_text
        AssortmentAddedType.SERIAL_TRACKABLE_IN_REVISE -> R.string.revise_edit_add_serial_trackable_error_text
        AssortmentAddedType.MARKING_ASSORTMENT_IN_REVISE -> R.string.revise_edit_add_marking_error_text

        AssortmentAddedType.LOSS_BUNDLE -> R.string.assortment_dict_error_bundle_loss
        AssortmentAddedType.LOSS_SERVICE -> R.string.assortment_dict_error_service_loss

        AssortmentAddedType.ENTER_BUNDLE -> R.string.assortment_dict_error_bundle_enter
        AssortmentAddedType.ENTER_SERVICE -> R.string.assortment_dict_error_service_enter

        AssortmentAddedType.SALES_RETURN_SERIAL_TRACKABLE -> R.string.assortment_dict_error_serial_in_sales_return
    }?.run(context::getString)
