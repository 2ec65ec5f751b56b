/*
 * Reads the Location header from a successful Retrofit Result; a null Result yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers;

import io.reactivex.functions.Function;

import retrofit2.adapter.rxjava2.Result;

public class DocUrlMapper implements Function<Result<String>, String> {
    @Override
    public String apply(Result<String> responsePublishedDocTO) throws Exception {
        if (responsePublishedDocTO == null) {
            return null;
        }

        if (responsePublishedDocTO.isError()) {
            Throwable error = responsePublishedDocTO.error();
            // An Exception is rethrown unchanged; any other Throwable, such as an Error, is
            // wrapped, since apply may only throw Exception.
            if (error instanceof Exception) {
                throw (Exception) error;
            }
            throw new Exception(error);
        }

        return responsePublishedDocTO.response().headers().get("Location");
    }
}
