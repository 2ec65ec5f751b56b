/*
 * Carries a counterparty's legal details as mutable strings and renders the non-empty ones as
 * labelled lines of text. Six values come through the constructor, while the OGRNIP and
 * certificate fields start as null and are set afterwards.
 */
package com.evdano.moysklad.mobile.view.counterparty.common

import android.text.TextUtils

class PropertyViewModel(
        var legalTitle: String?,
        var legalAddress: String?,
        var inn: String?,
        var okpo: String?,
        var kpp: String?,
        var ogrn: String?
) {

    var ogrnip: String? = null
    var certificateNumber: String? = null
    var certificateDate: String? = null

    /**
     * Builds the text in a fixed order: address, INN, KPP, OGRN, OGRNIP, OKPO, then certificate
     * number and date. TextUtils.isEmpty skips null or empty values, and each kept entry ends with
     * a space and a newline. With only inn set to 123, the result is the INN label, 123, a space
     * and a newline; with nothing set, it is empty. legalTitle is never included.
     */
    fun getOtherInfo(): String {
        val otherInfo = StringBuilder()

        if (!TextUtils.isEmpty(legalAddress))
            otherInfo.append("Адрес: ").append(legalAddress).append(" \n")
        if (!TextUtils.isEmpty(inn))
            otherInfo.append("ИНН: ").append(inn).append(" \n")
        if (!TextUtils.isEmpty(kpp))
            otherInfo.append("КПП: ").append(kpp).append(" \n")
        if (!TextUtils.isEmpty(ogrn))
            otherInfo.append("ОГРН: ").append(ogrn).append(" \n")
        if (!TextUtils.isEmpty(ogrnip))
            otherInfo.append("ОГРНИП: ").append(ogrnip).append(" \n")
        if (!TextUtils.isEmpty(okpo))
            otherInfo.append("ОКПО: ").append(okpo).append(" \n")
        if (!TextUtils.isEmpty(certificateNumber))
            otherInfo.append("Номер свидетельства: ").append(certificateNumber).append(" \n")
        if (!TextUtils.isEmpty(certificateDate))
            otherInfo.append("Дата свидетельства: ").append(certificateDate).append(" \n")

        return otherInfo.toString()
    }
}
