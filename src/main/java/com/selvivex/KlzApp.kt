/*
 * Application class that starts the app's process-wide services and keeps the comment cookies, the
 * Coral session token and the stored user in line with the current login state. Hilt injects the
 * API clients, repositories, tracker and handlers during super.onCreate(), so onCreate can use
 * them only after that call. Two flows are collected in GlobalScope for the life of the process:
 * topic subscription results go to the tracker, and token refresh errors lead to a logout that
 * clears the user, the SSO token, both cookies and the Coral token. Startup then sets both cookies
 * from the login state and flushes them, fetching a new SSO token in the background when the
 * stored one is missing or invalid.
 */
package com.selvivex

import android.content.res.Resources
import android.webkit.CookieManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import at.florianschuster.control.bind
import app.json.CoralSession
import com.valtalia.enews.application.CCIApplication
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.smartadserver.android.library.util.SASConfiguration
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.remote.KLZCoralApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.refresh.AppLifecycleObserver
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.extensionfunctions.hasInvalidToken
import com.selvivex.util.logging.CrashlyticsTree
import com.selvivex.util.services.InterstitialServiceHandler
import dagger.hilt.android.HiltAndroidApp
import de.daltalix.lib.IOLSession
import de.daltalix.lib.IOLSessionPrivacySetting
import de.daltalix.lib.IOLSessionType
import io.piano.android.id.PianoId
import io.piano.android.id.google.GoogleOAuthProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sdk.SdkSetup
import startup.Initializer
import timber.log.Timber

@HiltAndroidApp
class KlzApp : Hilt_KlzApp() {

    /**
     * Plants a second Timber tree next to the filtering one from onCreate; Timber sends every log
     * call to each planted tree.
     */
    private fun setupFabric() {
        Timber.plant(CrashlyticsTree())
    }

    @Inject
    lateinit var klzApi: KLZCoralApi

    @Inject
    lateinit var pianoAbohubApi: PianoAbohubApi

    @Inject
    lateinit var prefRepo: PrefRepo

    @Inject
    lateinit var prefDataRepo: PrefDataRepo

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var elroNexManager: ElroNexManager

    @Inject
    lateinit var interstitialServiceHandler: InterstitialServiceHandler

