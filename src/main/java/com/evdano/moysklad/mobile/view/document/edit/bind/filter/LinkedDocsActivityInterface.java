/*
 * Callbacks a fragment uses to close its hosting selector with one type, a list of types, or no
 * result.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind.filter;

import com.evdano.moysklad.mobile.domain.model.EntityType;

import java.util.List;

interface LinkedDocsActivityInterface {
    void closeSelectorWithResult(EntityType selectedType);

    void closeSelectorWithListResult(List<EntityType> selectedType);
    void closeSelector();
}
