/*
 * Static factories that turn editor events into DocAction objects, each tagging its arguments with
 * an ActionsType and wrapping them in a matching action class. Store, plain field and attribute
 * factories carry values and field metadata. Position factories carry goods rows and stock lists,
 * and bind-document factories carry a linked document or its id. Several factories share one
 * action class and differ only by the type they set, so that type, not the class, tells such
 * actions apart.
 */
package com.evdano.moysklad.mobile.view.document.edit;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAttributeAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocChangeAllPositionsAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocChangeBindDocSumAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocChangePositionAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocDeleteBindDocAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocEditorAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocNewBindDocAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocNewPositionAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocNewStorePositionAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocStoreAction;

import java.math.BigDecimal;
import java.util.List;

public class DocumentEditorActions {
    /**
     * changeStore and changeStoreTarget build the same DocStoreAction and differ only in setting
     * CHANGE_STORE or CHANGE_STORE_TARGET.
     */
    public static DocAction changeStore(Boolean notIsBuyContext, Store currentStore, Store selectedStore, List<Stock> newStockList, String name)
    {
        DocStoreAction docStoreAction = new DocStoreAction(DocAction.ActionsType.CHANGE_STORE, currentStore, selectedStore, newStockList);
        return docStoreAction;
    }
    public static DocAction changeStoreTarget(Boolean notIsBuyContext, Store currentStoreTarget, Store selectedStoreTarget, List<Stock> newStockList, String name)
    {
        DocStoreAction docStoreAction = new DocStoreAction(DocAction.ActionsType.CHANGE_STORE_TARGET, currentStoreTarget, selectedStoreTarget, newStockList);
        return docStoreAction;
    }

    //Dictionary
    public static <T> DocAction changeDictionary(FieldType fieldType, Boolean notIsBuyContext, T oldValue, String name) {
        // Field type, context flag, old value and name pass through unchanged, and the type
        // parameter T lets one factory serve any dictionary value class.
        DocEditorAction<T> docAction = new DocEditorAction<>(DocAction.ActionsType.CHANGE_DICTIONARY_FIELD, fieldType, notIsBuyContext, oldValue, name);
        return docAction;
    }

    //Edit Text
    public static DocAction changeText(FieldType fieldType, Boolean notIsBuyContext, String oldValue, String name) {
        // Text and switch factories build the same DocEditorAction as the dictionary one, fixing
        // the value type to String or Boolean and setting CHANGE_ET_FIELD or CHANGE_SWITCH_FIELD.
        DocEditorAction<String> docAction = new DocEditorAction<>(DocAction.ActionsType.CHANGE_ET_FIELD, fieldType, notIsBuyContext, oldValue, name);
        return docAction;
    }

    //Switch
    public static DocAction changeBoolean(FieldType fieldType, Boolean notIsBuyContext, Boolean bool, String name) {
        DocEditorAction<Boolean> docAction = new DocEditorAction<>(DocAction.ActionsType.CHANGE_SWITCH_FIELD, fieldType, notIsBuyContext, bool, name);
        return docAction;
    }


    //////Attributes//////
    public static <T> DocAction changeAttributeDict(FieldType fieldType, boolean isAttribute, T oldValue, String name,Id id,AttributeType attributeType) {
        // The dictionary, date and file attribute factories fix the position argument at 0, while
        // the text and switch factories pass the caller's position through.
        DocAttributeAction<T> docAction = new DocAttributeAction<>(DocAction.ActionsType.CHANGE_ATTR_DICTIONARY_FIELD, fieldType, isAttribute, oldValue, name,0,id,attributeType);
        return docAction;
    }

    public static <T> DocAction changeAttributeText(FieldType fieldType, boolean isAttribute, T oldValue, String name, int position,Id id,AttributeType attributeType) {
        DocAttributeAction<T> docAction = new DocAttributeAction<>(DocAction.ActionsType.CHANGE_ATTR_ET_FIELD, fieldType, isAttribute, oldValue, name, position,id,attributeType);
        return docAction;
    }

    public static <T> DocAction changeAttributeDate(FieldType fieldType, boolean isAttribute, T oldValue, String name,Id id,AttributeType attributeType) {
        DocAttributeAction<T> docAction = new DocAttributeAction<>(DocAction.ActionsType.CHANGE_ATTR_DATE_FIELD, fieldType, isAttribute, oldValue, name,0,id,attributeType);
        return docAction;
    }

