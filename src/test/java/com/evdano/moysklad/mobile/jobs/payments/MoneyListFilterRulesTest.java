/*
 * Checks, without a server or UI, the filter string the money list sends. It is a series of type=
 * terms separated by semicolons. No chosen types, or an empty choice, yields all four money
 * document types. A chosen type yields only that term.
 */
package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;

import com.evdano.moysklad.mobile.common.filters.FilterRepresentationUtils;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.FilterType;
import com.evdano.moysklad.mobile.domain.model.filters.MultiSelectPayLoad;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The money list's filter (J30, J33): the list of operations asks for the four money types unless
 * the user chose types; the user's choice and other filters go as they are.
 */
public class MoneyListFilterRulesTest {

    @Test
    public void noChosenTypeAsksForAllFourMoneyTypes() {
        // An empty filter yields all four types. The parts are sorted so their order in the string
        // does not matter.
        String filter = FilterRepresentationUtils.toMonetaryFilterString(FilterRepresentation.provideEmptyFilter());
        assertEquals(Arrays.asList("type=cashin", "type=cashout", "type=paymentin", "type=paymentout"), sorted(filter));
    }

    @Test
    public void chosenTypeAndOtherFiltersReplaceTheDefault() {
        // A type filter with one selected type, the incoming payment.
        DictFilter types = new DictFilter(FilterType.MONEY_DOCUMENT_TYPE, false, true,
                new ArrayList<>(Collections.singletonList(new MultiSelectPayLoad("paymentin", "Входящий платёж", EntityType.MONEY_DOCUMENT_TYPE))),
                EntityType.MONEY_DOCUMENT_TYPE, null, false);
        String filter = FilterRepresentationUtils.toMonetaryFilterString(new FilterRepresentation(Collections.singletonList(types)));
        // Exactly one term plus the trailing separator: the other three types are not added.
        assertEquals("type=paymentin;", filter);

        // A type filter with nothing selected.
        DictFilter allTypes = new DictFilter(FilterType.MONEY_DOCUMENT_TYPE, false, true, new ArrayList<>(),
                EntityType.MONEY_DOCUMENT_TYPE, null, false);
        String withAll = FilterRepresentationUtils.toMonetaryFilterString(new FilterRepresentation(Collections.singletonList(allTypes)));
        // An empty selection is treated like no filter and yields the same four types.
        assertEquals(sorted(FilterRepresentationUtils.toMonetaryFilterString(FilterRepresentation.provideEmptyFilter())), sorted(withAll));
    }

    /**
     * Splits on ";" and sorts the parts. String.split drops trailing empty parts, so
     * "type=paymentin;" gives just ["type=paymentin"], with no empty entry.
     */
    private static java.util.List<String> sorted(String filter) {
        java.util.List<String> parts = new ArrayList<>(Arrays.asList(filter.split(";")));
        Collections.sort(parts);
        return parts;
    }
}
