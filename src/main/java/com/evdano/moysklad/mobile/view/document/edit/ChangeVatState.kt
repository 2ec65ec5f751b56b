/*
 * Lists the three ways a document's VAT flag can be adjusted.
 */
package com.evdano.moysklad.mobile.view.document.edit

enum class ChangeVatState {
    SWITCH_ON, SWITCH_OFF, KEEP
}
