/*
 * Plain enumeration of field kinds; its constants carry no data or behavior.
 */
package com.evdano.moysklad.mobile.view.account

enum class FieldType {

    SEARCH_HEADER,

    BIK,

    NUMBER, BANK, CORR_ACCOUNT,

    ADDRESS,

    MAIN_ACCOUNT
}
