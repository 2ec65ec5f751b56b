/*
 * Fills the access card of the inventory editor from the shared edit model: the owner employee
 * field, the owner department field and the shared switch. setAccess runs the three setters in
 * order. Each setter leaves its view untouched when its model section is null. The view lookups
 * are nullable, since findViewById returns null for an id missing from the layout, so every write
 * goes through a safe call.
 */
package com.evdano.moysklad.mobile.view.document.edit.inventory.viewholders

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget

class InventoryEditAccessVH (rootView: View) {
    var accessCard: View? = rootView.findViewById(R.id.card_inventory_edit_access)
    var ownerEmployeeField: DictionaryFieldWidget? = rootView.findViewById(
            R.id.field_inventory_edit_owner_employee)
    var ownerDepartmentField: DictionaryFieldWidget? = rootView.findViewById(
            R.id.field_inventory_edit_owner_department)
    var commonAccessField: SwitchCompat? = rootView.findViewById(R.id.field_inventory_edit_access)

    fun setAccess(viewModel: AbstractEditCommonModel, context: Context?) {
        setOwnerEmployeeField(viewModel, context)
        setOwnerDepartmentField(viewModel, context)
        setCommonAccessField(viewModel)
    }

    private fun setOwnerEmployeeField(viewModel: AbstractEditCommonModel, context: Context?) {
        viewModel.ownerEmployeeName?.let {
            // An empty value shows the model's error and leaves the previous text on screen; a
            // filled value sets the text and clears the error.
            if (it.value.isNullOrEmpty()) {
                ownerEmployeeField?.setError(it.error)
            } else {
                ownerEmployeeField?.setText(it.value)
                ownerEmployeeField?.setError(null)
            }
            // The hint is set on both branches; a required field gets the required string appended
            // to the employee hint.
            ownerEmployeeField?.setHint(
                    if (it.required) {
                        context?.resources?.getString(R.string.doc_edit_employee_hint) +
                                context?.resources?.getString(R.string.doc_edit_required)
                    } else {
                        context?.resources?.getString(R.string.doc_edit_employee_hint)
                    }
            )
        }
    }

    private fun setOwnerDepartmentField(viewModel: AbstractEditCommonModel, context: Context?) {
        viewModel.ownerGroupName?.let {
            // Same rules as the employee field, driven by ownerGroupName and the group hint.
            if (it.value.isNullOrEmpty()) {
                ownerDepartmentField?.setError(it.error)
            } else {
                ownerDepartmentField?.setText(it.value)
                ownerDepartmentField?.setError(null)
            }
            ownerDepartmentField?.setHint(
                    if (it.required) {
                        context?.resources?.getString(R.string.doc_edit_group_hint) +
                                context?.resources?.getString(R.string.doc_edit_required)
                    } else {
                        context?.resources?.getString(R.string.doc_edit_group_hint)
                    }
            )
        }
    }

    private fun setCommonAccessField(viewModel: AbstractEditCommonModel) {
        // Without an isShared section the switch keeps its current state.
        viewModel.isShared?.let {
            commonAccessField?.isChecked = it.value
        }
    }
}
