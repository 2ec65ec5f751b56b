/*
 * Fills the single company field of the inventory editor from the model's orgSection list. Each
 * entry writes to the same widget, so with several entries the last one decides the text, error
 * and hint.
 */
package com.evdano.moysklad.mobile.view.document.edit.inventory.viewholders

import android.content.Context
import android.view.View
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget

class InventoryEditCompanyVH(rootView: View) {

    var companyCard: View? = rootView.findViewById(R.id.card_inventory_edit_company)
    var companyField: DictionaryFieldWidget? = rootView.findViewById(R.id.field_inventory_edit_company_name)


    fun setCompany(viewModel: AbstractEditCommonModel, context: Context?) {
        viewModel.orgSection?.forEach {
            // An empty entry shows its error and keeps any text shown before.
            if (it.isValueEmpty) {
                companyField?.setError(it.error)
            } else {
                companyField?.setHint(it.name)
                // The value must be a String or null; any other type fails the cast.
                companyField?.setText(it.value as String?)
                companyField?.setError(null)
            }
            companyField?.setHint(
                        if (it.required) {
                            context?.resources?.getString(R.string.doc_edit_organization_hint) +
                            context?.resources?.getString(R.string.doc_edit_required)
                        } else {
                            context?.resources?.getString(R.string.doc_edit_organization_hint)
                        }
            )
        }
    }
}
