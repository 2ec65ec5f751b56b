/*
 * Declares the single close action a delete-account host offers.
 */
package com.evdano.moysklad.mobile.view.deleteacc

interface IDeleteAccountActivity {
    fun close()
}
