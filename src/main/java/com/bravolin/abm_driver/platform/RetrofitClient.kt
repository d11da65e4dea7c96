/*
 * Builds one shared Retrofit instance when the object is first used and creates service
 * implementations from it.
 */
package com.bravolin.abm_driver.platform

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private val client: OkHttpClient =
            OkHttpClient.Builder()
                    .build()

    /**
     * The base URL is read once at initialization, so later property changes are ignored.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(Environment.API_BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()

    fun <T> buildService(service: Class<T>): T {
        return retrofit.create(service)
    }

}
