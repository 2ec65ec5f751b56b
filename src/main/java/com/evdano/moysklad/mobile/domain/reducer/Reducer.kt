package com.evdano.moysklad.mobile.domain.reducer

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Zero means "no delay": effects with this time skip the delay scheduler and are emitted on the
 * posting thread.
 */
private const val SIDE_EFFECT_NO_DELAY = 0L

/**
 * Класс-редьюсер для основных stateful компонентов в UI.
 *
 * Создание реализации [Reducer]-а.
 * - Создайте класс с особыми Generics: State, Action, SideEffect, где
 *      State — описание состояния. Предполагается, что это [data class].
 *      Action — описание событий, которые могут менять состояние.
 *      Effect — описание побочных эффектов. Это также может быть [data class]
 *          или простой [String] тип, в зависимости от контекста.
 *      Редьюсер самостоятельно не обрабатывает побочные эффекты.
 * - Наследуйте выбранный редьюсер от [Reducer] билдером на базе выбранного тобой
 *   процессора.
 * - Реализуйте [reduce] и добавьте побочные эффекты при помощи
 *      [postSideEffectsNow], [postSideEffects].
 */

abstract class Reducer<State, Action, Effect> internal constructor(private val sideEffectProcessor: SideEffectProcessor<Effect>) {

    /**
     * Обязан быть чистой функцией, которая вычисляет новое состояние системы на
     * основе предыдущего состояния и произошедшего события.
     *
     * Использование:
     *
     *     fun reduce(state: State, action: Action) =
     *         when (action) {
     *             is OnUserClicked -> state.copy(name = action.name)
     *         }
     *
     * Как правило, экзекьюшн `reduce` — краткий, а любые сайд-эффекты отправляются
     * с помощью [postSideEffectsNow]/[postSideEffects].
     */
    abstract fun reduce(state: State, action: Action): State

    @Suppress("DEPRECATION")
    @Deprecated("Использовалось в первой реализации. Рекомендуется перейти на реактивный процессор",
        ReplaceWith("sideEffectObservable")
    )
    /**
     * Only backed by a Compat processor. With Rx2 the getter returns null and assignments are
     * ignored.
     */
    var sideEffect: SideEffect<Effect>?
        get() = (sideEffectProcessor as? SideEffectProcessor.Compat)?.sideEffect
        set(value) {
            when (sideEffectProcessor) {
                is SideEffectProcessor.Compat -> sideEffectProcessor.sideEffect = value
                else -> return
            }
        }

    /**
     * Each access builds a new Observable over the same PublishSubject. Effects posted before
     * subscription are lost. Effects with different delays may arrive out of posting order because
     * flatMap merges them.
     */
    val sideEffectObservable: Observable<Effect>
        get() = when (sideEffectProcessor) {
            is SideEffectProcessor.Rx2 -> sideEffectProcessor.sideEffectSubject.flatMap {
                // Only a non-zero time goes through delayScheduler. Instant effects, and any
                // DelayableSideEffect left at 0, are delivered synchronously.
                if (it.time != SIDE_EFFECT_NO_DELAY) {
                    Observable.just(it.sideEffect).delay(
                        it.time, it.unit, sideEffectProcessor.delayScheduler
                    )
                } else {
                    Observable.just(it.sideEffect)
                }
            }
            else -> Observable.never()
        }

    /**
     * Шлет побочный эффект в рейборов, который должен его обработать.
     * Возможно это сетевой запрос, переадресация на другую страницу, или показ
     * диалога. Любые действия, которые нельзя вызвать при помощи [reduce].
     */
    protected fun postSideEffectsNow(vararg sideEffects: Effect?) {
        when (sideEffectProcessor) {
            is SideEffectProcessor.Compat -> {
                for (effect in sideEffects) {
                    // Null effects are skipped, and nothing is delivered while the Compat callback
                    // is null.
                    effect?.let { sideEffectProcessor.sideEffect?.onNewEffect(it) }
                }
            }
            is SideEffectProcessor.Rx2 -> {
                // Each effect is wrapped as Instant. Nulls stay null and are dropped by
                // postSideEffects.
                postSideEffects(
                    *sideEffects.map { it?.let { effect -> instant(effect) } }.toTypedArray()
                )
            }
        }
    }

    /**
     * Шлет побочный эффект в рейборов, который должен его обработать.
     */
    protected fun postSideEffects(vararg sideEffects: DelayableSideEffect<Effect>?) {
        // Compat cannot schedule, so delayed effects posted to it are discarded.
        when (sideEffectProcessor) {
            is SideEffectProcessor.Compat -> {
                // Intentionally empty
            }
            is SideEffectProcessor.Rx2 -> {
                for (effect in sideEffects) {
                    if (effect != null) {
                        sideEffectProcessor.sideEffectSubject.onNext(effect)
                    }
                }
            }
        }
    }

    protected fun instant(effect: Effect): DelayableSideEffect<Effect> = DelayableSideEffect.Instant(effect)

    /**
     * A bare delay is in milliseconds: "delay(effect, 500)" gives Short(effect, 500) with a 500 ms
     * delay.
     */
    protected fun delay(effect: Effect, time: Long): DelayableSideEffect<Effect> = DelayableSideEffect.Short(effect, time)

    /**
     * Overrides the unit and keeps the time: "delay(effect, 2) of TimeUnit.SECONDS" gives
     * Full(effect, 2, SECONDS). Applied to an Instant, the time stays 0 and the effect stays
     * undelayed.
     */
    protected infix fun DelayableSideEffect<Effect>.of(unit: TimeUnit): DelayableSideEffect<Effect> =
        DelayableSideEffect.Full(sideEffect, time, unit)

    sealed class SideEffectProcessor<E> {

        @Deprecated("Использовалось в первой реализации. Рекомендуется перейти на реактивный процессор",
            ReplaceWith("SideEffectProcessor.Rx2")
        )
        data class Compat<E>(var sideEffect: SideEffect<E>?) : SideEffectProcessor<E>()

        data class Rx2<E>(val sideEffectSubject: PublishSubject<DelayableSideEffect<E>>,
                                  val delayScheduler: Scheduler
        ) : SideEffectProcessor<E>()

        companion object {

            @Suppress("DEPRECATION")
            @Deprecated("Использовалось в первой реализации. Рекомендуется перейти на реактивный процессор",
                ReplaceWith("makeRx2")
            )
            fun <E> makeCompat(sideEffect: SideEffect<E>?) = Compat(sideEffect)

            /**
             * @see Rx2
             */
            fun <E> makeRx2(delayScheduler: Scheduler) = Rx2<E>(PublishSubject.create(), delayScheduler)
        }
    }


    sealed class DelayableSideEffect<E>{
        abstract val sideEffect: E
        open val time: Long = SIDE_EFFECT_NO_DELAY
        open val unit: TimeUnit = TimeUnit.MILLISECONDS


        data class Short<E>(
            override val sideEffect: E,
            override val time: Long
        ) : DelayableSideEffect<E>()

        data class Full<E>(
            override val sideEffect: E,
            override val time: Long,
            override val unit: TimeUnit
        ) : DelayableSideEffect<E>()

        data class Instant<E>(
            override val sideEffect: E
        ) : DelayableSideEffect<E>()

    }
}
