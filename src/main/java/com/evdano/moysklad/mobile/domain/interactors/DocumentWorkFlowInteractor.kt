/*
 * Holds no state and passes each check straight to the top-level functions isIncomingDocumentType
 * and validateAssortmentForDocument. For that reason create returns itself and destroy does
 * nothing.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.utils.isIncomingDocumentType
import com.evdano.moysklad.mobile.domain.utils.validateAssortmentForDocument

class DocumentWorkFlowInteractor : IDocumentWorkFlowInteractor {

    override fun create(): DocumentWorkFlowInteractor {
        return this
    }

    override fun destroy() {
    }

    override fun isIncomingDocument(documentType: EntityType): Boolean {

        return isIncomingDocumentType(documentType)
    }

    /**
     * isRevise is passed through unchanged. Callers using the interface get false by default.
     */
    override fun validateAssortment(type: EntityType, assortment: IAssortment, isRevise: Boolean): AssortmentAddedType {

        return validateAssortmentForDocument(type, assortment, isRevise)
    }
}
