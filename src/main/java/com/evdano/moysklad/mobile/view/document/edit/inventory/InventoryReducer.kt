/*
 * Adds inventory store changes to the common editor reducer: reduce first runs the shared
 * reduction, then for a CHANGE_STORE DocAction writes the action's store onto the same document
 * object.
 */
package com.evdano.moysklad.mobile.view.document.edit.inventory

import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IInventory
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction
import com.evdano.moysklad.mobile.view.document.edit.actions.DocStoreAction
import com.evdano.moysklad.mobile.view.document.edit.common.DocEditorCommonReducer

class InventoryReducer: DocEditorCommonReducer() {

    /**
     * Mutates and returns the object it receives; a null or non-inventory doc fails at the cast.
     */
    fun changeStore(doc: IDocument?, value: Store?): IDocument {
        val inventory = doc as IInventory
        inventory.store = value
        return inventory
    }

    override fun reduce(state: IDocument?, action: Any?): IInventory {
        // The returned value is ignored, so only changes the base reducer makes to state itself
        // are kept.
        super.reduce(state, action)
        when(action){
            is DocAction ->{
                when(action.type){
                    // The cast requires every CHANGE_STORE action to be a DocStoreAction.
                    DocAction.ActionsType.CHANGE_STORE -> changeStore(state, (action as DocStoreAction).store)
                    else -> {}
                }
            }
        }
        // Returns the incoming object, not a copy.
        return (state as IInventory?)!!
    }
}
