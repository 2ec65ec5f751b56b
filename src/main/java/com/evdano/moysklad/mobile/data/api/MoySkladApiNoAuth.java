/*
 * Retrofit endpoint for registration that posts form fields to the remap/1.2 register path and
 * emits the parsed reply as an RxJava Observable.
 */
package com.evdano.moysklad.mobile.data.api;

import com.evdano.moysklad.mobile.data.api.dto.RegistrationReplyTO;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MoySkladApiNoAuth {

    String REMAP_API = "remap/1.2";

    /**
     * email, source and phone go in the form body; partner goes in the URL query string.
     */
    @FormUrlEncoded
    @POST(MoySkladApiNoAuth.REMAP_API + "/register/")
    Observable<RegistrationReplyTO> register(@Field("email") String email, @Query("partner") String partner, @Field("source") String source, @Field("phone") String phone);
}
