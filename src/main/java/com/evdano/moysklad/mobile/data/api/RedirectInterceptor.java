/*
 * Passes each request down the chain and returns the reply. Only a 303 whose last URL path segment
 * is export is changed: it is rebuilt as a 200 with the same headers, body, message, protocol and
 * request. Every other code is returned untouched.
 */
package com.evdano.moysklad.mobile.data.api;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RedirectInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Response response2 = null;
        switch (response.code()) {
            case 303:
                List<String> segments = response.request().url().encodedPathSegments();
                // Example: a 303 for a path ending in export comes back as 200 with the same body.
                // A 303 for any other path leaves response2 null, so the original 303 is returned
                // as is.
                if ("export".equals(segments.get(segments.size() - 1))) {
                    Response.Builder builder = new Response.Builder();
                    builder.headers(response.headers());
                    builder.code(200);
                    builder.body(response.body());
                    builder.message(response.message());
                    builder.protocol(response.protocol());
                    builder.request(response.request());
                    response2 = builder.build();
                    break;
                } else {
                    response2 = null;
                    break;
                }
        }
        if (response2 != null) {
            response = response2;
        }
        return response;
    }
}
