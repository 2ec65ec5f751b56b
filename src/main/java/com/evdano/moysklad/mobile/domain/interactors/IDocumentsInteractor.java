/*
 * Declares reading, saving and deleting documents, their positions and templates, plus print and
 * share tasks, retail cash documents, operations and stock. Return types mix RxJava Observable,
 * Single and Completable, so each caller subscribes with the type its method returns.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.documents.Template;
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public interface IDocumentsInteractor extends IInteractor {

    /*получение списка документов - не заказов
     * */
    Observable<List<IDocSlim>> getDocuments(EntityType documentType, int offset, int limit, SortingRepresentation sorting, String search, String filter);
    /*
     * получение краткого списка документов - не заказов
     * */
    Single<List<IDocSlim>> getShortDocumentsList(int offset, int limit, FilterRepresentation filter, String search);
    /*
     * получение полной информации по документу - не заказу
     * */
    Observable<IDocument> getDocument(EntityType documentType, String uuid);

    /**
     * Takes the same arguments as getDocument: an EntityType and the document uuid as a string.
     */
    Observable<IDocument> getDocumentFull(EntityType documentType, String uuid);
    /*получение документа - пустышки
     * */
    Observable<IDocument> getDocumentTemplate(EntityType documentType, Id orderId);

    /**
     * Templates are listed per entity type, and createPrintTask and createShareTask each take a
     * Template, the type this call emits.
     */
    Observable<List<Template>> getTemplates(EntityType entityType);
    /*
     * Получить список позиций документа - не заказа
     * */
    Single<List<DocumentPosition>> getAllDocumentPositions(EntityType entityType, Id documentId, int limit);

    /**
     * Takes the edited document, its prior version and isNew, and emits an IDocument.
     */
    Observable<IDocument> saveDocument(IDocument document, IDocument oldDocument, boolean isNew);

    Observable<String> deleteDocument(Id id);

    /**
     * createShareTask below takes the same three arguments, and both emit String values.
     */
    Observable<String> createPrintTask(EntityType entityType, Id docId, Template template);

    Observable<String> createShareTask(EntityType entityType, Id docId, Template template);

    /*
     * получение позиций документа - не заказа
     * */
    @Deprecated
    Observable<List<GenericPosition>> getPositionsByDo(Id docId, int offset, int limit, String search);

    /**
     * Like putDocumentPosition and deletePosition, this takes the owning document's Id first and a
     * list second.
     */
    @Deprecated
    Observable<List<DocumentPosition>> newInventoryPosition(Id inventoryId, List<DocumentPosition> positions);

    @Deprecated
    Observable<List<DocumentPosition>> putDocumentPosition(Id documentId, List<DocumentPosition> newPositions);

    @Deprecated
    Observable<Integer> deletePosition(Id documentId, List<Id> positionIds);

    /*
     * получение списка документов, завязанных на изменении денежных средств
     * */
    Single<List<IDocSlim>> getMonetaryDocuments(int offset, int limit, FilterRepresentation filter, SortingRepresentation sorting, String search);

    /*
     * Получить внесения/выплаты розницы
     * */
    Observable<IDocument> getRetailCashIn(String id);
    /**
     * Counterpart of getRetailCashIn, and likewise keyed by a string id.
     */
    Observable<IDocument> getRetailCashOut(String id);

    /**
     * Unlike getDocuments, this takes a FilterRepresentation rather than a filter string.
     */
    Single<List<IOperation>> getOperations(EntityType entityType, int offset, int limit, FilterRepresentation filter, SortingRepresentation sorting, String search);

    /**
     * Emits no value, only completion or an error.
     */
    Completable recalcCalculatedQuantity(Id operationId);

    /**
     * Has the same signature as IStockInteractor.getStockByProductId.
     */
    Observable<List<Stock>> getStockByProductId(int offset, int limit, Id storeId, List<Id> productIds, Date date);
}
