/*
 * Supplies the selector with the document types related to a source type and turns a clicked row
 * into the chosen type, or null for "all". onCreate has to store the view before subscribe, which
 * loads the types synchronously and pushes them to the view.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind.filter;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.providers.MsRelationsProvider;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.util.List;

public class LinkedDocsSelectPresenter extends BasePresenter implements LinkedDocsProtocol.LinkedDocsPresenter {
    private EntityType mSourceType;

    private List<EntityType> mList;

    private LinkedDocsProtocol.LinkedDocsView mView;

    public LinkedDocsSelectPresenter(EntityType entity) {
        mSourceType = entity;
    }

    @Override
    public void onCreate(IView view) {
        mView = (LinkedDocsProtocol.LinkedDocsView) view;
    }

    @Override
    public void subscribe() {
        // The list kept here is the one the view's adapter shows, so click indexes match it.
        mList = MsRelationsProvider.getLinkedDocTypes(mSourceType);
        mView.populateView(mList);
    }

    @Override
    public void onItemListClick(int position) {
        // Integer.MIN_VALUE stands for the "all" item
        if (position != Integer.MIN_VALUE) {
            // The position must be a valid index into mList, otherwise get throws.
            mView.closeSelectorWithResult(mList.get(position));
        } else {
            // A null result tells the host that no type restriction was chosen.
            mView.closeSelectorWithResult(null);
        }
    }
}
