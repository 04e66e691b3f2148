/*
 * Builds Retrofit clients for the AboHub and Piano APIs from the setup's base URLs. Both clients
 * share the one Gson instance and the Piano token interceptor. Each getter call builds a new
 * OkHttpClient and Retrofit instance, so callers should keep the returned API rather than call the
 * getter per request.
 */
package com.selvivex.pianoabohublibandroid.remote

import com.google.gson.Gson
import com.selvivex.pianoabohublibandroid.interceptor.PianoTokenInterceptor
import com.selvivex.pianoabohublibandroid.model.setup.PianoAboHubSetup
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiProviderImpl(
        private val setup: PianoAboHubSetup,
        private val pianoTokenInterceptor: PianoTokenInterceptor,
        private val gson: Gson
) :
        ApiProvider {

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so aboHubBaseUrl must end
     * with one. Relative paths such as client/epaper-key resolve against it.
     */
    override fun getAbohubApi(): AbohubApi =
            Retrofit.Builder()
                    .baseUrl(setup.aboHubBaseUrl)
                    .client(
                            OkHttpClient.Builder()
                                    .addPianoTokenInterceptor()
                                    .addLoggingInterceptor()
                                    .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(AbohubApi::class.java)

    /**
     * Built the same way as getAbohubApi, but against pianoBaseUrl.
     */
    override fun getPianoApi(): PianoApi =
            Retrofit.Builder()
                    .baseUrl(setup.pianoBaseUrl)
                    .client(
                            OkHttpClient.Builder()
                                    .addPianoTokenInterceptor()
                                    .addLoggingInterceptor()
                                    .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(PianoApi::class.java)

    private fun OkHttpClient.Builder.addLoggingInterceptor(): OkHttpClient.Builder {
        return this
    }

    /**
     * Registers the shared token interceptor, so every request from either client passes through
     * it.
     */
    private fun OkHttpClient.Builder.addPianoTokenInterceptor(): OkHttpClient.Builder {
        addInterceptor(pianoTokenInterceptor)
        build()
        return this
    }
}
