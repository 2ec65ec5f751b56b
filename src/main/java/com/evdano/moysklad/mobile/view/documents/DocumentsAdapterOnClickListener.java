/*
 * Callback for a tapped list item; it receives only the document's Id.
 */
package com.evdano.moysklad.mobile.view.documents;

import com.evdano.moysklad.mobile.domain.model.common.Id;

public interface DocumentsAdapterOnClickListener {

    void onItemClick(Id id);


}
