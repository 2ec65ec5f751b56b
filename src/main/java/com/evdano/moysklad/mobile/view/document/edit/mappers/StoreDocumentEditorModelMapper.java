/*
 * Turns a store document entity into an editable view model made of labelled fields grouped into
 * sections. The constructor fixes whether the document is new and whether required fields carry an
 * error text. `apply` then reads the entity, the current user's entity metadata and an APPROVE
 * permission check. It builds the positions and their total through a `DocumentPositionManager`,
 * and adds store and overhead fields that depend on the document type. Stock visibility for the
 * positions comes from which stores are set on the document.
 */
package com.evdano.moysklad.mobile.view.document.edit.mappers;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IMove;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IStocking;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.document.DocumentPositionManager;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.common.MovePositionAdapter;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.FieldAttr;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.StoreDocumentEditModel;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.TradeDocumentEditModel;

import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the RxJava `Function` so it can be used as a mapper. The type bound is only
 * `IDocument`, but `apply` casts to `IStoreDocument`, so a non-store document fails with a
 * `ClassCastException`.
 */
public class StoreDocumentEditorModelMapper <T extends IDocument> implements Function<T, TradeDocumentEditModel>  {

    /**
     * Passed to `AttributeModelMapper` as its error switch. It becomes true only when the
     * constructor gets `isRequiredField`.
     */
    private boolean mWithErrors = false;
    private boolean mNew = false;
    private boolean mDeletePermissionGranted = false;
    private boolean mShowStatus = true;
    /**
     * Stays null unless required fields were requested. It is used as the error text of every
     * required field, so without it those fields carry no error.
     */
    private String mFieldError;
    private Context mContext;

    public StoreDocumentEditorModelMapper(boolean isRequiredField, boolean isNew, Context context){

        mNew = isNew;
        if (isRequiredField) {
            mWithErrors = true;
            mFieldError = "Поле не может быть пустым";
        }
        mContext = context;

    }

