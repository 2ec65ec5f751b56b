/*
 * Immutable login pair that can render itself as an HTTP Basic Authorization header value.
 */
package com.evdano.moysklad.mobile.domain.model.common;

import android.util.Base64;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class Authorization implements Serializable {
    public final String user;
    public final String password;

    public Authorization(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public boolean isEmpty() {
        return user.isEmpty();
    }

    public String encodeAuthorization() {
        // Joins user and password with a colon, encodes the UTF-8 bytes as Base64 without line
        // breaks, and prefixes the Basic scheme.
        return "Basic " + Base64.encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
