/*
 * Names each kind of field the position editor shows and each field an edit action can target.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.actions;

public enum FieldType {
    IMAGE,
    VAT,
    PRICE,
    SUMM,
    DISCOUNT_MARKUP_SUM,
    DISCOUNT_SWITCH,
    NAME,
    NEED_TO_SHIP,
    STOCKS,
    UOM,
    QUANTITY,
    COUNTRY,
    GTD,
    REASON,
	COST,
	MARKING_ADD,
	MARKING_DELETE,
	TRACKING_LIST
	
	
}
