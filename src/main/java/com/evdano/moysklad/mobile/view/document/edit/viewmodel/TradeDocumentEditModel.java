/*
 * Edit-screen model for a trade document, holding the field lists of its ttn and goods sections
 * and the view models of its positions.
 */
package com.evdano.moysklad.mobile.view.document.edit.viewmodel;

import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel;

import java.util.List;

public class TradeDocumentEditModel extends AbstractEditCommonModel {
    public List<Field> ttnSection;
    public List<Field> goodsSection;
    public List<DocPositionViewModel> positions;
}
