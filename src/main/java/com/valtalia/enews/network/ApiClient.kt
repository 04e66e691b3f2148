/*
 * Lazily creates one Retrofit instance, stores it in the object and returns that same instance
 * from every later getClient call. Gson converts the JSON bodies, and every request and response
 * is logged in full.
 */
package com.valtalia.enews.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private var retrofit: Retrofit? = null

    fun getClient(): Retrofit? {
        if (retrofit == null) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY

            // Limits the client to HTTP/1.1 and allows at most 30 seconds each to connect and to
            // read.
            val okhttpClient = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .protocols(listOf(Protocol.HTTP_1_1))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()

            retrofit = Retrofit.Builder()
                .baseUrl("https://search-qa.example/solr/articles/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpClient)
                .build()
        }
        return retrofit
    }
}
