/*
 * Holds a list of rules and intercepts an event when any rule returns true. With no rules, nothing
 * is intercepted.
 */
package com.evdano.moysklad.mobile.common.filters.keyevent

import android.view.KeyEvent

abstract class KeyEventFilter : IKeyEventFilter {

    private val rules = mutableListOf<(KeyEvent) -> Boolean>()

    override fun addRuleNot(ruleNot: (KeyEvent) -> Boolean): IKeyEventFilter {
        rules.add(ruleNot)
        return this
    }

    override fun clearRules() {
        rules.clear()
    }

    /**
     * The non-short-circuit or runs every rule, even after one has matched.
     */
    override fun apply(event: KeyEvent): Boolean =
        rules.fold(false) { acc, elem ->
            acc or elem(event)
        }
}
