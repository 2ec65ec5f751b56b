/*
 * Loads, saves, deletes and looks up counterparties through the remote API and maps the responses
 * into domain models. create() must run first, because it picks the API client from the current
 * user's credentials and every request method uses that client. Each request maps its response and
 * then composes applySchedulers(IO), so network work runs off the main thread and results arrive
 * on it. The balance-aware list call chains the list request into a report request and copies the
 * balances onto the listed counterparties.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.evdano.moysklad.mobile.common.filters.FilterRepresentationUtils;
import com.evdano.moysklad.mobile.common.utils.SortingUtils;
import com.evdano.moysklad.mobile.data.DataLayerUtils;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.data.api.dto.outputTO.CounterpartiesReportTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.CounterpartyReportsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.BankAccountPropertiesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.CounterpartyPropertiesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.CounterpartyListMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewCounterpartyMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.CounterpartyToCounterpariesReportTO;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.common.Authorization;
import com.evdano.moysklad.mobile.domain.model.common.BankAccountProperty;
import com.evdano.moysklad.mobile.domain.model.common.CounterpartyReport;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CounterpartyProperty;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.serializers.CounterpartySerializer;
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.NoRouteToHostException;
import java.util.List;

import retrofit2.HttpException;

public class CounterpartyInteractor extends BaseInteractor implements ICounterpartyInteractor {


    public CounterpartyInteractor(Context context) {
        this.mContext = context;
        // FileDataTOMapper needs the context; it is built once and handed to each serializer
        // created when saving.
        fileMapper = new FileDataTOMapper(context);
    }

    private final Context mContext;
    private final FileDataTOMapper fileMapper;


    /**
     * Related fields requested with every call that returns counterparties, so list, fetch, create
     * and update responses carry the same nested data for the mappers.
     */
    private static final String EXPAND_COUNTERPARTY = "accounts,state,contactpersons,group,owner";

    @Override
    public Observable<List<Counterparty>> getCounterpartyListFiltered(int offset, int limit, FilterRepresentation filterRepresentation, SortingRepresentation sortingRepresentation,
                                                                      String search) {
        // replaceAll takes a regex, but "!" and ";" are literal there, so every occurrence is
        // stripped: "ab;c!" becomes "abc".
        search = search.replaceAll("!", "");
        search = search.replaceAll(";", "");
        String sorting = SortingUtils.sortingRepresentationToString(sortingRepresentation);
        String filterString = FilterRepresentationUtils.toCounterpartyFilterString(filterRepresentation);
        return mNewRemoteApi.getCounterpartyFiltered(offset, limit, EXPAND_COUNTERPARTY, search, filterString, sorting)
                .map((new CounterpartyListMapper())::apply)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Counterparty>> getCounterpartyListFiltered(int offset, int limit, FilterRepresentation filterRepresentation,
                                                                      SortingRepresentation sortingRepresentation, String search,  boolean withBalance) {
        if (!withBalance)
            return getCounterpartyListFiltered(offset, limit, filterRepresentation, sortingRepresentation, search);
        // switchMap drops a pending report request when the list stream emits again, so balances
        // are only applied to the latest list. A null or empty list skips the report call and is
        // passed on as it is.
        return getCounterpartyListFiltered(offset, limit, filterRepresentation, sortingRepresentation, search).switchMap(counterpartyList -> {
            if (counterpartyList != null && !counterpartyList.isEmpty()) {
                return getCounterpartyReports(counterpartyList).map(reports -> {
                    // Balances are written onto the same Counterparty objects that are returned; a
                    // counterparty with no matching report keeps whatever balance it already had.
                    for (Counterparty counterparty : counterpartyList) {
                        CounterpartyReport report = getReportById(reports, counterparty.getId());
                        if (report != null) {
                            counterparty.setBalance(report.getBalance());
                        }
                    }

                    return counterpartyList;
                });
            } else {
                return Observable.just(counterpartyList);
            }
        });
    }

    /**
     * Linear scan comparing Ids with equals, where the first match wins and null means no report.
     * n counterparties against m reports costs up to n times m comparisons.
     */
    private CounterpartyReport getReportById(List<CounterpartyReport> reports, Id counterpartyId) {
        for (CounterpartyReport report : reports) {
            if (report.getCounterparty().getId().equals(counterpartyId))
                return report;
        }
        return null;
    }

    @Override
    public Observable<RxWrapper<? extends Counterparty>> saveCounterparty(final Counterparty counterparty, final Counterparty oldCounterparty,
                                                                          boolean isNew) {
        if (isNew) {
            // fromCallable defers serialization until subscription, which applySchedulers moves to
            // the io scheduler. A serializer exception reaches subscribers as onError instead of
            // being thrown here.
            return Single.fromCallable(() -> counterpartyToJsonString(counterparty, oldCounterparty, true))
                    .flatMapObservable(counterpartyJson ->
                            mNewRemoteApi.createCounterparty(counterpartyJson, EXPAND_COUNTERPARTY)
                                    .map(new NewCounterpartyMapper())
                    ).compose(applySchedulers(SchedulerType.IO));
        }
        else {
            // Updates address the counterparty by the string form of its MsId and send the same
            // expand list, so the mapped response matches a fetch.
            return Single.fromCallable(() -> counterpartyToJsonString(counterparty, oldCounterparty, false))
                    .flatMapObservable(counterpartyJson ->
                            mNewRemoteApi.updateCounterparty(counterparty.getId().getMsId().toString(), counterpartyJson, EXPAND_COUNTERPARTY)
                                    .map(new NewCounterpartyMapper())
                 ).compose(applySchedulers(SchedulerType.IO));
        }
    }

    private String counterpartyToJsonString(Counterparty counterparty, Counterparty oldCounterparty, boolean isNew) {
        GsonBuilder gson = new GsonBuilder()
                .registerTypeAdapter(Counterparty.class, new CounterpartySerializer(oldCounterparty, isNew, fileMapper));
        // Only updates write null fields as JSON null; for a new counterparty Gson's default
        // leaves them out.
        if (!isNew)
            gson.serializeNulls();
        return gson.create().toJson(counterparty);
    }

    @Override
    public Observable<RxWrapper<? extends Counterparty>> getCounterparty(Id counterpartyId) {
        return mNewRemoteApi.getCounterparty(counterpartyId.getMsId().toString(), EXPAND_COUNTERPARTY)
                .map(new NewCounterpartyMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<String> deleteCounterparty(Id counterpartyId) {
        return mNewRemoteApi.deleteCounterparty(counterpartyId.getMsId().toString())
                .map(result -> {
                    if (null == result)
                        return null;
                    // A Result without a response means the request itself failed, so its error
                    // message is rethrown as NoRouteToHostException. An unsuccessful status with
                    // an error body becomes an HttpException built from that response.
                    if (null == result.response())
                        throw new NoRouteToHostException(result.error().getMessage());
                    if (!result.response().isSuccessful() && null != result.response().errorBody())
                        throw new HttpException(result.response());

                    // Success emits an empty string, and a response that is unsuccessful but has
                    // no error body also ends here.
                    return "";
                })
                .compose(applySchedulers(SchedulerType.IO));

    }

    @Override
    public Observable<List<CounterpartyReport>> getCounterpartyReports(List<Counterparty> counterpartyList) {
        CounterpartiesReportTO counterpartiesTO;
        try {
            // If mapping throws, the stack trace is printed and the request still goes out, with
            // null as the report body.
            counterpartiesTO = (new CounterpartyToCounterpariesReportTO()).apply(counterpartyList);
        } catch (Exception e) {
            e.printStackTrace();
            counterpartiesTO = null;
        }
        return mNewRemoteApi.getCounterpartyReports(counterpartiesTO)
                .map(new CounterpartyReportsMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<CounterpartyProperty>> getCounterpartyProperty(String inn) {
        // Passes the inn string unchanged to the API and maps the returned list.
        return mNewRemoteApi.getCounterpartyProperties(inn)
                .map(new CounterpartyPropertiesMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<BankAccountProperty>> getBankAccountProperty(String bik) {
        return mNewRemoteApi.getBankAccountProperties(bik)
                .map(new BankAccountPropertiesMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public ICounterpartyInteractor create() {
        // With no stored authorization the client is requested with a null credential; otherwise
        // user and password are encoded by getB64Auth. Returns this so calls can chain from
        // create().
        Authorization auth = CurrentUser.INSTANCE.getAuth();
        if (auth != null)
            mNewRemoteApi = NewRemoteApiManager.INSTANCE.getApiInterface(DataLayerUtils.getB64Auth(auth.user, auth.password));
        else
            mNewRemoteApi = NewRemoteApiManager.INSTANCE.getApiInterface(null);
        return this;
    }
}
