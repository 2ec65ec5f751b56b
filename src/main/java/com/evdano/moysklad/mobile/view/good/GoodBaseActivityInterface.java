/*
 * Operations the hosting activity offers to its content, implemented by GoodBaseActivity; each
 * closeScreen overload finishes the screen with a different result code and payload.
 */
package com.evdano.moysklad.mobile.view.good;

import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;

public interface GoodBaseActivityInterface extends BaseFragmentInterface {
    void closeScreen();
    void closeScreen(int requestCode, IAssortment assortment);
    void closeScreen(ScannedBarcode barcode);
    void openGood(GoodOperation operation, IAssortment assortment);
    void showBlockingProgressDialog(boolean isShowProgress);
    void setScreenTitle(String title);
}
