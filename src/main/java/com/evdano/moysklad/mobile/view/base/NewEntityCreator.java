/*
 * Callback that opens a creation screen for an entity type, taking an existing entity as
 * copyEntity.
 */
package com.evdano.moysklad.mobile.view.base;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.MsEntity;

public interface NewEntityCreator {
    void openEntityCreationScreen(EntityType entityType, MsEntity copyEntity);
}
