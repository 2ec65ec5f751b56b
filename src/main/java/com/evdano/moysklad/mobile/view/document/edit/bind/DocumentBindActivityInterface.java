/*
 * Callbacks the bind fragment uses to make its host activity close, with or without a picked
 * document.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind;

import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;

interface DocumentBindActivityInterface extends BaseFragmentInterface {
    void closeScreen();
    void closeScreenWithResult(IDocSlim doc);
}
