/*
 * A page runs in a fixed order: newInstance sets its fields, onAttach registers it with its host
 * so broadcasts reach it, onCreateView builds the web view and joins the bridge, and onViewCreated
 * installs the touch recognizer after layout and starts loading. Every slider command becomes a
 * call to a helper in the page's script; most are gated by comparing the broadcast page index with
 * position. storySlideOpen reports slides to StoryPagePlaybackController, and storyUrl appends
 * whatever query item that controller returns for the story.
 */
package com.calbedex.android_sdk.ui.slider

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.repository.TemplatesRepository
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.ui.view.CustomWebViewClient
import com.calbedex.android_sdk.ui.view.StorifymeWebView
import com.calbedex.android_sdk.util.Util
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One page of a stories slider: the story's player in a web view. The player is the base template
 * filled with the story when both are stored, otherwise the story's own page. The page joins its
 * host (SliderActivity or StoryViewer) to receive the slider's commands, and runs only while it is
 * the current page.
 */
internal class StoryPageFragment : Fragment(), ScrollablePage {

    companion object {
        /**
         * Fields are assigned directly, not through an arguments bundle; story and audioControl
         * are lateinit, so a page must come from here before it is attached.
         */
        fun newInstance(
            story: StoryWithSeen,
            queryParams: String?,
            position: Int,
            isInitialStory: Boolean,
            adsConfig: AdsConfigEntity?,
            audioControl: StoryPageAudioControl,
            urlPresentationBehaviour: CalbedexMeURLPresentationBehaviour,
            storyPageTouchEvents: WeakReference<StoryPageTouchEvents>,
            dynamicData: Array<CalbedexMeDynamicData>?,
            experienceType: WidgetExperienceType,
            safeAreaTopPadding: Int,
            safeAreaBottomPadding: Int,
            additionalPropsMobile: Array<String>?
        ): StoryPageFragment = StoryPageFragment().also {
            it.story = story
            it.queryParams = queryParams
            it.position = position
            it.isInitialStory = isInitialStory
            it.audioControl = audioControl
            it.urlPresentationBehaviour = urlPresentationBehaviour
            it.storyPageTouchEvents = storyPageTouchEvents
            it.dynamicData = dynamicData
            it.experienceType = experienceType
            it.safeAreaTopPadding = safeAreaTopPadding
            it.safeAreaBottomPadding = safeAreaBottomPadding
            it.additionalPropsMobile = additionalPropsMobile
        }
    }

    lateinit var story: StoryWithSeen
        private set
    private var queryParams: String? = null
    /**
     * Index of this page in the slider, compared with the currentPage of each broadcast.
     */
    var position: Int = 0
        private set
    /**
     * Only the page opened first plays on load; every other page's URL carries pause_story=true.
     */
    private var isInitialStory = false
    private lateinit var audioControl: StoryPageAudioControl
    private var urlPresentationBehaviour = CalbedexMeURLPresentationBehaviour.EXTERNAL_BROWSER
    private var storyPageTouchEvents: WeakReference<StoryPageTouchEvents>? = null
    private var dynamicData: Array<CalbedexMeDynamicData>? = null
    private var experienceType = WidgetExperienceType.STORY
    private var safeAreaTopPadding = 0
    private var safeAreaBottomPadding = 0
    private var additionalPropsMobile: Array<String>? = null

    private var webView: StorifymeWebView? = null
    private var touchRecognizer: PrimaryTouchRecognizerAnimator? = null

