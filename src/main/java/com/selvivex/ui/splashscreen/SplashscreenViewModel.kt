/*
 * Runs the splash screen's startup sequence. Each entry point (plain start, deep link or push)
 * stores its input and starts a version check. Either outcome of that check runs the push channel
 * migration, then an access refresh for logged-in users, then onSetupFinished, which picks the
 * next screen. Push extras win over a link URI, and the first app start goes straight to the main
 * screen. Any other start shows a start poster with a countdown that the user can tap, swipe away
 * or let run out. startMain is the shared exit to the main screen and does nothing while an in-app
 * message is flagged active.
 */
package com.selvivex.ui.splashscreen

import com.selvivex.BR
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.local.Push
import com.selvivex.data.model.local.article.ArticleType
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.data.model.local.push.PushChannel
import com.selvivex.data.model.remote.startposter.StartPosterResponse
import com.selvivex.data.model.remote.type.ContentType
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.scope.PerActivity
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.article.ArticleActivity
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.migration.SPManager
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager
import com.selvivex.ui.tracking.BannerAction
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import me.everything.android.ui.overscroll.IOverScrollDecor

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * One compositeDisposable holds the poster request, the countdown and the access chain, so
 * clearing it in posterDismissed or onStartPosterClick cancels anything still running.
 */
