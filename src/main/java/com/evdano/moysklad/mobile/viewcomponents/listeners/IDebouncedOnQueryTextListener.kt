/*
 * SearchView query listener whose text changes reach a callback from subscribe until unsubscribe.
 */
package com.evdano.moysklad.mobile.viewcomponents.listeners

import androidx.appcompat.widget.SearchView

interface IDebouncedOnQueryTextListener : SearchView.OnQueryTextListener{

    fun subscribe(debouncedOnQueryTextChange: (text: String) -> Unit)

    fun unsubscribe()

}
