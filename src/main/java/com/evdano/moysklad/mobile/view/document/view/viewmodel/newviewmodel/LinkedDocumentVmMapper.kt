/*
 * Converts a domain document into a LinkedDocumentVm as an RxJava Function usable in map
 * operators, using the Context for localized strings.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.view.common.DocumentHelper

import io.reactivex.functions.Function

class LinkedDocumentVmMapper(val context: Context): Function<IDocBase, LinkedDocumentVm> {

    override fun apply(t: IDocBase): LinkedDocumentVm {
        // Builds the nominative type name, a space, then the document name.
        val name = t.id?.type?.let { DocumentHelper.provideFullNameNominative(it, context) } +
                ' ' +
                t.name

        // Formats the moment with the day, full month and year pattern, then inserts it into the
        // date-from string resource.
        val date = context.getString(R.string.common_date_from, DateFormatter.dateFormat(t.moment, "dd MMMM yyyy"))

        return LinkedDocumentVm(name, date)
    }
}
