// Stand-in for redux.api.Reducer of the jvm-redux API library (not served): the editors' reducers
// implement it.
package redux.api;

public interface Reducer<S> {
    S reduce(S state, Object action);
}
