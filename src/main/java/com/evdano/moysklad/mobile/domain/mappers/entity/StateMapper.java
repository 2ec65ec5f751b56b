/*
 * Turns a StateTO into a State, mapping its meta and replacing missing values with defaults.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.StateTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.State;

import io.reactivex.functions.Function;

@kotlin.Deprecated(message = "use NewStateMapper")
public class StateMapper implements Function<StateTO, State> {
    @Override
    public State apply(StateTO to) throws Exception {
        if (to == null) return null;
        // A null color becomes 0 and a null state type becomes an empty string. The name is copied
        // as is, and the last two arguments are always null.
        return new State(
                new MetaMapper().apply(to.getMeta()),
                to.getColor() == null ? 0 : to.getColor(),
                to.getStateType() == null ? "" : to.getStateType(),
                to.getName(),
                null,
                null
        );
    }
}
