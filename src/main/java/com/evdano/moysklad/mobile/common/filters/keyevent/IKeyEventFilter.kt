package com.evdano.moysklad.mobile.common.filters.keyevent

import android.view.KeyEvent

interface IKeyEventFilter {
    /**
     * Each rule matches events to intercept; returns this filter for chaining.
     */
    fun addRuleNot(ruleNot: (KeyEvent) -> Boolean): IKeyEventFilter

    fun clearRules()

    /**
     * @return true, if key event should be intercepted
     *         false, otherwise
     */
    fun apply(event: KeyEvent): Boolean
}
