/*
 * Pushes SearchView text changes into a BehaviorSubject and passes only the latest text to the
 * callback on the main thread, once typing has paused for the debounce period. Because the subject
 * replays its latest value, a later subscribe still receives the last text.
 */
package com.evdano.moysklad.mobile.viewcomponents.listeners

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

const val DEFAULT_DEBOUNCE_PERIOD = 300L

class DebouncedOnQueryTextListener(
    private val textChangeDebouncePeriodMillis: Long = DEFAULT_DEBOUNCE_PERIOD
) : IDebouncedOnQueryTextListener {

    private val textChangeBehaviorSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private var disposable: Disposable? = null

    override fun subscribe(debouncedOnQueryTextChange: (text: String) -> Unit) {
        // Drops any earlier subscription, so repeated subscribe calls leave one active callback.
        disposable?.takeIf { !it.isDisposed }?.dispose()
        disposable = textChangeBehaviorSubject
            .debounce(textChangeDebouncePeriodMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ debouncedOnQueryTextChange(it) }, { it.printStackTrace() })
    }

    override fun unsubscribe() {
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.run { textChangeBehaviorSubject.onNext(this) }
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false
}
