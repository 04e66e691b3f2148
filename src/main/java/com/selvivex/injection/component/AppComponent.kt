/*
 * Lists the application-wide dependencies: local repositories, data providers, the HTTP client and
 * remote API, JSON handling, tracking, refresh and lifecycle helpers, leak watching, and the app's
 * Resources and Context. Apart from the single inject overload for KlzApp, every member is a
 * no-argument accessor. No return type appears twice, so each type is reachable through exactly
 * one method. Accessor names do not always echo their types, so trace uses by return type.
 */
package com.selvivex.injection.component

import android.content.Context
import android.content.res.Resources

import com.selvivex.KlzApp
import com.selvivex.data.local.CommentVoteRepo
import com.selvivex.data.local.ContentItemRepo
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.local.InterestsRepo
import com.selvivex.data.local.MoreRepo
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.PushChannelsRepo
import com.selvivex.data.local.RegionRepo
import com.selvivex.data.local.RessortRepo
import com.selvivex.data.local.StatusRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.local.WeatherLocationRepo
import com.selvivex.data.provider.ArticleProvider
import com.selvivex.data.provider.GalleryProvider
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.MoreProvider
import com.selvivex.data.provider.PushChannelsProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.RessortProvider
import com.selvivex.data.provider.StatusProvider
import com.selvivex.data.provider.VideoProvider
import com.selvivex.data.provider.WeatherProvider
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.qualifier.ApplicationContext
import com.selvivex.injection.scope.PerApplication
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.refresh.AppLifecycleObserver
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.article.diashow.GalleryManager
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager
import com.selvivex.ui.tracking.Tracker

import com.google.gson.Gson

import io.realm.Realm

import leakcanary.ObjectWatcher

import okhttp3.OkHttpClient

/**
 * Application-scoped component; ActivityComponent extends it.
 * Exposes the application-wide dependencies to the components built on it.
 */
@PerApplication
interface AppComponent {

    /**
     * This is the only Context in this interface. On an ActivityComponent it sits beside
     * activityContext() and is separated from it only by this qualifier.
     */
    @ApplicationContext
    fun context(): Context

    fun gson(): Gson

    fun prefRepo(): PrefRepo

    fun userRepo(): UserRepo

    fun articleProvider(): ArticleProvider

    fun articleApi(): ShorelineApi

    /**
     * A Realm instance may only be used on the thread that opened it, so callers must not hand the
     * returned instance to other threads.
     */
    fun realm(): Realm

    fun tracker(): Tracker

    fun galleryProvider(): GalleryProvider

    fun regionRepo(): RegionRepo

    fun contentItemRepo(): ContentItemRepo

    fun ressortRepo(): RessortRepo

    fun interestsRepo(): InterestsRepo

    fun weatherLocationsRepo(): WeatherLocationRepo

    /**
     * This accessor returns WeatherProvider, the only weather provider type here, and it sits
     * beside the WeatherLocationRepo accessor.
     */
    fun weatherLocationsProvider(): WeatherProvider

    fun regionProvider(): RegionProvider

    fun ressortProvider(): RessortProvider

    fun interestProvider(): InterestProvider

    fun statusRepo(): StatusRepo

    fun statusProvider(): StatusProvider

    fun galleryManager(): GalleryManager

    fun videoProvider(): VideoProvider

    fun pushChannelsRepo(): PushChannelsRepo

    fun moreRepo(): MoreRepo

    fun res(): Resources

    fun pushChannelsProvider(): PushChannelsProvider

    fun moreProvider(): MoreProvider

    fun pushChannelManager(): PushChannelManager

    /**
     * This is the sole HoroscopeRepo accessor. Its name does not echo the type the way the other
     * repo accessors do, so search by HoroscopeRepo when tracing uses.
     */
    fun dbRepo(): HoroscopeRepo

    fun refreshManager(): RefreshManager

    fun okHttpClient(): OkHttpClient

    /**
     * This accessor returns a CommentVoteRepo, the only comment-related type in this interface.
     */
    fun commentVoteRepoProvider(): CommentVoteRepo

    /**
     * LeakCanary's ObjectWatcher tracks objects that are expected to become unreachable and
     * reports those that stay retained.
     */
    fun objectWatcher(): ObjectWatcher

    /**
     * This is the only member here that takes an argument. The application object must be passed
     * as KlzApp to match it.
     */
    fun inject(app: KlzApp)

    fun pianoAbohubApi(): PianoAbohubApi

    fun targetStringFormatter(): TargetStringFormatter

    fun appLifecycleObserver(): AppLifecycleObserver
}