    @Override
    public TradeDocumentEditModel apply(T entity) throws Exception {

        // A null entity gives a null model, and no fields are built.
        if (entity == null) return null;

        IStoreDocument ent = (IStoreDocument) entity;

        StoreDocumentEditModel edModel = new StoreDocumentEditModel();
        edModel.isNew = mNew;
        edModel.documentType = new Field<>(FieldType.DOCUMENT_TYPE, "Тип докуиента", ent.getId().getType().toString(), null);
        // The date is shown as day, month and year with hours and minutes.
        edModel.date = new Field<>(FieldType.DATE, "date", DateFormatter.dateFormat(ent.getMoment(), "dd.MM.yyyy HH:mm"), mFieldError, true);

        // Existing documents always mirror the entity, with draft meaning not applicable. A new
        // document does so only when the user has APPROVE permission. For example, a new document
        // without that permission is a draft even if `isApplicable()` is true.
        if (!mNew || PermissionUtils.checkEntityPermission(ent, EntityPermissionTypes.APPROVE)){
            edModel.isDraft = new Field<>(FieldType.APPLICABLE, "draft", !ent.isApplicable(), null);
        } else {
            edModel.isDraft = new Field<>(FieldType.APPLICABLE, "draft", true, null);
        }

        edModel.isShared = new Field<>(FieldType.SHARED, "shared", ent.getShared(), null);
        // The trailing flag is true only for existing documents, while the other required fields
        // here pass a constant true.
        edModel.name = new Field<>(FieldType.NUMBER, "Номер", ent.getName(), mFieldError, !mNew);

        //проверяем доступность статусов
        Map<String, EntityMetadata> entityMetadataMap = CurrentUser.INSTANCE.getEntityMetadataMap();
        String entName = entity.getId().getType().toString();
        // Builds a state field only when this document type has metadata with at least one state.
        // If metadata is missing or its state list is empty, `state` is null.
        if (entityMetadataMap != null && entityMetadataMap.get(entName) != null && entityMetadataMap.get(entName).getStates() != null && entityMetadataMap.get(entName).getStates().size() > 0) {
            // The label is the state name and the value its masked colour. Both are null when the
            // document has no state yet.
            edModel.state = new Field<>(FieldType.STATE, ent.getState()!=null?ent.getState().getName():null, ent.getState()!=null?ent.getState().getMaskedColor():null, mFieldError, true);
        } else edModel.state = null;


        DocumentPositionManager positionManager;

        // Moves also pass the target store's stocks, so positions can carry stock figures for both
        // stores. Other store documents give only their single stock list.
        if (ent instanceof IMove) {
            positionManager = new DocumentPositionManager(
                    ent.getId().getType(),
                    ent.getPositions(),
                    ent.getStocks(),
                    ((IMove) ent).getTargetStocks(),
                    ent.getVatEnabled(),
                    ent.getVatIncluded(),
                    false); //VSTODO разобраться, про партии, когда делали
        }else{
            positionManager =  new DocumentPositionManager(
                    ent.getId().getType(),
                    ent.getPositions(),
                    ent.getStocks(),
                    ent.getVatEnabled(),
                    ent.getVatIncluded(),
                    false);
        }

        // `create` is called before the positions and the total sum are read from the manager.
        positionManager.create();
        edModel.positions = positionManager.generateVMPositions();
        edModel.stocksVisibility = getStockVisibility(ent);

        //поля раздела с товарами
        edModel.goodsSection = new ArrayList<>();

        edModel.goodsSection.add(new Field(FieldType.CURRENCY, "Валюта", ent.getCurrency()!=null?ent.getCurrency().getName():null,mFieldError, true));
        // The goods total comes from the position manager, not from any sum stored on the entity.
        edModel.goodsSection.add(new Field(FieldType.GOODS_TOTAL, "Итого", StringFormatter.formatJustPrice(positionManager.getTotalSum()), null));

        //поля раздела с общей информацией
        edModel.documentSection = new ArrayList<>();
        edModel.documentSection.add(new Field(FieldType.PROJECT, "Проект", ent.getProject()!=null? ent.getProject().getName():null,null));
        edModel.documentSection.add(new Field(FieldType.COMMENT, "Comment", ent.getDescription(), null));

        //раздел с информацией об организации, владельце документа
        edModel.orgSection = new ArrayList<>();
        edModel.orgSection.add(new Field<>(FieldType.ORG_NAME, "Организация", ent.getOrganization()!=null?ent.getOrganization().getName():null, mFieldError, true));

        edModel.ownerEmployeeName = new Field<>(FieldType.OWNER, "Владелец", ent.getOwner() != null? ent.getOwner().getShortFio() : null, null);
        edModel.ownerGroupName = new Field<>(FieldType.OWNER_GROUP, "Группа", ent.getGroup() != null? ent.getGroup().getName() : null, mFieldError, true);
        //специфические поля документов
        if (entityMetadataMap != null && entityMetadataMap.get(ent.getId().getType().toString()) != null)
            edModel.documentAttributes = new AttributeModelMapper(ent.getAttributes(), mWithErrors)
                    .apply(entityMetadataMap.get(ent.getId().getType().toString()).getAttributes());

        // Adds type-specific fields after currency and total. The goods section therefore reads
        // currency, total, then stores, then overhead. Any other document type gets no extra
        // fields.
        switch (ent.getId().getType()) {
            case MOVE:
                 // A move has two store fields, source and target, each required and shown by
                 // name.
                 edModel.goodsSection.add(new Field(FieldType.STORE, mContext.getString(R.string.doc_source_store), ent.getStore()!=null?ent.getStore().getName():null, mFieldError, true));
                 edModel.goodsSection.add(new Field(FieldType.STORE_TARGET, mContext.getString(R.string.doc_target_store), ((IMove)ent).getTargetStore()!=null? ((IMove)ent).getTargetStore().getName():null, mFieldError, true));
                IMove moveSpecific = (IMove) ent;
                if (moveSpecific.getOverhead()!=null) {
                    // The overhead type is stored as its enum ordinal. The value is the sum as a
                    // string, or `BigDecimal.ZERO` when the sum is null.
                    edModel.goodsSection.add(new Field(FieldType.OVERHEAD_TYPE, null, moveSpecific.getOverhead().getType().ordinal(), null));
                    edModel.goodsSection.add(new Field(FieldType.OVERHEAD_VALUE, null, moveSpecific.getOverhead().getSum()!=null? moveSpecific.getOverhead().getSum().toString() : BigDecimal.ZERO, null));
                } else {
                    // Without an overhead the defaults are ordinal 0 and a zero value, so the move
                    // always has both overhead fields.
                    edModel.goodsSection.add(new Field(FieldType.OVERHEAD_TYPE, null, 0, null));
                    edModel.goodsSection.add(new Field(FieldType.OVERHEAD_VALUE, null, BigDecimal.ZERO, null));
                }
                break;
            // A loss has only a single required store field and no overhead.
            case LOSS:
                edModel.goodsSection.add(new Field<>(FieldType.STORE, mContext.getString(R.string.doc_store), ent.getStore()!=null?ent.getStore().getName():null, mFieldError, true));
                break;
            case ENTER:
                edModel.goodsSection.add(new Field<>(FieldType.STORE, mContext.getString(R.string.doc_store), ent.getStore()!=null?ent.getStore().getName():null, mFieldError, true));
                // An enter document is read through `IStocking` for its overhead. It follows the
                // same rules as a move: ordinal plus sum string, or 0 and zero when absent.
                IStocking enterSpecific = (IStocking) ent;
                if (enterSpecific.getOverhead()!=null) {
                    edModel.goodsSection.add(new Field(FieldType.OVERHEAD_TYPE, null, enterSpecific.getOverhead().getType().ordinal(), null));
                    edModel.goodsSection.add(new Field(FieldType.OVERHEAD_VALUE, null, enterSpecific.getOverhead().getSum()!=null? enterSpecific.getOverhead().getSum().toString() : BigDecimal.ZERO, null));
                } else {
                    edModel.goodsSection.add(new Field(FieldType.OVERHEAD_TYPE, null, 0, null));
                    edModel.goodsSection.add(new Field(FieldType.OVERHEAD_VALUE, null, BigDecimal.ZERO, null));
                }
                break;
        }

        return edModel;
    }

