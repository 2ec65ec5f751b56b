/*
 * Converts a list of state transfer objects into State models in the same order, using one
 * StateMapper for all items.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.common.StateTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.StateMapper;
import com.evdano.moysklad.mobile.domain.model.common.State;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class StatesMapper implements Function<List<StateTO>, List<State>> {

    private StateMapper mStateMapper = new StateMapper();

    @Override
    public List<State> apply(List<StateTO> statesTO) throws Exception {
        // A null list yields null, while an empty list yields an empty list from the stream.
        if (statesTO == null) return null;
        return Observable.fromIterable(statesTO)
                .map(mStateMapper)
                .toList()
                .blockingGet();
    }
}
