/*
 * Declares the retail dashboard queries: retail store reports, retail documents and cash
 * operations by entity type with filter and sorting, and the sales and returns positions of one
 * retail shift. All results are RxJava Observables of lists.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreReport;
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailCashInOut;
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailShiftPosition;
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailStoreDocument;

import io.reactivex.Observable;

import java.util.List;

/**
 * Retail dashboard queries. Every list call is paged; getRetailDocumentsList and
 * getCashOperationsList take limit before offset.
 */
public interface IDashboardInteractor extends IInteractor {

    /**
     * Unlike the other calls here, this one takes offset before limit.
     */
    Observable<List<RetailStoreReport>> getRetailStores(int offset, int limit);

    Observable<List<RetailStoreDocument>> getRetailDocumentsList(EntityType type, int limit, int offset, FilterRepresentation filter, SortingRepresentation sorting);

    Observable<List<RetailCashInOut>> getCashOperationsList(EntityType type, int limit, int offset, FilterRepresentation filter, SortingRepresentation sorting);

    /**
     * Needs both the retail store Id and the shift Id, and, like the document lists, takes limit
     * before offset.
     */
    Observable<List<RetailShiftPosition>> getRetailShiftSales(Id retailStoreId, Id retailShiftId, int limit, int offset);

    /**
     * Takes the same arguments as getRetailShiftSales and returns the return positions instead of
     * the sales.
     */
    Observable<List<RetailShiftPosition>> getRetailShiftReturns(Id retailStoreId, Id retailShiftId, int limit, int offset);
}