    /**
     * File attributes get their own CHANGE_ATTR_FILE_FIELD type, separate from the dictionary
     * type.
     */
    public static <T> DocAction changeAttributeFile(FieldType fieldType, boolean isAttribute, T oldValue, String name,Id id,AttributeType attributeType) {
        DocAttributeAction<T> docAction = new DocAttributeAction<>(DocAction.ActionsType.CHANGE_ATTR_FILE_FIELD, fieldType, isAttribute, oldValue, name,0,id,attributeType);
        return docAction;
    }

    public static DocAction changeAttributeSwitch(FieldType fieldType, boolean isAttribute, Boolean bool, String name, int position,Id id,AttributeType attributeType) {
        DocAttributeAction<Boolean> docAction = new DocAttributeAction<>(DocAction.ActionsType.CHANGE_ATTR_SWITCH_FIELD, fieldType, isAttribute, bool, name, position,id,attributeType);
        return docAction;
    }
    /////////RECYCLER VIEW ACTIONS

    //Change
    public static DocAction changePosition(GenericPosition updatedGenericPosition, int position) {
        // Update and delete share DocChangePositionAction and are told apart only by UPDATE_GOOD
        // or DELETE_GOOD.
        DocChangePositionAction docAction = new DocChangePositionAction(DocAction.ActionsType.UPDATE_GOOD, updatedGenericPosition, position) ;
        return docAction;
    }
    public static DocAction changeAllPositions(List<GenericPosition> positions) {
        // Carries the whole list of positions in a single UPDATE_ALL_GOODS action.
        DocChangeAllPositionsAction docAction = new DocChangeAllPositionsAction(DocAction.ActionsType.UPDATE_ALL_GOODS, positions) ;
        return docAction;
    }

    //Delete
    public static DocAction deletePosition(GenericPosition genericPosition, int position) {
        DocChangePositionAction docAction = new DocChangePositionAction(DocAction.ActionsType.DELETE_GOOD, genericPosition, position) ;
        return docAction;
    }

    //Add
    public static DocAction addPosition(GenericPosition newGenericPosition, List<Stock> stockList, boolean addAnother) {
        // addAnother selects ADD_GOOD_AND_ANOTHER instead of ADD_GOOD; the third and fourth
        // constructor arguments are always null and 0 here.
        DocNewPositionAction docAction = new DocNewPositionAction(addAnother ? DocAction.ActionsType.ADD_GOOD_AND_ANOTHER : DocAction.ActionsType.ADD_GOOD,
                newGenericPosition,
                null,
                0,
                stockList);
        return docAction;
    }

    /**
     * Overload that also takes the store's stocks and so builds DocNewStorePositionAction; its
     * type choice and its null and 0 arguments match the other overload.
     */
    public static DocAction addPosition(GenericPosition newGenericPosition, List<Stock> stockList, List<Stock> storeStocks, boolean addAnother) {
        DocNewStorePositionAction docAction = new DocNewStorePositionAction(addAnother ? DocAction.ActionsType.ADD_GOOD_AND_ANOTHER : DocAction.ActionsType.ADD_GOOD, newGenericPosition, null, 0, stockList, storeStocks);
        return docAction;
    }

    /////////BIND DOC ACTIONS
    public static DocAction addBindDoc(IDocSlim doc) {
        // Adding a bind document carries the whole slim document, while changing its sum and
        // deleting it identify it only by id.
        DocNewBindDocAction docAction = new DocNewBindDocAction(DocAction.ActionsType.ADD_BIND_DOC, doc) ;
        return docAction;
    }

    public static DocAction changeBindDocSum(Id docId, BigDecimal newSum) {
        DocChangeBindDocSumAction docAction = new DocChangeBindDocSumAction(DocAction.ActionsType.CHANGE_BIND_DOC_SUM, docId, newSum) ;
        return docAction;
    }

    public static DocAction deleteBindDoc(Id docId) {
        DocDeleteBindDocAction docAction = new DocDeleteBindDocAction(DocAction.ActionsType.DELETE_BIND_DOC, docId) ;
        return docAction;
    }
}
