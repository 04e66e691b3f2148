/*
 * Builds the shared networking pieces: one Gson with the app's custom type adapters, one base
 * OkHttpClient, and Retrofit services for PatronApi and FirstIDApi derived from them. As an object
 * module, its providers need no module instance, and all four are @Singleton. Each service clones
 * the base client with newBuilder, adds its own timeouts and shares the base connection pool. Only
 * PatronApi adds the subscription token interceptor.
 */
package com.selvivex.injection.module

import android.content.Context
import calladapter.NetworkCallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selvivex.data.model.local.article.Content
import com.selvivex.data.model.remote.patron.ArticleElementDto
import com.selvivex.data.model.remote.patron.ArticleElementSerializer
import com.selvivex.data.remote.FirstIDApi
import com.selvivex.data.remote.PatronApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.util.DnsSelector
import com.selvivex.util.deserializer.CustomArticleDeserializer
import com.selvivex.util.deserializer.ZonedDateTimeAdapter
import com.selvivex.util.network.OfflineCheckInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object NetModule {

    @Singleton
    @Provides
    internal fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Content::class.java, CustomArticleDeserializer())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter())
        .registerTypeAdapter(ArticleElementDto::class.java, ArticleElementSerializer())
        .create()

    @Singleton
    @Provides
    internal fun provideOkHttpClient(interceptor: OfflineCheckInterceptor, context: Context): OkHttpClient {
        // The base client keeps OkHttp's default timeouts. DnsSelector resolves every host, and
        // the offline check carries over into each client derived with newBuilder.
        return OkHttpClient.Builder()
            .dns(DnsSelector())
            .addInterceptor(interceptor)
            .build()
    }

    @Singleton
    @Provides
    internal fun providePatronApi(gson: Gson, okHttpClient: OkHttpClient, pianoAbohubApi: PianoAbohubApi): PatronApi {
        val builder = okHttpClient.newBuilder()
        builder.addInterceptor(pianoAbohubApi.tokenInterceptor)
        // 25 seconds replaces OkHttp's 10-second default for connect and read. callTimeout, unset
        // by default, caps the whole call, including redirects and retries.
        builder.connectTimeout(25, TimeUnit.SECONDS)
        builder.callTimeout(25, TimeUnit.SECONDS)
        builder.readTimeout(25, TimeUnit.SECONDS)
        return Retrofit.Builder()
            .baseUrl("https://patron.newsapp.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(NetworkCallAdapterFactory.create())
            .client(builder.build())
            .build()
            .create(PatronApi::class.java).let(NetworkCallAdapterFactory::unboxingResults)
    }

    @Singleton
    @Provides
    internal fun provideFirstIDApi(gson: Gson, okHttpClient: OkHttpClient): FirstIDApi {
        // No token interceptor: requests to this API carry only what the base client adds.
        val builder = okHttpClient.newBuilder()
        builder.connectTimeout(25, TimeUnit.SECONDS)
        builder.callTimeout(25, TimeUnit.SECONDS)
        builder.readTimeout(25, TimeUnit.SECONDS)
        return Retrofit.Builder()
            .baseUrl("https://api.prod.first-id.fr/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(NetworkCallAdapterFactory.create())
            .client(builder.build())
            .build()
            .create(FirstIDApi::class.java).let(NetworkCallAdapterFactory::unboxingResults)
    }
}
