/*
 * Turns a Retrofit Result into a Completable, throwing instead of emitting errors.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import io.reactivex.Completable
import io.reactivex.functions.Function
import java.net.NoRouteToHostException
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result

class ApiResponseToCompletableMapper : Function<Result<String>, Completable> {

    override fun apply(result: Result<String>): Completable {
        val nullableCompletable = result.response()?.let { response ->
            if (!response.isSuccessful && response.errorBody() != null) {
                throw HttpException(response)
            }

            Completable.complete()
        }

        // A null response means the Result holds only an error, whose message is rethrown as
        // NoRouteToHostException.
        return nullableCompletable
            ?: throw NoRouteToHostException(result.error()?.message)
    }

}
