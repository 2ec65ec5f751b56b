/*
 * Binds three ownership and sharing strings onto the widgets of the access card; each widget is
 * looked up once in the constructor, so setAccess can be called any number of times afterwards.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory.viewholder

import android.view.View
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget

class InventoryAccessVH(
        rootView: View
) {

    private var accessCard: View? = rootView.findViewById(R.id.card_inventory_access)
    private var ownerEmployeeField: FullWidthFieldWidget? = rootView.findViewById(R.id.field_inventory_owner_employee)
    private var ownerDepartmentField: FullWidthFieldWidget? = rootView.findViewById(R.id.field_inventory_owner_department)
    private var commonAccessField: FullWidthFieldWidget? = rootView.findViewById(R.id.field_inventory_access)

    fun setAccess(
            ownerEmployee: String?,
            ownerDepartment: String?,
            commonAccess: String?
    ) {
        ownerEmployeeField?.setTextOrHide(ownerEmployee)
        ownerDepartmentField?.setTextOrHide(ownerDepartment)
        commonAccessField?.setTextOrHide(commonAccess)
        // Only the access field, the last of the three, is passed hideUnderline(true); the two
        // owner fields keep their default.
        commonAccessField?.hideUnderline(true)
    }
}
