/*
 * Trade document edit model with a stock visibility setting added, which starts as NONE.
 */
package com.evdano.moysklad.mobile.view.document.edit.viewmodel;

import com.evdano.moysklad.mobile.view.document.common.MovePositionAdapter;

public class StoreDocumentEditModel extends TradeDocumentEditModel {
    public MovePositionAdapter.StocksVisibility stocksVisibility = MovePositionAdapter.StocksVisibility.NONE;
}
