/*
 * Callback through which the Compat processor receives each non-null effect passed to
 * postSideEffectsNow.
 */
package com.evdano.moysklad.mobile.domain.reducer

@Deprecated(message = "Использовалось в первой реализации. Рекомендуется перейти на реактивный процессор")
interface SideEffect<in Effect>{
    fun onNewEffect(sideEffect: Effect?)
}
