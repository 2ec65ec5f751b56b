/*
 * Declares the counterparty operations: paged, filtered, sorted and searched lists, reports for a
 * given list, fetch by Id, save, delete by Id, and two property lookups that each take a string.
 * Every call returns an RxJava Observable, so nothing runs until it is subscribed.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.common.BankAccountProperty;
import com.evdano.moysklad.mobile.domain.model.common.CounterpartyReport;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CounterpartyProperty;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper;

import io.reactivex.Observable;

import java.util.List;

public interface ICounterpartyInteractor extends IInteractor {

    /**
     * Paging is by offset and then limit, followed by the filter, the sorting and a free-text
     * search.
     */
    Observable<List<Counterparty>> getCounterpartyListFiltered(int offset, int limit, FilterRepresentation filter, SortingRepresentation sorting, String search);

    /**
     * Same as the shorter overload, with an added withBalance flag: when set, balances are filled
     * in from counterparty reports.
     */
    Observable<List<Counterparty>> getCounterpartyListFiltered(int offset, int limit, FilterRepresentation filter, SortingRepresentation sorting, String search, boolean withBalance);

    /**
     * Takes a list of counterparties the caller already holds and emits one list of reports for
     * them.
     */
    Observable<List<CounterpartyReport>> getCounterpartyReports(List<Counterparty> counterparties);

    Observable<RxWrapper<? extends Counterparty>> getCounterparty(Id id);

    /**
     * Takes both the edited and the prior counterparty plus isNew, and the result arrives wrapped
     * in RxWrapper.
     */
    Observable<RxWrapper<? extends Counterparty>> saveCounterparty(Counterparty newCounterparty, Counterparty oldCounterparty, boolean isNew);

    Observable<String> deleteCounterparty(Id id);

    Observable<List<CounterpartyProperty>> getCounterpartyProperty(String inn);

    Observable<List<BankAccountProperty>> getBankAccountProperty(String bik);
}