    companion object {
        /**
         * Assigned in onCreate; reading instance or res before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: KlzApp
            private set

        val res: Resources
            get() = instance.resources
    }

    override fun onCreate() {
        // Must stay first, because Hilt fills the lateinit fields here and they are unset until
        // this returns.
        super.onCreate()
        GDPRManager.initialize(this)
        // Example: "STIBO_DX_LOG load a.pdf" is recorded as an exception, while "STIBO_DX_LOG load
        // a.pdf?x=1" is dropped because it does not end with ".pdf".
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // only STIBO_DX_LOG messages about pdf files are reported
                if (!message.contains("STIBO_DX_LOG")) {
                    return
                }
                if (!message.endsWith(".pdf")) {
                    return
                }

                Firebase.crashlytics
                    .recordException(Exception(message))
            }
        })
        PianoId.init(applicationContext, "https://buy.piano.io", "YOUR_PIANO_AID")
            .with(GoogleOAuthProvider())

        instance = this

        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The anonymous subclass only provides the interstitial handler through
        // setupServiceHandlers, and init receives this application.
        object : CCIApplication() {
            override fun setupServiceHandlers() {
                addService(interstitialServiceHandler)
            }
        }.init(this)


        // Runs in GlobalScope, so it is never cancelled and forwards each subscription result for
        // the whole process lifetime.
        elroNexManager.eventObservable
            .filterIsInstance<ElroNexManager.ElroNexEvent.TopicSubscriptionResult>()
            .onEach { tracker.trackPushChannels(it.subscribedTopics) }
            .launchIn(GlobalScope)

        // on a token refresh error the user is logged out and all session data is cleared
        pianoAbohubApi.observeTokenRefreshEvents()
            .filter { it is PianoAbohubApi.TokenRefreshEvent.Error }
            .flatMapLatest {
                // If logout succeeds, Unit is emitted at once; if it throws, the error is logged,
                // forceLogout runs and a toast is shown. In both cases one Unit reaches bind, so
                // the cleanup below always runs. flatMapLatest cancels an unfinished logout when a
                // newer error arrives.
                flow {
                    val error = runCatching { pianoAbohubApi.logout() }
                        .exceptionOrNull()
                        ?: return@flow emit(Unit)

                    Timber.e(error)
                    pianoAbohubApi.forceLogout()
                    // Toast needs a Looper thread, so it is switched to Main for this call only.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(applicationContext, "Logout forced", Toast.LENGTH_LONG)
                            .show()
                    }
                    emit(Unit)
                }
            }
            .catch { Timber.e(it) }
            .bind {
                // Clears the local session state so that later checks of isUserLoggedIn-dependent
                // data find no user or SSO token.
                CoralSession.shared.instance().setAccessToken("")
                userRepo.user = null
                userRepo.ssoToken = null
                // Empty cookie values replace the stored tokens for both comment routes.
                CookieManager.getInstance().apply {
                    setCookie(
                        "https://www.newspaper.example/app-routes/comment-stream/",
                        "coral-token="
                    )
                    setCookie(
                        "https://www.newspaper.example/app-routes/activate-comments",
                        "user-token="
                    )
                    // Writes the cleared cookies to persistent storage so they do not come back
                    // after a process restart.
                    flush()
                }
                // False marks this logout as automatic rather than started by the user.
                tracker.trackLogout(isButtonLogout = false)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.automatic_logout_info),
                    Toast.LENGTH_LONG
                ).show()
            }
            .launchIn(GlobalScope)

        setupFabric()

        setupOewa()
        SASConfiguration.getSharedInstance().configure(this, 53623, "https://smart.publisher.example")

        Initializer.initialize(this)
        /*
        if the user is logged in and the coral token is missing or invalid, a new one is fetched
        and set as cookie; otherwise the stored token is set as cookie
        */
        val cookieManager = CookieManager.getInstance()
        // Example: logged in with a null ssoToken takes the fetch branch; logged in with a valid
        // token takes the else branch and sets the stored token; logged out also takes the else
        // branch.
        if (pianoAbohubApi.isUserLoggedIn() && (userRepo.ssoToken == null || userRepo.ssoToken?.let {
                it.hasInvalidToken()
            } == true)
        ) { //coralTalk token is null OR invalid
            // Not awaited, so the cookie is set after onCreate goes on, and the flush below may
            // happen before it.
            GlobalScope.launch {
                runCatching {
                    klzApi.getSSOTokenSus()
                }.onSuccess {
                    userRepo.ssoToken = it
                    cookieManager.setCookie(
                        "https://www.newspaper.example/app-routes/comment-stream/",
                        "coral-token=${userRepo.ssoToken}"
                    )
                }.onFailure {
                    Timber.d("Warning: Error retrieving coraltalk token: User is not logged in to coraltalk")
                    Timber.d(it)
                }
            }
        } else {
            // A null ssoToken gives the cookie "coral-token=" with an empty value.
            cookieManager.setCookie(
                "https://www.newspaper.example/app-routes/comment-stream/",
                "coral-token=${userRepo.ssoToken ?: ""}"
            )
        }


        // The access token is sent only when the user is logged in; otherwise the cookie is
        // emptied.
        if (pianoAbohubApi.isUserLoggedIn() && pianoAbohubApi.accessToken != null) {
            cookieManager.setCookie(
                "https://www.newspaper.example/app-routes/activate-comments",
                "user-token=${pianoAbohubApi.accessToken}"
            )
        } else {
            cookieManager.setCookie(
                "https://www.newspaper.example/app-routes/activate-comments",
                "user-token="
            )
        }

        // Persists the cookies set synchronously above.
        cookieManager.flush()

        SdkSetup.init(
            this,
            "YOUR_SITE_ID",
            "YOUR_PIANO_AID",
            CoralSession.Endpoints(
                "https://buy.piano.io",
                "https://api.piano.io/"
            )
        )

        // Keeps the Coral session token equal to the current access token, or empty when logged
        // out.
        when {
            pianoAbohubApi.isUserLoggedIn() -> CoralSession.shared.instance()
                .setAccessToken(pianoAbohubApi.accessToken)
            else -> CoralSession.shared.instance().setAccessToken("")
        }
    }

    private fun setupOewa() {
        // Starts the OEWA session with the offer identifier from string resources and the LIN
        // privacy setting.
        IOLSession.getSessionForType(IOLSessionType.OEWA).initIOLSession(
            this,
            getString(R.string.angebotskennung),
            false,
            IOLSessionPrivacySetting.LIN
        )
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Matches TRIM_MEMORY_RUNNING_LOW and every higher trim level; it is only logged, and
        // nothing is released here.
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            Timber.i("onTrimMemory with level >= TRIM_MEMORY_RUNNING_LOW")
        }

    }
}
