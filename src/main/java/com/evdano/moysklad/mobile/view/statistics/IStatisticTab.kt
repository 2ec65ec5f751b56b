/*
 * Lets a dashboard tab react when the pager selects its page.
 */
package com.evdano.moysklad.mobile.view.statistics

interface IStatisticTab {

    fun onPageSelected()
}
