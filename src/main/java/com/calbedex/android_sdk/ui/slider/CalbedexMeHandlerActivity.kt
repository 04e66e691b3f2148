/*
 * Shows a single story, chosen by the "handle" extra of its intent, in a web view and connects
 * that page to the SDK. onCreate closes at once without an initialized SDK; otherwise it builds
 * the repository and web view client, registers a playback controller on the shared CalbedexMe
 * instance, and loads a URL assembled from the intent extras. The page calls back through the
 * JavaScript interface to record seen and presented stories, report slide positions and leave the
 * screen. Lifecycle callbacks pause and resume playback through page scripts, and the stored
 * handle checksum links URL building to slide reports.
 */
package com.calbedex.android_sdk.ui.slider

import android.accessibilityservice.AccessibilityServiceInfo
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMePlaybackController
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.repository.StoriesRepository
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.shared.CalbedexMeControlsVisibility
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMePlaybackMode
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.ui.BaseActivity
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.ui.view.CustomWebViewClient
import com.calbedex.android_sdk.ui.view.StorifymeWebView
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import com.calbedex.android_sdk.util.CalbedexMeStorageController
import com.calbedex.android_sdk.util.Util
import java.nio.charset.Charset
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

internal class CalbedexMeHandlerActivity : BaseActivity() {

    companion object {
        /**
         * Used both as the touch recognizer's index and as the widget id of stories reported as
         * finished.
         */
        const val defaultId = 0
    }

    private lateinit var webView: StorifymeWebView
    private lateinit var accessibilityManager: AccessibilityManager


    /**
     * Null until a handle has been loaded; replaced on every new intent, and slide reports are
     * dropped while it is null.
     */
    private var storyHandleChecksum: Long? = null

    private lateinit var imageView: ImageView
    private lateinit var customWebViewClient: CustomWebViewClient

    private lateinit var storiesRepository: StoriesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything below reads CalbedexMe.instance, so the activity closes before touching it
        // when the SDK is not initialized.
        if (!CalbedexMe.isInitialized()) {
            closeActivity()
            return
        }

        window.decorView.setBackgroundColor(CalbedexMe.instance.storyViewBackgroundColor)
        setContentView(R.layout.activity_handler)

        imageView = findViewById(R.id.imageView)
        accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager


        storiesRepository = StoriesRepository(
            null,
            database = CalbedexMe.instance.database
        )

