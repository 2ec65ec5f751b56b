/*
 * Callbacks through which a position editor fragment hands its outcome to the hosting activity.
 * The finishEdit overloads return an edited position with stock lists, the second adding target
 * stocks; the on*Position methods report a DocumentPosition per action; closeScreen closes without
 * a result.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor;

import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

import java.util.List;

public interface PositionEditorActivityInterface extends BaseFragmentInterface {
    void finishEdit(GenericPosition position, List<Stock> stocks, PositionEditorFragment.EditorOperation nextop);

    void finishEdit(
            GenericPosition position,
            List<Stock> sourceStocks,
            List<Stock> targetStocks,
            PositionEditorFragment.EditorOperation nextop
    );

    void onScanPositions(DocumentPosition documentPosition);

    void onAddPosition(DocumentPosition documentPosition, Boolean addMore);

    void onEditPosition(DocumentPosition documentPosition);

    void onDeletePosition(DocumentPosition documentPosition);

    void closeScreen();
}
