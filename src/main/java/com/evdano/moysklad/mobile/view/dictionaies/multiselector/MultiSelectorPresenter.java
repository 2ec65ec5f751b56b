/*
 * Keeps the selection for the multi-select list as a set of chosen entity types beside an ordered
 * copy of the available ones. loadData marks each available type as selected or not and hands the
 * models to the view. Item toggles update the set by list index, and apply returns the set as a
 * new list.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.common.MultiSelectorBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.common.MultiSelectorBaseViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MultiSelectorPresenter extends MultiSelectorBasePresenter<EntityType> {

    private HashSet<EntityType> mSelected;
    private ArrayList<EntityType> mAvailable;

    MultiSelectorPresenter(List<EntityType> availableItems, List<EntityType> selectedItems) {
        mSelected = new HashSet<>(selectedItems);
        mAvailable = new ArrayList<>(availableItems);
    }

    @Override
    protected void loadData() {
        List<MultiSelectorBaseViewModel<EntityType>> viewModels = new ArrayList<>();
        for (EntityType type: mAvailable) {
            if (mSelected.contains(type)) {
                viewModels.add(new MultiSelectorBaseViewModel<>(type, true));
            } else viewModels.add(new MultiSelectorBaseViewModel<>(type, false));
        }
        mView.populateView(viewModels);
    }

    @Override
    public void onItemListClick(EntityType entity) {

    }

    @Override
    public void onItemListClick(int id, boolean isAdd) {
        // id must be a valid index into mAvailable. The contains checks make a repeated add or
        // remove do nothing, so the set holds each type once.
        if (isAdd && !mSelected.contains(mAvailable.get(id))) {
            mSelected.add(mAvailable.get(id));
        }
        if (!isAdd && mSelected.contains(mAvailable.get(id))) {
            mSelected.remove(mAvailable.get(id));
        }
    }

    @Override
    public void onApplyPressed() {
        // The returned list follows HashSet iteration order, not the order of mAvailable. It is a
        // new list, so later toggles do not change it.
        mView.finishAndReturnResult(new ArrayList<>(mSelected));
    }

}
