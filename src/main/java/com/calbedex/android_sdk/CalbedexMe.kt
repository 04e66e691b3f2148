/*
 * Holds the process-wide SDK singleton. init builds it from the application context, saves the API
 * key and account id to private shared preferences, then attaches a templates repository and a
 * playback controller. instance is lateinit, so reading it before init throws. accessToken and
 * accountId read the saved values back from preferences, not from constructor arguments.
 * Background template fetches run on a supervisor scope whose handler discards failures.
 */
package com.calbedex.android_sdk

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.repository.TemplatesRepository
import com.calbedex.android_sdk.shared.CalbedexMeControlsVisibility
import com.calbedex.android_sdk.shared.CalbedexMePlaybackMode
import com.calbedex.android_sdk.ui.theme.CustomFont
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.CalbedexMeStorageController
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CalbedexMe private constructor(context: Context, apiKey: String, accountId: String, internal val env: CalbedexMeEnv) {

    companion object {
        lateinit var instance: CalbedexMe
        fun isInitialized(): Boolean = ::instance.isInitialized

        fun init(
            context: Context,
            apiKey: String,
            accountId: String,
            environment: CalbedexMeEnv = CalbedexMeEnv.EU
        ) {
            // A second init with the same account id returns early, even if apiKey or environment
            // differ. A different account id replaces the instance, and listeners set on the old
            // instance are not copied to the new one.
            if (isInitialized() && instance.accountId == accountId) {
                // already initialized
                return
            }
            instance = CalbedexMe(context.applicationContext, apiKey, accountId, environment)
            // This has to run after the constructor because it needs instance.database. Calling
            // fetchBaseHtmlTemplateIfNeeded before this line would hit the uninitialized lateinit
            // repository.
            instance.templatesRepository = TemplatesRepository(instance.database)
            // Each call reads instance.playbackControllerListener at the moment it runs, so a
            // listener attached later still receives calls. With no listener attached, the calls
            // do nothing.
            instance.playbackController = object : CalbedexMePlaybackController() {
                override fun closePlayback() {
                    instance.playbackControllerListener?.closePlayback()
                }

                override fun pausePlayback(controlsVisibility: CalbedexMeControlsVisibility) {
                    instance.playbackControllerListener?.pausePlayback(controlsVisibility)
                }

                override fun resumePlayback(mode: CalbedexMePlaybackMode) {
                    instance.playbackControllerListener?.resumePlayback(mode)
                }
            }
        }
    }

    var eventListener: CalbedexMeEventListener? = null
    var adEventListener: CalbedexMeAdEventListener? = null
    internal var storiesSliderEventListener: CalbedexMeStoriesSliderEventListener? = null
    internal var playbackControllerListener: CalbedexMePlaybackController? = null
    var supportedFonts: List<CustomFont>? = null
    internal val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("storifyme-settings", Context.MODE_PRIVATE)
    internal val resources: Resources = context.resources
    internal val database: StorifymeDatabase = StorifymeDatabase.getDatabase(context)
    private lateinit var templatesRepository: TemplatesRepository
    lateinit var playbackController: CalbedexMePlaybackController
    internal var customerId: String? = null
    /**
     * SupervisorJob stops one failed template fetch from cancelling fetches launched later.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, _ ->
            // uncaught coroutine exceptions are ignored
        })

    var storyViewBackgroundColor = Color.parseColor("#000000")

    internal val diskCacheDirectory by lazy {
        File(
            context.cacheDir,
            "calbedex_me_image_cache"
        )
    }

    init {
        // These writes back the accountId comparison in init and the accessToken and accountId
        // getters.
        sharedPrefs.edit().putString(Keys.API_KEY, apiKey)
            .putString(Keys.ACCOUNT_ID, accountId).apply()
    }

    fun configureCustomerId(customerId: String) {
        this.customerId = customerId
    }

    /**
     * Stored as a decimal string, so 42 becomes "42", the same value as the String overload would
     * store.
     */
    fun configureCustomerId(customerId: Int) {
        this.customerId = customerId.toString()
    }

    fun disableInitialOnboarding() {
        val storageController = CalbedexMeStorageController.instance
        storageController[Keys.TUTORIAL_PRESENTED] = "presented"
    }

    internal fun fetchBaseHtmlTemplateIfNeeded() {
        coroutineScope.launch {
            templatesRepository.fetchBaseHtmlTemplate()
        }
    }

    /**
     * A missing preference yields an empty string, never null.
     */
    val accessToken get() = this.sharedPrefs.getString(Keys.API_KEY, null) ?: ""
    val accountId get() = this.sharedPrefs.getString(Keys.ACCOUNT_ID, null) ?: ""
    val baseUrl get() = this.env.getBaseUrl()

    /**
     * Does nothing when no stories slider listener is registered.
     */
    fun showNotification(title: String, message: String?, duration: Double) {
        this.storiesSliderEventListener?.showNotification(title, message, duration)
    }
}
