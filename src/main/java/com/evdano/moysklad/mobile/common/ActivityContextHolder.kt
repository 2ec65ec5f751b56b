/*
 * Keeps weak references to each created AppCompatActivity and publishes, through a replaying
 * subject, the activity most recently created or, after a destruction, the first one still at
 * least started. Callers use getAliveActivityContext to get a live context once, waiting briefly
 * when none is available, such as between one activity finishing and the next being created.
 * Resume and pause drop references the collector has cleared.
 */
package com.evdano.moysklad.mobile.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import java.util.Optional
import java.util.concurrent.TimeUnit

class ActivityContextHolder(app: Application) {
    companion object {
        const val ACTIVITY_WAIT_TIMEOUT_MILLIS = 700L
    }

    data class AliveActivityContext(
        val context: Context,
        val isContextSwitched: Boolean
    )

    private val activityContexts = mutableListOf<WeakReference<AppCompatActivity>>()
    private val observable: BehaviorSubject<Optional<WeakReference<out Context>>> = BehaviorSubject.create()

    private val activityCallbacks = object : SimpleActivityCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity !is AppCompatActivity)
                return
            activityContexts.add(WeakReference(activity))
            observable.onNext(Optional.of(WeakReference(activity)))
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityContexts.removeIf { it.get() === activity }
            // Publishes an empty value when no remaining activity is started, which makes waiting
            // callers start their timeout.
            observable.onNext(Optional.ofNullable(findAliveActivityContext()))
        }

        override fun onActivityResumed(activity: Activity) {
            clearNulls()
        }

        override fun onActivityPaused(activity: Activity) {
            clearNulls()
        }
    }

    init {
        app.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    private fun findAliveActivityContext(): WeakReference<out Context>? =
        this.activityContexts.firstOrNull {
            val activity = it.get()
            val state = activity?.lifecycle?.currentState
            activity != null && state != null && state.isAtLeast(Lifecycle.State.STARTED)
        }

    /**
     * Takes the subject's current value; if it is empty, waits up to 700 ms, and an activity
     * created in that window replaces the timer through switchMapSingle. Example: A is destroyed
     * and B is created 300 ms later, so the result is B with isContextSwitched true; with no B it
     * completes empty. If nothing was ever published, it waits for the first activity.
     */
    fun getAliveActivityContext(): Maybe<AliveActivityContext> {
        var wasContextAbsent = false
        return observable.switchMapSingle { maybeContext ->
            if (maybeContext.isPresent)
                Single.just(Optional.of(maybeContext.get()))
            else {
                wasContextAbsent = true
                Single.timer(ACTIVITY_WAIT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .map { Optional.empty<WeakReference<out Context>>() }
            }
        }
            .firstOrError()
            .flatMapMaybe { maybeWeakContext ->
                Maybe.fromCallable {
                    // The referent may be collected after selection; a null result makes
                    // fromCallable complete the Maybe empty.
                    maybeWeakContext
                        .flatMap { Optional.ofNullable(it.get()) }
                        .map {
                            return@map AliveActivityContext(
                                context = it,
                                isContextSwitched = wasContextAbsent
                            )
                        }
                        .orElse(null)
                }
            }
    }

    private fun clearNulls() = activityContexts.removeIf { it.get() == null }
}