        // When the client invokes this callback, the placeholder image fades over 500 ms and is
        // then set to GONE so it stops taking layout space.
        customWebViewClient =
            CustomWebViewClient(this, CalbedexMeURLPresentationBehaviour.EXTERNAL_BROWSER) {
                imageView.animate().setDuration(500).alpha(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            imageView.visibility = View.GONE
                        }
                    })
            }

        // Registered on the shared SDK instance, so the host app's pause, resume and close calls
        // reach this screen until onDestroy clears it; HIDDEN maps to hideControls and
        // FROM_BEGINNING to showControls.
        CalbedexMe.instance.playbackControllerListener =
            object : CalbedexMePlaybackController() {
                override fun pausePlayback(
                    controlsVisibility: CalbedexMeControlsVisibility
                ) {
                    pauseStory(hideControls = controlsVisibility == CalbedexMeControlsVisibility.HIDDEN)
                }

                override fun resumePlayback(mode: CalbedexMePlaybackMode) {
                    resumeStory(showControls = mode == CalbedexMePlaybackMode.FROM_BEGINNING)
                }

                override fun closePlayback() {
                    closeActivity()
                }
            }

        webView = findViewById(R.id.webView)
        webView.setBackgroundColor(CalbedexMe.instance.storyViewBackgroundColor)
        webView.setWebViewClient(customWebViewClient)

        // The interface is added before any URL is loaded, so the page can call it from its first
        // script.
        webView.addJsInterface(storifymeJavaScriptInterface)

        loadStoryFromIntent(intent)
    }

    override fun onDestroy() {
        // onCreate can return before webView is assigned, so release is guarded.
        if (::webView.isInitialized) {
            webView.release()
        }
        if (CalbedexMe.isInitialized()) {
            CalbedexMe.instance.playbackControllerListener = null
        }
        super.onDestroy()
    }

    private fun loadStoryFromIntent(intent: Intent?) {
        // Without extras or a "handle" string nothing is loaded and the web view stays empty.
        intent?.extras?.let { args ->
            args.getString("handle")?.let { handle ->
                val accountId = CalbedexMe.instance.accountId
                val baseUrl = CalbedexMe.instance.baseUrl
                // CRC-32 of the handle (without the final inversion), used as the story id
                val table = (0..255).map { i ->
                    (0..7).fold(i) { c, _ ->
                        when {
                            c and 1 == 1 -> 0xedb88320L.toInt() xor (c ushr 1)
                            else -> c ushr 1
                        }
                    }
                }
                // Each byte's low 8 bits, mixed with the running value, pick a table entry. With
                // an empty handle the loop never runs and crc stays all ones.
                var crc = 0xFFFFFFFF.toInt()
                for (b in handle.toByteArray(Charset.defaultCharset())) {
                    crc = (crc ushr 8) xor table[(crc xor b.toInt()) and 0xFF]
                }
                // Reading the bits as unsigned keeps the id non-negative: the all-ones value
                // becomes 4294967295 rather than -1.
                val result = crc.toUInt()

                storyHandleChecksum = result.toLong()

                // The path is joined directly to baseUrl, so baseUrl must end with a slash.
                var url = "$baseUrl"
                url += "stories/$accountId/$handle?platform=android"

                // FEEDBACK_ALL_MASK returns enabled services of every feedback type; TalkBack is
                // found by a case-sensitive substring of the service id.
                val activeServiceList =
                    accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)

                val isTalkBackEnabled =
                    activeServiceList.any { serviceInfo -> serviceInfo.id.contains("TalkBack") }

                // Either a screen reader or a hardware keyboard turns on the page's accessibility
                // mode.
                if (isTalkBackEnabled || Util.isHardwareKeyboardAvailable(applicationContext)) {
                    url += "&accessibility_mode=true"
                }
                url += "&version=2.4.16"

                val showTutorialKey: String? =
                    CalbedexMeStorageController.instance.get(Keys.TUTORIAL_PRESENTED)
                // The tutorial flag is added only when the stored value equals the text of null; a
                // value is then written under the same key.
                if (showTutorialKey == null.toString()) {
                    //first time show tutorial
                    url += "&show_tutorial=true"
                    CalbedexMeStorageController.instance.set(Keys.TUTORIAL_PRESENTED, "presented")
                }

                // Whatever the playback controller returns for this checksum is appended as an
                // extra query segment, the same id that slide reports are saved under.
                StoryPagePlaybackController.instance.queryItem(result.toLong())?.let {
                    url += "&$it"
                }

                // The dynamic data list is turned into JSON text and appended only when both the
                // extra and the conversion are non-null.
                val ufaListParcelable = args.getParcelableArrayList<CalbedexMeDynamicData>(Keys.DYNAMIC_DATA)

                ufaListParcelable?.let {
                    val ufaList = it.toTypedArray()
                    Util.getToJsonString(ufaList)?.let { jsonString ->
                        url += "&dynamic-data=$jsonString"
                    }
                }

                // The caller's own query string comes last, after every SDK parameter.
                args.getString(Keys.QUERY_PARAMS)?.let { query ->
                    url += "&$query"
                }

                Timber.d("Launch by Handle: $url")
                webView.loadUrl(url)
            }
        }
    }

    /**
     * Only true is passed to the script; null and false both call it without an argument.
     */
    private fun resumeStory(showControls: Boolean? = null) {
        if (showControls == true) {
            webView.evaluateJavascript(
                "window.storifyme.helpers.resumeStoryAndShowControls($showControls)"
            ) { }
        } else {
            webView.evaluateJavascript(
                "window.storifyme.helpers.resumeStoryAndShowControls()"
            ) { }
        }
    }

    /**
     * Called with no argument from onPause, where the default null selects the plain pause.
     */
    private fun pauseStory(hideControls: Boolean? = null) {
        if (hideControls == true) {
            webView.evaluateJavascript(
                "window.storifyme.helpers.pauseStoryAndHideControls()"
            ) { }
        } else {
            webView.evaluateJavascript("window.storifyme.helpers.pauseStory()") { }
        }
    }

    /**
     * The touch listener is set up here so the web view's width and height are read once the
     * entering animation has finished.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        StoriesTouchRecognizerAnimator().apply {
            setupOnTouchListener(
                webView = this@CalbedexMeHandlerActivity.webView,
                index = defaultId,
                viewWidth = this@CalbedexMeHandlerActivity.webView.width.toFloat(),
                viewHeight = this@CalbedexMeHandlerActivity.webView.height.toFloat(),
                null,
                pauseStory = {
                    pauseStory(hideControls = false)
                },
                resumeStory = {
                    resumeStory()
                },
                finishActivity = {
                    finish()
                }
            )
        }
    }

    private val storifymeJavaScriptInterface: StorifymeJavaScriptInterface = object : StorifymeJavaScriptInterface() {
        override fun storySeen(json: JSONObject) {
            // A payload without "story" records nothing.
            val storyId = if (json.has("story")) json.getLong("story") else null

            storyId?.let {
                // Runs in the activity's lifecycle scope: the seen row is inserted before
                // listeners are told, and the work is cancelled if the activity is destroyed.
                this@CalbedexMeHandlerActivity.lifecycleScope.launch {
                    val seen = SeenEntity(storyId)
                    storiesRepository.insertSeen(seen)

                    EventBus.notifyStorySeen(seen)

                    // Only the id is known here, so the story is reported with empty content, no
                    // widget (id 0) and an index of -1.
                    val storyEntity = StoryWithSeen(
                        StoryEntity.init(
                            id = storyId,
                            content = "",
                            storyType = StoryType.DEFAULT,
                            widgetId = defaultId.toLong()
                        )
                    )
                    CalbedexMe.instance.eventListener?.onStoryFinished(
                        story = storyEntity,
                        index = -1
                    )
                }
            }
        }

        // Close, next and previous all leave through the back dispatcher; this screen holds only
        // one story.
        override fun storyClosed(json: JSONObject) {
            super.storyClosed(json)
            onBackPressedDispatcher.onBackPressed()
        }

        override fun openNextStory() {
            super.openNextStory()
            onBackPressedDispatcher.onBackPressed()
        }

        override fun openPrevStory() {
            super.openPrevStory()
            onBackPressedDispatcher.onBackPressed()
        }

        // The presentation is stored first, then the same entity is announced on the event bus.
        override fun storyStarted(storyId: Long) {
            this@CalbedexMeHandlerActivity.lifecycleScope.launch {
                PresentationEntity(storyId).apply {
                    storiesRepository.insertPresentation(this)
                    EventBus.notifyStoryPresented(this)
                }
            }
        }

        override fun storySlideOpen(json: JSONObject) {
            super.storySlideOpen(json)
            // Slide events without a data object, or arriving before a handle was loaded, are
            // ignored.
            val data = CalbedexMeJsonParser.parseJson(json, "data") ?: return
            val id = storyHandleChecksum ?: return
            StoryPagePlaybackController.instance.didOpenSlide(
                id.toLong(), data["current"] as Int
            )
        }
    }

    /**
     * A reused activity loads the new handle in the same web view and replaces the checksum.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadStoryFromIntent(intent)
    }

    /**
     * The client is told the page is hidden before playback pauses without hiding controls.
     */
    override fun onPause() {
        super.onPause()
        customWebViewClient.setIsPageVisible(false)
        pauseStory()
    }

    /**
     * Visibility is restored before playback resumes with the default argument.
     */
    override fun onResume() {
        super.onResume()
        customWebViewClient.setIsPageVisible(true)
        resumeStory()
    }

}
