/*
 * Names the two login form fields, printing each as its lowercase key.
 */
package com.evdano.moysklad.mobile.view.login

enum class LoginFieldType (private val type: String) {
    LOGIN("login"),
    PASSWORD("password");

    override fun toString(): String {
        return type
    }
}
