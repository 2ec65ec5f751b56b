/*
 * Rewrites each outgoing OkHttp request before it is sent. The User-Agent is always replaced with
 * the fixed app string. Once setAuth has stored a credential, the request also gets Authorization
 * (unless disabled at construction) and a form-encoded Content-Type when it has none.
 */
package com.evdano.moysklad.mobile.data.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {

    private final static String VERSION = "MoySklad_Android_app_v3.104.1#444";

    private final boolean doAuthorize;
    /**
     * Sent verbatim as the Authorization value and read on every intercept call, so setAuth or
     * setNoAuth take effect from the next request. Null means only the User-Agent is changed.
     */
    private String mAuth;

    public HeadersInterceptor() {
        this(true);
    }

    public HeadersInterceptor(boolean doAuthorize) {
        this.doAuthorize = doAuthorize;
    }

    public void setAuth(String auth) {
        mAuth = auth;
    }

    public void setNoAuth(){
        mAuth = null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request;

        if (mAuth != null) {
            final boolean presentContentType = chain.request().header("Content-Type") != null;
            final Request.Builder builder = chain.request().newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", VERSION);

            // With doAuthorize false, a stored credential is not sent, but the Content-Type
            // default below still applies.
            if (doAuthorize) {
                builder.addHeader("Authorization", mAuth);
            }
            if (!presentContentType) {
                builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
            }
            request = builder.build();
        } else {
            request = chain.request().newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", VERSION)
                    .build();
        }
        return chain.proceed(request);
    }
}
