/*
 * Compares a document's VAT flag with its organization's flag and tells which way the document
 * must change, through a static method that Java code can also call.
 */
package com.evdano.moysklad.mobile.view.document.edit

import kotlin.jvm.JvmStatic

open class VatChangeAnalyser {

    companion object {
        /**
         * @return как изменить НДС документа, чтобы он соответствовал организации
         * */
        @JvmStatic
        fun analyseVat(currentVatState: Boolean, organizaionVatState: Boolean): ChangeVatState {

            // Only a mismatch asks for a change: true and false give SWITCH_OFF, false and true
            // give SWITCH_ON, and equal flags give KEEP.
            return when {
                currentVatState == true && organizaionVatState == false -> {
                    ChangeVatState.SWITCH_OFF
                }
                currentVatState == false && organizaionVatState == true -> {
                    ChangeVatState.SWITCH_ON
                }
                else -> {
                    ChangeVatState.KEEP
                }
            }
        }
    }
}
