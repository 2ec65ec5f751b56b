/*
 * Host contract for selector fragments. DictionaryBaseFragment refuses to attach to a context that
 * does not implement it, and calls openLoginScreen through it.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.MsEntity;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;

public interface SelectActivityInterface extends BaseFragmentInterface {
    void closeSelector();

    /**
     * Does nothing unless the host overrides it.
     */
    default void closeSelector(ScannedBarcode scannedBarcode) {

    }

    <T extends MsEntity> void closeSelectorWithResult(EntityType entityType, T result);
}