    /**
     * Registers with whichever host applies; a page under neither host receives no slider
     * commands.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? SliderActivity)?.addScrollablePage(this)
        (parentFragment as? StoryViewer)?.addScrollablePage(this)
    }

    /**
     * Unregisters before super.onDetach, so broadcasts stop reaching a page that is leaving its
     * host.
     */
    override fun onDetach() {
        (activity as? SliderActivity)?.removeScrollablePage(this)
        (parentFragment as? StoryViewer)?.removeScrollablePage(this)
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val webView = StorifymeWebView(context)
        // Font scaling is on only when additionalPropsMobile lists the text-scale prop; a null
        // list leaves it off.
        webView.isFontScaledEnabled =
            additionalPropsMobile?.contains(com.calbedex.android_sdk.constants.Constants.AdditionalProps.ACCESSIBILITY_TEXT_SCALE) == true
        webView.setAccessibilityTextZoom()
        // Falls back to 0, a fully transparent color, when the SDK is not initialized.
        webView.setBackgroundColor(if (CalbedexMe.isInitialized()) CalbedexMe.instance.storyViewBackgroundColor else 0)
        // The callback calls processAudio with this page's own position, so its check passes and
        // the page gets audioControl.stateForNewPage whenever the client invokes it.
        webView.setWebViewClient(CustomWebViewClient(context, urlPresentationBehaviour) { processAudio(position) })
        // The bridge comes from the activity host first, then from the parent fragment; with
        // neither, the page's messages reach no handler.
        val jsInterface = (activity as? SliderActivity)?.getJsInterface() ?: (parentFragment as? StoryViewer)?.jsInterface
        jsInterface?.let { webView.addJsInterface(it) }
        this.webView = webView
        return FrameLayout(context).apply {
            setPadding(0, safeAreaTopPadding, 0, safeAreaBottomPadding)
            addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = webView ?: return
        touchRecognizer = if (experienceType == WidgetExperienceType.SHORTS) ReelsTouchRecognizerAnimator() else StoriesTouchRecognizerAnimator()
        // Posted so the recognizer gets the measured size; before layout, width and height would
        // be 0, and so would the swipe-to-close threshold of a quarter of the height.
        webView.post {
            touchRecognizer?.setupOnTouchListener(
                webView, position, webView.width.toFloat(), webView.height.toFloat(), storyPageTouchEvents,
                pauseStory = { pauseStory(false) },
                resumeStory = { evaluate("window.storifyme.helpers.resumeStoryAndShowControls()") },
                finishActivity = { storyPageTouchEvents?.get()?.closeStories(story.story.widgetId, story.story.id) }
            )
        }
        // Tied to the view's lifecycle, so a load still waiting on the template is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loadStory(webView) }
    }

    override fun onDestroyView() {
        webView?.release()
        webView = null
        super.onDestroyView()
    }

    /**
     * The page's address: the story URL with the query items the player reads. Pages other than
     * the one opened first start paused.
     */
    fun storyUrl(): String {
        // A null story URL starts from empty text. Example: URL s?x=1 on a page not opened first
        // gives s?x=1&platform=android&pause_story=true, followed by the accessibility flag, the
        // controller's item, the dynamic data and queryParams, in that order; an empty queryParams
        // adds nothing.
        val url = StringBuilder(story.story.url ?: "")
        url.append(if (url.contains("?")) "&" else "?").append("platform=android")
        if (!isInitialStory) url.append("&pause_story=true")
        if (storyPageTouchEvents?.get()?.isTalkBackAccessibilityEnabled() == true) url.append("&accessibility_mode=true")
        StoryPagePlaybackController.instance.queryItem(story.story.id)?.let { url.append("&").append(it) }
        dynamicData?.let { Util.getToJsonString(it) }?.let { url.append("&dynamic-data=").append(it) }
        queryParams?.takeIf { it.isNotEmpty() }?.let { url.append("&").append(it) }
        return url.toString()
    }

    private suspend fun loadStory(webView: StorifymeWebView) {
        val content = story.story.content
        // The template is read only when the SDK is initialized and the story has content; if
        // either is missing, the page loads the story URL instead.
        val template = if (CalbedexMe.isInitialized() && content != null) {
            TemplatesRepository(CalbedexMe.instance.database).getBaseHtmlTemplate()
        } else null
        if (template != null && content != null) {
            // Placeholders are replaced one after another over the whole text: the content, then
            // the story JSON from getBaseJson, then the dynamic data, which defaults to [].
            val html = template.html
                .replace(TemplatesRepository.BASE_TEMPLATE_STORIES_PLACEHOLDER, content)
                .replace(TemplatesRepository.BASE_TEMPLATE_STORY_JSON, story.story.getBaseJson())
                .replace(TemplatesRepository.DYNAMIC_DATA_JSON, dynamicData?.let { Util.getToJsonString(it) } ?: "[]")
            // storyUrl() serves as the base URL, so relative references in the filled template
            // resolve against the story's address.
            webView.loadDataWithBaseURL(storyUrl(), html, "text/html", "UTF-8", null)
        } else {
            webView.loadUrl(storyUrl())
        }
    }

    private fun evaluate(script: String) {
        webView?.evaluateJavascript(script) { }
    }

    /**
     * The page left was this one: the story goes back to its start, paused.
     */
    fun storyChanged(lastPageIndex: Int) {
        // Only the page at lastPageIndex resets; every other page ignores the call.
        if (lastPageIndex == position) evaluate("window.storifyme.helpers.resetStory()")
    }

    fun passStorageValueIfNeeded(key: String, value: String, storyId: Long) {
        // Only the page of the requesting story answers; JSONObject.quote turns key and value into
        // JavaScript string literals, escaping quotes and backslashes.
        if (storyId != story.story.id) return
        evaluate("window.storifyme.helpers.storageValue(${JSONObject.quote(key)}, ${JSONObject.quote(value)})")
    }

    override fun onScrollChanged(state: Int, currentPage: Int) {
        // Acts only once scrolling is idle; dragging and settling states are ignored. The current
        // page resumes and every other registered page pauses.
        if (state != ViewPager2.SCROLL_STATE_IDLE) return
        if (currentPage == position) {
            evaluate("window.storifyme.helpers.resumeStoryAndShowControls()")
        } else {
            evaluate("window.storifyme.helpers.pauseStory()")
        }
    }

    override fun processAudio(pageIndex: Int) {
        if (pageIndex != position) return
        setAudio(audioControl.stateForNewPage)
    }

    override fun onAudioStateChanged(audioState: StoryAudioState, currentPage: Int) {
        // Other pages follow only when changes apply to all stories. Example: with single-story
        // behaviour, muting on page 2 mutes page 2 only.
        if (currentPage == position || audioControl.audioBehaviour == StoryAudioBehaviour.APPLY_CHANGE_FOR_ALL_STORIES) {
            setAudio(audioState)
        }
    }

    private fun setAudio(audioState: StoryAudioState) {
        if (audioState == StoryAudioState.MUTED) {
            evaluate("window.storifyme.helpers.muteStory()")
        } else {
            evaluate("window.storifyme.helpers.unmuteStory()")
        }
    }

    override fun changePlaybackState(currentPage: Int) {
        if (currentPage == position) evaluate("window.storifyme.helpers.togglePlayback()")
    }

    /**
     * Not gated by page index: every page that receives it pauses.
     */
    override fun pauseStory(isControlsHidden: Boolean) {
        if (isControlsHidden) {
            evaluate("window.storifyme.helpers.pauseStoryAndHideControls()")
        } else {
            evaluate("window.storifyme.helpers.pauseStory()")
        }
    }

    /**
     * Not gated either: every receiving page gets the call, with fromBeginning written as true or
     * false.
     */
    override fun resumeStoryWithAutoAdvance(fromBeginning: Boolean) {
        evaluate("window.storifyme.helpers.resumeStoryWithAutoAdvance($fromBeginning)")
    }

    override fun preventStoryAction(prevent: Boolean) {
        // Before onViewCreated there is no recognizer, so the request is dropped.
        touchRecognizer?.isEnabled = !prevent
    }

    override fun openNextSlide(currentPage: Int) {
        if (currentPage == position) evaluate("window.storifyme.helpers.openNextSlide()")
    }

    override fun openPreviousSlide(currentPage: Int) {
        if (currentPage == position) evaluate("window.storifyme.helpers.openPreviousSlide()")
    }

    override fun storySlideOpen(json: JSONObject, currentPage: Int, storiesCount: Int) {
        if (currentPage != position) return
        // Reads data.current from the full message; a missing value gives -1 and nothing is
        // reported, so slide 0 is the lowest slide recorded.
        val slide = json.optJSONObject("data")?.optInt("current", -1) ?: -1
        if (slide >= 0) StoryPagePlaybackController.instance.didOpenSlide(story.story.id, slide)
    }

    override fun showNotification(currentPage: Int, title: String, message: String?, duration: Double) {
        if (currentPage != position) return
        // A null message becomes the JavaScript null literal; duration is written in Kotlin's
        // Double form, e.g. 3.0.
        evaluate(
            "window.storifyme.helpers.showNotification(${JSONObject.quote(title)}, " +
                "${message?.let { JSONObject.quote(it) } ?: "null"}, $duration)"
        )
    }

    override fun onTalkBackAccessibilityStateChanged(enabled: Boolean) {
        evaluate("window.storifyme.helpers.setAccessibilityMode($enabled)")
    }
}
