/*
 * Builds Retrofit proxies for the remote API, caching one authenticated proxy per host and auth
 * pair in the shared `instance`. That proxy is rebuilt whenever the host or auth value changes.
 * Both `host` and `getApiInterface` lock on this object. The host setter must run before
 * `getApiInterface`, because until then `instance` is null and the call throws.
 * `getNoAuthApiInterface` builds a fresh client on each call and reads `currentHost` directly.
 */
package com.evdano.moysklad.mobile.data.api

import com.evdano.moysklad.mobile.domain.serializers.provideGson

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NewRemoteApiManager {

    /**
     * Cache entry; a null `api` means the proxy must be rebuilt for the stored host and auth on
     * next use.
     */
    private data class Instance(
            val host: String,
            val auth: String?,
            val api: NewMoySkladApi?
    )

    private var instance: Instance? = null

    var host: String
        get() = currentHost
        set(host) = synchronized(this) {
            // Keeps any stored auth but drops the cached proxy, since its base URL is fixed at
            // build time; with no entry yet, auth starts as null.
            instance = instance?.copy(host = host, api = null) ?: Instance(host, null, null)
            currentHost = host
        }

    private var currentHost = "https://api.inventory.example/api/"

    /**
     * Both timeouts are in milliseconds, so 60000 is 60 seconds.
     */
    private const val CONNECT_TIMEOUT = 60000L
    private const val READ_TIMEOUT = 60000L

    @Synchronized
    fun getApiInterface(auth: String?): NewMoySkladApi {
        instance = instance?.let {
            // An equal auth reuses the cached proxy; any change, including null versus non-null,
            // clears it so headers are rebuilt.
            val instance = if (it.auth == auth) it else it.copy(auth = auth, api = null)
            instance
        } ?: throw Exception("ApiManager: Host must not be null!")
        return getOrCreateApi()
    }

    fun getNoAuthApiInterface(): MoySkladApiNoAuth {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        val headersInterceptor = HeadersInterceptor()
        headersInterceptor.setNoAuth()
        val client = OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(headersInterceptor)
                .build()
        return buildRetrofit(client, host).create(MoySkladApiNoAuth::class.java)
    }

    private fun getOrCreateApi(): NewMoySkladApi {
        instance?.let {
            // Builds lazily and stores the result, so later calls with the same host and auth
            // return the same proxy.
            val api: NewMoySkladApi = it.api ?: rebuildApi(it.host, it.auth).also { newApi ->
                instance = it.copy(api = newApi)
            }
            return api
        }
        throw Exception("ApiManager: Host must not be null!")
    }

    private fun rebuildApi(host: String, auth: String?): NewMoySkladApi {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val headersInterceptor = HeadersInterceptor()
        headersInterceptor.setAuth(auth)
        val client = OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(RedirectInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(headersInterceptor)
                .build()

        return buildRetrofit(client, host).create(NewMoySkladApi::class.java)
    }

    private fun buildRetrofit(client: OkHttpClient, host: String): Retrofit {
        val gsonConverterFactory = provideGson().let(GsonConverterFactory::create)
        return Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
    }
}
