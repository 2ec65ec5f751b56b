// Stand-in for redux.api.Store of the jvm-redux API library (not served): the state container of
// the editors, with its Subscriber, Subscription and Creator.
package redux.api;

public interface Store<S> {

    S getState();

    /** Reduces the state with the action, then tells every subscriber; returns the action. */
    Object dispatch(Object action);

    Subscription subscribe(Subscriber subscriber);

    interface Subscriber {
        void onStateChanged();
    }

    interface Subscription {
        void unsubscribe();
    }

    interface Creator {
        <S> Store<S> create(Reducer<S> reducer, S initialState);
    }
}
