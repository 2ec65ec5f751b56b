/*
 * Process-wide singleton holding the ObjectManager for document positions, so every caller sees
 * the same created or destroyed state.
 */
package com.evdano.moysklad.mobile.domain.holders

import com.evdano.moysklad.mobile.domain.managers.createDocumentPositionsWrapperProvider
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition

object DocumentPositionsHolder : AbstractObjectManagerHolder<DocumentPosition>() {

    override fun createWrapperProvider() = createDocumentPositionsWrapperProvider()

}
