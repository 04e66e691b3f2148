/*
 * Builds the Retrofit GatekeeperApi on an OkHttpClient. The client adds the given OAuth
 * interceptor, can install a certificate from a raw keystore resource, and logs each call at BASIC
 * level through Timber. Gson parses the responses, and the RxJava2 adapter subscribes the calls on
 * the io scheduler.
 */
package com.selvivex.oauth.network

import com.google.gson.Gson
import com.selvivex.oauth.network.interceptor.OAuthInterceptor
import com.selvivex.oauth.util.addCertificateOnPreLollipopDevices
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

object GatekeeperApiService {

    /**
     * Create gatekeeper api service.
     *
     * @param oAuthInterceptor    okhttp3.Interceptor with your interceptors
     * @param store               your keystore with its password you want to use, or null
     *
     * @return gatekeeper api service
     */
    fun createApiServiceWithInterceptor(baseUrl: String, oAuthInterceptor: OAuthInterceptor, store: TrustAnchorStore?): GatekeeperApi {
        return Retrofit.Builder().run {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create(Gson()))
            addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            client(getOkHttpClient(oAuthInterceptor, store))
            build()
        }.create(GatekeeperApi::class.java)
    }

    fun getOkHttpClient(interceptor: OAuthInterceptor?, store: TrustAnchorStore?): OkHttpClient =
            OkHttpClient.Builder().run {
                // The OAuth interceptor is added before the logging one, so OkHttp runs it first,
                // and the log shows requests after it has changed them.
                interceptor?.let(this::addInterceptor)
                // With a null store no keystore is read and the builder keeps its default trust
                // setup.
                store?.let {
                    addCertificateOnPreLollipopDevices(it.resources, it.keystoreRawRes, it.keystorePassword)
                }
                addInterceptor(HttpLoggingInterceptor {
                    Timber.tag("oauth-okhttp").d(it)
                }.apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                })
                build()
            }
}
