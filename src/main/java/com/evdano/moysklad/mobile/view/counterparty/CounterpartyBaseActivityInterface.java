/*
 * Callbacks the counterparty fragments use on their host activity: setting the toolbar, showing a
 * blocking progress dialog, opening a nested counterparty screen and closing with an optional
 * result.
 */
package com.evdano.moysklad.mobile.view.counterparty;

import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;

public interface CounterpartyBaseActivityInterface extends BaseFragmentInterface {
    void setToolbar(String title, int iconId);

    void openCounterparty(CounterpartyOperation operation, Counterparty counterparty);

    void showBlockingProgressDialog(boolean show);

    void closeScreen();

    void closeScreen(int resultCode);

    void closeScreen(int resultCode, Counterparty counterparty);
}
