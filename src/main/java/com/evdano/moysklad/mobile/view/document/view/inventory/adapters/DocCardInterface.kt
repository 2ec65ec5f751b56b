package com.evdano.moysklad.mobile.view.document.view.inventory.adapters

/** Interface for handling attribute click */
interface DocCardInterface {
    /**
     * Receives the attribute's value text. It is never null.
     */
    fun onAttributeLinkClick(link: String)
    /**
     * The href is null when the file has no representation.
     */
    fun onFileClick(href: String?)
}