@PerActivity
class SplashscreenViewModel(
    private val versionChecker: VersionChecker,
    private val navigator: Navigator,
    private val prefRepo: PrefRepo,
    private val userRepo: UserRepo,
    private val shorelineApi: ShorelineApi,
    private val klzPurchaseManager: KlzPurchaseManager,
    private val pushChannelManager: PushChannelManager,
    private val regionProvider: RegionProvider,
    private val pianoAbohubApi: PianoAbohubApi
) : RxBaseViewModel<SplashscreenMvvm.View>(),
    SplashscreenMvvm.ViewModel,
    VersionChecker.VersionCheckerCallback {

    /**
     * Holds a placeholder until showStartPoster stores the fetched response, and click and
     * tracking calls read its item.
     */
    override var startPoster by NotifyPropertyChangedDelegate(StartPosterResponse("", ContentItem()), BR.startPoster)

    override var startPosterVisibility by NotifyPropertyChangedDelegate(false, BR.startPosterVisibility)

    /**
     * Starts at 500 to match the 500 countdown ticks, so the last tick sets it to 1.
     */
    override var progress by NotifyPropertyChangedDelegate(500, BR.progress)

    private var data: Uri? = null
    /**
     * False while the poster is dragged (non-zero overscroll offset), so a drag is not taken as a
     * tap.
     */
    private var isStartPosterClickable = true
    /**
     * While true, startMain neither opens the main screen nor finishes activities.
     */
    private var inAppMessageActive = false

    private var extras: Bundle? = null

    /**
     * Switching the flag off makes this startMain call perform the navigation that was held back;
     * switching it on makes the call do nothing.
     */
    override fun setInAppMessageActive(activate: Boolean) {
        inAppMessageActive = activate
        startMain()
    }

    /**
     * The URI is stored before the check because onSetupFinished reads it only after the whole
     * setup chain.
     */
    override fun loadFromUrl(data: Uri) {
        this.data = data
        versionChecker.checkVersion(this, compositeDisposable)
    }

    override fun loadFromPush(extras: Bundle) {
        this.extras = extras
        // Picks the tracking label from the extras, e.g. channelPath "x" with id 5 gives
        // "content::push::x::5::click".
        if (extras.containsKey("id") && extras.containsKey("channelPath")) {
            tracker.trackClick("content::push::${extras["channelPath"]}::${extras["id"]}::click")
        } else if (extras.containsKey("url")) {
            tracker.trackClick("content::push::freehtml::${extras["url"]}::click")
        } else {
            tracker.trackClick("content::push::none::click")
        }

        versionChecker.checkVersion(this, compositeDisposable)
    }

    override fun load() {
        // Only this entry point increments the start counter, so the comparison with 1 in
        // onSetupFinished counts plain starts only.
        prefRepo.increaseAppStarts()
        versionChecker.checkVersion(this, compositeDisposable)
    }

    private fun loadStartPoster() {
        // Requests the poster for the selected region's ressortName, or null when no region is
        // selected, and any failure, including the 10 s timeout, falls back to startMain.
        compositeDisposable += shorelineApi.getStartPoster(regionProvider.getSelectedRegion()?.ressortName)
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(10L, TimeUnit.SECONDS)
            .subscribe(::showStartPoster, {
                startMain()
                Timber.e(it, "ENDPOINT: https://api.example/api/v1/startposter")
            })
    }

    private fun showStartPoster(response: StartPosterResponse) {
        startPoster = response
        startPosterVisibility = true
        tracker.trackStartBanner(BannerAction.IMPRESSION, startPoster.item)

        // counts the progress down from 500 every 10 ms after a 2 s delay
        compositeDisposable += Observable
            .interval(2000, 10, TimeUnit.MILLISECONDS)
            .take(500)
            .map { progress = 500 - it.toInt() }
            .toList()
            .flatMapCompletable { Completable.complete() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The 500th tick arrives about 2000 + 499 × 10 = 6990 ms after subscription, and
                // the poster is then dismissed as a non-user action.
                posterDismissed(false)
            }, {
                // A failed countdown still leaves the splash screen for the main screen.
                startMain()
            })
    }

    private fun posterDismissed(userInteraction: Boolean) {
        // Swipe offsets keep arriving and the countdown can also finish, so only the first
        // dismissal navigates.
        if (!startPosterVisibility) {
            return // already dismissed
        }
        if (userInteraction) {
            tracker.trackClick("features::aufmacher::überspringen")
            tracker.trackStartBanner(BannerAction.SWIPE, startPoster.item)
        }

        startMain()
        startPosterVisibility = false
        // Clearing stops the countdown, so it cannot call posterDismissed again after a swipe.
        compositeDisposable.clear()
    }

    private fun handleUrl() {
        startMain()
        // The auth screen is opened with the URI as text after the main screen is requested.
        navigator.startActivity(AuthActivity.newInstance(data.toString()))
    }

    private fun checkUserAccess() {
        // Logged in: the chain fetches and stores the user, then refreshes access, which yields
        // whether the user has a subscription. Every error is logged and still reaches
        // onSetupFinished, so startup continues after network failures.
        if (pianoAbohubApi.isUserLoggedIn()) {
            compositeDisposable += shorelineApi.getUserData()
                .doOnError { Timber.e(Exception("https://api.example/api/v2/user", it)) }
                .flatMapCompletable {
                    Completable.fromAction { userRepo.setUser(it) }
                }
                .andThen(pianoAbohubApi.updateAccessData("SMARTPHONEAPP"))
                .doOnError { Timber.e(Exception("updateAccessData (1)", it)) }
                .flatMapCompletable { hasAbo ->
                    if (!hasAbo && userRepo.getUser()?.confirmed == true) {
                        // Only confirmed users without access get the store purchase check,
                        // followed by a second access refresh.
                        klzPurchaseManager
                            .checkSubscriptionsAndUpdateIfNecessary(navigator.getActivity())
                            .doOnError { Timber.e(it, "checkSubscriptionsAndUpdateIfNecessary") }
                            .flatMapCompletable {
                                // Only completion of the second refresh matters, so its result is
                                // dropped.
                                pianoAbohubApi.updateAccessData("SMARTPHONEAPP").ignoreElement()
                                    .doOnError { error -> Timber.e(error, "updateAccessData (2)") }
                            }
                    } else {
                        Completable.complete()
                    }
                }
                .subscribe(::onSetupFinished) {
                    Timber.e(it)
                    onSetupFinished()
                }
        } else {
            onSetupFinished()
        }
    }

    private fun onSetupFinished() {
        tracker.trackUser()

        when {
            // A push start reads the Push stored under "notification" and routes by its type, id
            // and url.
            extras != null -> {
                val push = extras!!["notification"] as Push
                startViewBasedOnType(
                    push.type,
                    push.id,
                    push.url
                )
            }
            data != null -> handleUrl()
            // The first plain start skips the poster.
            prefRepo.getAppStarts() == 1 -> startMain()
            else -> loadStartPoster()
        }
    }

    private fun startViewBasedOnType(type: Int, id: Long?, url: String?) {
        // Every branch finishes the splash activity. Article-like types open the article screen
        // only when an id exists, and FREEHTML opens the url in a custom tab or web view. All
        // other cases open the main screen.
        when (ArticleType.getForId(type)) {
            ArticleType.FREEHTML -> if (url != null) {
                navigator.launchChromeCustomTabOrWebView(url)
                navigator.finishActivity()
            } else {
                navigator.startActivity(MainActivity::class.java)
                navigator.finishActivity()
            }
            ArticleType.ARTICLE,
            ArticleType.GALLERY,
            ArticleType.VIDEO,
            ArticleType.TEASER,
            ArticleType.DOSSIER -> {
                if (id != null) {
                    val bundle = Bundle().apply {
                        putLong("EXTRA_ARTICLE_ID", id)
                        putBoolean("EXTRA_PUSH", true)
                    }
                    navigator.startActivity(ArticleActivity::class.java, bundle)
                } else {
                    navigator.startActivity(MainActivity::class.java)
                }
                navigator.finishActivity()
            }
            else -> {
                navigator.startActivity(MainActivity::class.java)
                navigator.finishActivity()
            }
        }
    }

    /**
     * Passes a null url, so a FREEHTML type ends on the main screen.
     */
    private fun onTypeLoaded(type: ContentType) {
        startViewBasedOnType(
            type.type,
            type.id,
            null
        )
    }

    /**
     * Logs the error and falls back to the main screen.
     */
    private fun onTypeLoadError(throwable: Throwable) {
        Timber.e(throwable)
        startMain()
    }

    /**
     * finishAffinity also closes the other activities of this task below the splash screen.
     */
    private fun startMain() {
        if (!inAppMessageActive) {
            navigator.startActivity(MainActivity::class.java)
            navigator.finishAffinity()
        }
    }

    /**
     * A tap opens the poster item in the article screen. Clearing the disposables stops the
     * countdown, so it cannot dismiss the poster and start main later.
     */
    override fun onStartPosterClick(view: View) {
        if (isStartPosterClickable) {
            tracker.trackView(startPoster.item)
            tracker.trackStartBanner(BannerAction.CLICK, startPoster.item)
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_SINGLE_ARTICLE", startPoster.item)
            navigator.startActivity(ArticleActivity::class.java, bundle)
            navigator.finishActivity()
            compositeDisposable.clear()
        }
    }

    override fun onOverScrollUpdate(view: IOverScrollDecor?, state: Int, offset: Float) {
        isStartPosterClickable = offset == 0f
        val decorView = view?.getView()

        decorView?.let {
            // Alpha fades linearly over a third of the view height. For a height of 900, max is
            // 300, and an offset of -150 gives alpha 0.5.
            val max = it.height / 3
            val currentOffset = Math.abs(offset)
            it.alpha = (max - currentOffset) / max

            // Dismisses past a fifth of the height (180 for 900), when alpha has fallen to 0.4.
            if (currentOffset > it.height / 5) {
                posterDismissed(true)
            }
        }
    }

    /**
     * Moves the stored legacy push channel subscriptions over, removes the old migration data
     * and then checks the user's access.
     */
    private fun startPushChannelMigrationAndRemoveMigrationData() {
        // Runs after every version check. Each legacy channel is unsubscribed and then
        // resubscribed only for smartphone subscribers. With no stored channels, the method only
        // clears legacy data and sets the flag.
        SPManager.loadPushChannels(navigator.getActivity())?.pushChannels?.let {
            it.entries.forEach { channelsMap ->
                val pushChannel = PushChannel(channelsMap.key, "", PushChannel.TYPE_OVERALL)
                pushChannelManager.unsubscribeFromTopic(pushChannel)

                if (pianoAbohubApi.hasUserSmartphoneAbo) {
                    pushChannelManager.subscribeToPushTopic(pushChannel)
                }
            }
        }
        SPManager.removeAll(navigator.getActivity())
        prefRepo.setMigrationDone()

        checkUserAccess()
    }

    /**
     * Success and failure continue the same way, so a failed version check never blocks startup.
     */
    override fun onVersionCheckSuccess() {
        startPushChannelMigrationAndRemoveMigrationData()
    }

    /**
     * The error is neither logged nor shown, and startup continues as on success.
     */
    override fun onVersionCheckError(throwable: Throwable) {
        startPushChannelMigrationAndRemoveMigrationData()
    }
}
