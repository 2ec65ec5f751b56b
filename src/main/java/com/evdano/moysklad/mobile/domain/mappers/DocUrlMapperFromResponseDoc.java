/*
 * Maps a published-document response object to its href string, and a null response to null rather
 * than a NullPointerException.
 */
package com.evdano.moysklad.mobile.domain.mappers;

import com.evdano.moysklad.mobile.data.api.dto.ResponsePublishedDocTO;

import io.reactivex.functions.Function;

public class DocUrlMapperFromResponseDoc implements Function<ResponsePublishedDocTO, String> {
    @Override
    public String apply(ResponsePublishedDocTO responsePublishedDocTO) throws Exception {
        if (responsePublishedDocTO == null) {
            return null;
        }

        return responsePublishedDocTO.getHref();
    }
}
