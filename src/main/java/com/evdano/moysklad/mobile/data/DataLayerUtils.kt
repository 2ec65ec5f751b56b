/*
 * Builds an HTTP Basic Authorization header value from a login and password joined by a colon.
 */
package com.evdano.moysklad.mobile.data

import android.util.Base64

object DataLayerUtils {

    @JvmStatic
    fun getB64Auth(login: String, pass: String): String {
        val source = "$login:$pass"
        // URL_SAFE writes '-' and '_' in place of '+' and '/', and NO_WRAP leaves out line breaks.
        val flags = Base64.URL_SAFE or Base64.NO_WRAP
        // toByteArray encodes the joined text as UTF-8 before Base64.
        return "Basic " + Base64.encodeToString(source.toByteArray(), flags)
    }

}
