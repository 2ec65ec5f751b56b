/*
 * Shows the company name in the company card's single field, which is looked up once when the
 * holder is built.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory.viewholder

import android.view.View
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget

class InventoryCompanyVH(
        rootView: View
) {

    private var companyCard: View? = rootView.findViewById(R.id.card_inventory_company)
    private var companyField: FullWidthFieldWidget? = rootView.findViewById(R.id.field_inventory_company_name)

    fun setCompany(company: String?) {
        companyField?.setTextOrHide(company)
        // Runs even when company is null, right after setTextOrHide.
        companyField?.hideUnderline(true)
    }
}
