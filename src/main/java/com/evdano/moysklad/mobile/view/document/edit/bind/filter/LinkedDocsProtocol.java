/*
 * Contract for the linked-document type selector: the view shows the available types and closes
 * with the chosen one, and the presenter receives clicked rows.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind.filter;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.util.List;

public interface LinkedDocsProtocol {

    interface LinkedDocsPresenter extends IPresenter {
        /**
         * The position is an index into the presenter's type list, or Integer.MIN_VALUE for the
         * "all" row.
         */
        void onItemListClick(int position);
    }

    interface LinkedDocsView extends IView {
        void populateView(List<EntityType> typesList);

        void closeSelectorWithResult(EntityType entityType);
    }
}
