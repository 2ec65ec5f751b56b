/*
 * List holder specialised to TrackingCode items; each instance keeps its own state.
 */
package com.evdano.moysklad.mobile.domain.holders

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

class DocumentTrackingCodeListHolder : AbstractListHolder<TrackingCode>()
