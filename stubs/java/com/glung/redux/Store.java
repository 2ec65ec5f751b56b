// Stand-in for com.glung.redux.Store of the redux-java library (not served): the store that the
// editors create through Store.Creator. dispatch runs the reducer and then notifies subscribers.
package com.glung.redux;

import java.util.ArrayList;
import java.util.List;

import redux.api.Reducer;

public class Store<S> implements redux.api.Store<S> {

    private final Reducer<S> reducer;
    private final List<Subscriber> subscribers = new ArrayList<>();
    private S currentState;

    private Store(Reducer<S> reducer, S initialState) {
        this.reducer = reducer;
        this.currentState = initialState;
    }

    @Override
    public S getState() {
        return currentState;
    }

    @Override
    public Object dispatch(Object action) {
        synchronized (this) {
            currentState = reducer.reduce(currentState, action);
        }
        // A copy, so a subscriber may unsubscribe while being notified.
        for (Subscriber subscriber : new ArrayList<>(subscribers)) {
            subscriber.onStateChanged();
        }
        return action;
    }

    @Override
    public Subscription subscribe(final Subscriber subscriber) {
        subscribers.add(subscriber);
        return () -> subscribers.remove(subscriber);
    }

    public static class Creator implements redux.api.Store.Creator {
        @Override
        public <S> redux.api.Store<S> create(Reducer<S> reducer, S initialState) {
            return new Store<>(reducer, initialState);
        }
    }
}
