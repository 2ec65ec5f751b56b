/*
 * Converts a store document into a StoreDocumentViewModel for a read-only document screen. Common
 * header data, permission flags and the optional comment, project and currency fields are filled
 * first. A switch on the document's type id then casts to the matching store interface, sets the
 * position count and appends store rows to the goods section, plus overhead rows for moves and
 * entries. Deletability is decided last, from the delete permission.
 */
package com.evdano.moysklad.mobile.view.document.view.mappers;

import android.content.Context;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IEnter;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IInventory;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.ILoss;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IMove;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocumentViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.StoreDocumentViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class StoreDocumentViewModelMapper<T extends IStoreDocument> implements Function<T, DocumentViewModel> {

    private Context mContext;

    public StoreDocumentViewModelMapper(Context context) {
        mContext = context;
    }

    @Override
    public StoreDocumentViewModel apply(T document) throws Exception {
        if (document == null) {
            return null;
        }
        StoreDocumentViewModel vm = new StoreDocumentViewModel();
        // Print and edit flags come from the document's own permission checks. Revision is decided
        // inside the switch below, and deletion after it.
        vm.setPrintable(PermissionUtils.checkEntityPermission(document, EntityPermissionTypes.PRINT));
        vm.setEditable(PermissionUtils.checkEntityPermission(document, EntityPermissionTypes.UPDATE));

        vm.setDocType(document.getId().getType());
        vm.setDate(DateFormatter.dateFormat(document.getMoment(), "dd.MM.yyyy HH:mm"));
        vm.setName(document.getName());
        // A document that is not applicable is shown as a draft.
        vm.setDraft(!document.isApplicable());
        vm.setState(document.getState());
        vm.setDocumentTypeName(StringFormatter.documentTypeToString(document.getId().getType()));
        vm.total = document.getSum();

        vm.setCounterpartySection(new HashMap<>());

        vm.documentSection = new ArrayList<>();
        vm.documentAttributes = new ArrayList<>();
        // The comment and project rows are appended only when their text is non-empty, so
        // documentSection may stay empty.
        if (!TextUtils.isEmpty(document.getDescription())) {
            vm.documentSection.add(new Field(FieldType.COMMENT, "comment", document.getDescription(), null));
        }

        if (document.getProject() != null && !TextUtils.isEmpty(document.getProject().getName())) {
            vm.documentSection.add(new Field(FieldType.PROJECT, "project", document.getProject() == null ? null : document.getProject().getName(), null));
        }

        // This replaces the empty list assigned above with the document's own attribute list.
        vm.documentAttributes = document.getAttributes();
        vm.goodsSection = new ArrayList<>();

        if (document.getCurrency() != null && !TextUtils.isEmpty(document.getCurrency().getName())) {
            vm.goodsSection.add(new Field(FieldType.CURRENCY, "currency", document.getCurrency() == null ? null : document.getCurrency().getName(), null));
        }

        vm.setOrgSection(new HashMap<>());
        // Organization and group are dereferenced without a null check, so the document must carry
        // both.
        vm.getOrgSection().put(FieldType.ORG_NAME, document.getOrganization().getName());

        if (document.getOwner() != null) {
            vm.setOwnerEmployeeName(document.getOwner().getShortFio());
        }
        vm.setOwnerGroupName(document.getGroup().getName());
        vm.setShared(document.getShared());
        vm.linkedDocuments = document.getLinkedDocuments();
        // Store documents get no ttn entries; the list is left empty but non-null.
        vm.ttnSection = new ArrayList<>();

        // Each case casts to the interface for its type, so the type id must match the document's
        // actual interface or the cast throws ClassCastException. Types outside these four cases
        // add no store row, leave positionsCount at its default and leave revisable unset.
        switch (document.getId().getType()) {
            case INVENTORY:
                IInventory inventory = (IInventory) document;
                // Inventories report their count through getPositionsCount, whereas the other
                // cases use the size of the positions list.
                vm.positionsCount = inventory.getPositionsCount();
                // A store row is added whether or not a store is set. With no store, its value is
                // null but the row still appears.
                if(document.getStore() != null) {
                    vm.goodsSection.add(new Field(FieldType.STORE, mContext.getString(R.string.doc_store), document.getStore().getName(), null));
                } else {
                    vm.goodsSection.add(new Field(FieldType.STORE, mContext.getString(R.string.doc_store), null, null));
                }
                vm.setRevisable(false);
                break;
            case MOVE:
                IMove move = (IMove) document;
                vm.positionsCount = document.getPositions().size();
                // Overhead is optional. When it is present, its type's client value and its sum as
                // text are appended, each only if its toString is non-empty.
                if(move.getOverhead() != null) {
                    if (!TextUtils.isEmpty(move.getOverhead().getType().toString())) {
                        vm.goodsSection.add(new Field(FieldType.OVERHEAD_TYPE, null, move.getOverhead().getType().getClientValue(), null));
                    }
                    if (!TextUtils.isEmpty(move.getOverhead().getSum().toString())) {
                        vm.goodsSection.add(new Field(FieldType.OVERHEAD_VALUE, null, move.getOverhead().getSum().toString(), null));
                    }
                }
                if (document.getStore() != null) {
                    // Moves show two store rows, labelled source and target, taken from the
                    // document's store and the move's target store.
                    vm.goodsSection.add(new Field(FieldType.STORE, mContext.getString(R.string.doc_source_store), document.getStore().getName(), null));
                } else {
                    vm.goodsSection.add(new Field(FieldType.STORE, mContext.getString(R.string.doc_source_store), null, null));
                }
                if (move.getTargetStore() != null) {
                    vm.goodsSection.add(new Field(FieldType.STORE_TARGET, mContext.getString(R.string.doc_target_store), move.getTargetStore().getName(), null));
                } else {
                    vm.goodsSection.add(new Field(FieldType.STORE_TARGET, mContext.getString(R.string.doc_target_store), null, null));
                }
                // Only moves can be revised, and only when the update permission is granted; the
                // other cases set revisable to false.
                vm.setRevisable(PermissionUtils.checkEntityPermission(document, EntityPermissionTypes.UPDATE));
                break;
            case LOSS:
                ILoss loss = (ILoss) document;
                vm.positionsCount = document.getPositions().size();
                if(loss.getStore() != null) {
                    vm.goodsSection.add(new Field(FieldType.STORE, mContext.getString(R.string.doc_store), document.getStore().getName(), null));
                } else {
                    vm.goodsSection.add(new Field(FieldType.STORE, mContext.getString(R.string.doc_store), null, null));
                }
                vm.setRevisable(false);
                break;
            case ENTER:
                IEnter enter = (IEnter) document;
                vm.positionsCount = document.getPositions().size();
                if(enter.getOverhead() != null) {
                    if (!TextUtils.isEmpty(enter.getOverhead().getType().toString())) {
                        vm.goodsSection.add(new Field(FieldType.OVERHEAD_TYPE, null, enter.getOverhead().getType().getClientValue(), null));
                    }
                    if (!TextUtils.isEmpty(enter.getOverhead().getSum().toString())) {
                        vm.goodsSection.add(new Field(FieldType.OVERHEAD_VALUE, null, enter.getOverhead().getSum().toString(), null));
                    }
                }
                if(document.getStore() != null) {
                    vm.goodsSection.add(new Field(FieldType.STORE, mContext.getString(R.string.doc_store), document.getStore().getName(), null));
                } else {
                    vm.goodsSection.add(new Field(FieldType.STORE, mContext.getString(R.string.doc_store), null, null));
                }
                vm.setRevisable(false);
                break;
        }
        // This is set after the switch so it applies to every type, including those the switch
        // skips.
        vm.setDeletable(PermissionUtils.isDeletePermissionGranted(document));
        return vm;
    }
}