    private String makeContractString (ITradeDocument td) {
        String result = "";
        String conName = td.getContract().getName();
        String cotDate = DateFormatter.dateFormat(td.getContract().getMoment(), "dd.MM.yyyy");
        result = mContext.getString(R.string.format_document_contract, conName, cotDate);
        return result;
    }

    @Deprecated
    private List<Field> deleteUnsupportedAttributeFields(List<Field> decimals){
        List<Field> res = new ArrayList<>();
        for (Field field:decimals) {
            if (((FieldAttr)field).attributeType != AttributeType.FILE) res.add(field);
        }
        return res;
    }

    /**
     * Moves get a two-store visibility and every other store document a single-store one.
     */
    private MovePositionAdapter.StocksVisibility getStockVisibility(IStoreDocument entity){
        if (entity instanceof IMove) return getMoveStocksVisibility((IMove) entity);
        else return getStoreStocksVisibility(entity);
    }

    /**
     * Decides from which of the two stores are set. For example, a source set with no target gives
     * SOURCE, a target alone gives TARGET, and neither gives NONE.
     */
    private MovePositionAdapter.StocksVisibility getMoveStocksVisibility(IMove entity){
        MovePositionAdapter.StocksVisibility result;

        if (entity.getStore() != null) {
            if (entity.getTargetStore() != null) {
                result = MovePositionAdapter.StocksVisibility.SOURCE_TARGET;
            } else {
                result = MovePositionAdapter.StocksVisibility.SOURCE;
            }
        } else {
            if (entity.getTargetStore() != null) {
                result = MovePositionAdapter.StocksVisibility.TARGET;
            } else {
                result = MovePositionAdapter.StocksVisibility.NONE;
            }
        }
        return result;
    }

    /**
     * Documents with one store show source stocks only when that store is set. Otherwise the
     * result stays NONE.
     */
    private MovePositionAdapter.StocksVisibility getStoreStocksVisibility(IStoreDocument document){
        MovePositionAdapter.StocksVisibility result =  MovePositionAdapter.StocksVisibility.NONE;
        if(document.getStore() != null){
            result = MovePositionAdapter.StocksVisibility.SOURCE;
        }
        return result;
    }

    private boolean isDeletePermissionGranted(IStoreDocument entity){
        return PermissionUtils.checkEntityPermission(entity, EntityPermissionTypes.DELETE);
    }

}
