/*
 * Builds list titles from a document title, the № sign and the document name, optionally followed
 * by a bullet and the moment's hours and minutes.
 */
@file:JvmName("DocViewUtils")

package com.evdano.moysklad.mobile.common.utils

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim

@JvmOverloads
fun IDocSlim.provideItemTitleWithTime(
        shortDocTitle: String = ""
) = "$shortDocTitle" + " \u2116$name \u2219 " + DateFormatter.dateFormat(
        moment, "HH:mm"
)

fun IDocBase.provideItemTitle(docTypeTitle: String) = "$docTypeTitle" + " \u2116$name"
