/*
 * Fetches retail-store reports, cash operations, retail documents and shift positions for the
 * dashboard, maps each into statistics models and schedules it with applySchedulers(IO). The
 * constructor wires one mapper graph whose shared pieces feed the two list mappers. As in the
 * other interactors, create() picks the API client from the current user's credentials and has to
 * run before any request.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.common.filters.FilterRepresentationUtils;
import com.evdano.moysklad.mobile.common.utils.SortingUtils;
import com.evdano.moysklad.mobile.data.DataLayerUtils;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.CashInOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DemandSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContactPersonMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOperationCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerDocumentShortMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.retailshift.RetailShiftPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.RetailStoreReportListMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.common.Authorization;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreReport;
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailCashInOut;
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailShiftPosition;
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailStoreDocument;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DashboardInteractor extends BaseInteractor implements IDashboardInteractor {

    /**
     * Built once in the constructor and reused by every page request, so mapping a page creates no
     * mapper objects.
     */
    private final CashInOutMapper cashInOutMapper;
    private final DemandSalesReturnMapper demandSalesReturnMapper;

    public DashboardInteractor() {
        // One meta mapper instance goes to every nested mapper. The bank-account and state mappers
        // are each shared by two parents, so the graph is built bottom-up here.
        NewMetaMapper metaMapper = new NewMetaMapper();
        NewBankAccountMapper bankAccountMapper = new NewBankAccountMapper(metaMapper);
        NewStateMapper stateMapper = new NewStateMapper(metaMapper);
        NewerCounterpartyMapper counterpartyMapper = new NewerCounterpartyMapper(metaMapper,
                bankAccountMapper,
                stateMapper,
                new NewContactPersonMapper(metaMapper),
                new NewDocumentAttributesMapper(metaMapper),
                new NewGroupMapper(metaMapper),
                new NewEmployeeMapper(metaMapper, new NewImageMapper(metaMapper)));
        // The short-document mapper combines state, counterparty, organization and currency
        // mapping, and both list mappers wrap this single instance.
        NewerDocumentShortMapper basicMapper = new NewerDocumentShortMapper(metaMapper,
                stateMapper,
                counterpartyMapper,
                new NewOrganizationMapper(metaMapper, bankAccountMapper),
                new NewOperationCurrencyMapper(metaMapper));
        cashInOutMapper = new CashInOutMapper(basicMapper);
        demandSalesReturnMapper = new DemandSalesReturnMapper(basicMapper);
    }

    @Override
    public Observable<List<RetailStoreReport>> getRetailStores(int offset, int limit) {
        // Waits 500 ms before requesting. Observable.timer runs on RxJava's computation scheduler,
        // so the request is subscribed from that thread when the tick fires, whatever the IO
        // subscribeOn applied later.
        return Observable.timer(500, TimeUnit.MILLISECONDS)
                .flatMap(tick -> mNewRemoteApi.getRetailStoresReport(limit, offset))
                .map(new RetailStoreReportListMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    /**
     * Sends the entity type name, sort and filter strings to getDocs, leaves two further arguments
     * null, and maps the page with the cash in/out mapper built in the constructor.
     */
    @Override
    public Observable<List<RetailCashInOut>> getCashOperationsList(EntityType entityType, int limit, int offset, FilterRepresentation filterRepresentation,
                                                                   SortingRepresentation sortingRepresentation) {
        // This method takes limit before offset, the reverse of getDocs. Swapping them changes the
        // page size and position.
        return mNewRemoteApi.getDocs(entityType.toString(), offset, limit, SortingUtils.sortingRepresentationToString(sortingRepresentation),
                null, FilterRepresentationUtils.toFilterString(filterRepresentation), null)
                .map(cashInOutMapper::fromNetwork)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<RetailStoreDocument>> getRetailDocumentsList(EntityType entityType, int limit, int offset, FilterRepresentation filterRepresentation,
                                                                   SortingRepresentation sortingRepresentation) {
        // Same request and the same limit and offset reordering as getCashOperationsList, but the
        // page is mapped with the demand and sales-return mapper.
        return mNewRemoteApi.getDocs(entityType.toString(), offset, limit, SortingUtils.sortingRepresentationToString(sortingRepresentation),
                null, FilterRepresentationUtils.toFilterString(filterRepresentation), null)
                .map(demandSalesReturnMapper::fromNetwork)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<RetailShiftPosition>> getRetailShiftSales(Id retailStoreId, Id retailShiftId, int limit, int offset) {
        // Ids are sent as the string form of their MsId. Limit and offset pass through in the
        // order received, and each call makes a new positions mapper.
        return mNewRemoteApi.getRetailShiftSales(retailStoreId.getMsId().toString(), retailShiftId.getMsId().toString(), limit, offset)
                .map(new RetailShiftPositionsMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<RetailShiftPosition>> getRetailShiftReturns(Id retailStoreId, Id retailShiftId, int limit, int offset) {
        // Mirrors getRetailShiftSales against the returns endpoint and maps the result with the
        // same mapper type.
        return mNewRemoteApi.getRetailShiftReturns(retailStoreId.getMsId().toString(), retailShiftId.getMsId().toString(), limit, offset)
                .map(new RetailShiftPositionsMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public IDashboardInteractor create() {
        // Same client selection as in CounterpartyInteractor: encoded user and password when
        // authorization exists, a null credential otherwise; returns this for chaining.
        Authorization auth = CurrentUser.INSTANCE.getAuth();
        if (auth != null)
            mNewRemoteApi = NewRemoteApiManager.INSTANCE.getApiInterface(DataLayerUtils.getB64Auth(auth.user, auth.password));
        else
            mNewRemoteApi = NewRemoteApiManager.INSTANCE.getApiInterface(null);
        return this;
    }
}
