/*
 * List holder specialised to TrackingCode items; it behaves the same as the document-level holder.
 */
package com.evdano.moysklad.mobile.domain.holders

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

class PositionTrackingCodeListHolder : AbstractListHolder<TrackingCode>()
