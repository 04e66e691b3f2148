/*
 * Shows a full-screen story viewer: a ViewPager2 pages through the SliderActivityDataBridge story
 * list, with ad stories spliced in according to the widget's ads config. A Bundle given to
 * setStoryBundle drives refreshStoryViewer, which sets theme, orientation, audio and the
 * SliderAdapter, then attaches the adapter at the requested story. Pages added through
 * addScrollablePage receive broadcasts tagged with currentPosition, which the page-change callback
 * and the JavaScript interface keep current. Navigation comes from story content events, page
 * touch callbacks and key events passed to dispatchKeyEvent; the touch callbacks route story-level
 * moves through the JavaScript interface, so both share one path.
 */
package com.calbedex.android_sdk.ui.slider

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.gesture.GestureOverlayView
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeError
import com.calbedex.android_sdk.CalbedexMeStoriesSliderEventListener
import com.calbedex.android_sdk.CalbedexMeStoryViewerListener
import com.calbedex.android_sdk.CalbedexMePlaybackController
import com.calbedex.android_sdk.shared.CalbedexMeControlsVisibility
import com.calbedex.android_sdk.shared.CalbedexMePlaybackMode
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.relation.CalbedexMeAd
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.helpers.CrashReportManager
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.model.Story
import com.calbedex.android_sdk.repository.StoriesRepository
import com.calbedex.android_sdk.repository.mapper.StoriesMapper
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.CalbedexMeContentDirection
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.ui.event.PaginationEventBus
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.CalbedexMeStorageController
import com.calbedex.android_sdk.util.ThemeConfiguration
import com.calbedex.android_sdk.util.setThemeSettings
import com.calbedex.sdk.internal.SetStoriesLambda
import com.calbedex.sdk.internal.SetStoryAsSeenLambda

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

/**
 * Listens to accessibility state so a TalkBack change reaches every registered page without them
 * polling the system service.
 */
class StoryViewer : Fragment(), AccessibilityManager.AccessibilityStateChangeListener {

    private val tag = StoryViewer::class.java.simpleName
    /**
     * Index of the selected page. It is -1 until a refresh finds the requested story, and -1 again
     * when that story is not in the list. It is read by every broadcast to the pages, and by the
     * listeners, which may run off the page-change path.
     */
    private val currentPosition = AtomicInteger(-1)
    /**
     * Pages that receive every broadcast; each page is handed the current position and can compare
     * it with its own.
     */
    private val scrollablePages = arrayListOf<ScrollablePage>()
    private var queryParams: String? = null
    private var accessibilityManager: AccessibilityManager? = null
    /**
     * True between a handled key event and the next ACTION_UP, so one physical press acts only
     * once.
     */
    private var keyDispatching = false
    /**
     * Ensures audio setup on the pages runs on the first storyLoaded only; setStoryBundle clears
     * it for each new story.
     */
    private var audioProcessed = false
    /**
     * Position seen at the previous scroll-state change; null until the first one, so nothing is
     * reported as changed then.
     */
    private var lastPosition: Int? = null
    /**
     * Id of the selected story, set in onPageSelected. setStoryBundle compares against it to skip
     * reopening the story already on screen, and crash reports use it to find the story.
     */
    internal var lastStoryId: Long = -1L
    /**
     * Empty until setStoryBundle runs; refreshStoryViewer does nothing while it is empty.
     */
    private var storyBundle = Bundle()
    /**
     * Set when story content asks to block actions; cleared only when a touch ends or is
     * cancelled.
     */
    private var storyActionPrevented = false
    /**
     * Read from the bundle on each refresh under "item_mark_as_seen", defaulting to false.
     */
    internal var itemMarkAsSeen = false
    private var experienceType: WidgetExperienceType? = null
    private var storiesListenerRegistered = false
    /**
     * When true, closing notifies the listener but leaves the fragment in place, so the host
     * decides how to dismiss it.
     */
    private var closeDisabled = false
    /**
     * Set to true when an enabled ads config is found and never reset, so onPageSelected keeps
     * skipping ad pages in reported positions.
     */
    private var adsEnabled = false
    private var storyViewerListener: CalbedexMeStoryViewerListener? = null
    /**
     * Created at construction so the adapter can be given it in onCreate; the adapter holds it
     * only weakly, and this field keeps it reachable.
     */
    private val storyPageTouchEvents = createStoryPageTouchEvents()
    private lateinit var viewPager: ViewPager2
    internal lateinit var storiesRepository: StoriesRepository
    internal lateinit var sliderAdapter: SliderAdapter

    /**
     * Shared by the pages and by storyPageTouchEvents, so content events and touch navigation end
     * in the same handlers.
     */
    internal val jsInterface = createJsInterface()
    /**
     * Lets other code check whether a story bundle has been set yet.
     */
    internal val isStoryBundleEmpty: Boolean get() = storyBundle.isEmpty

    /**
     * Registered in onCreateView and unregistered in onDestroyView; it must be the same instance
     * for the removal to match.
     */
    private val onPageChangeCallback = createOnPageChangeCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an initialised SDK, no listener or adapter is created, and the viewer asks to be
        // removed straight away.
        if (!CalbedexMe.isInitialized()) {
            closeStoryViewer()
            return
        }

        // The listener is removed in onDestroyView.
        accessibilityManager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityManager?.addAccessibilityStateChangeListener(this)
        // The adapter needs this fragment and the touch callbacks; it exists before any view, so
        // refreshStoryViewer can fill it.
        sliderAdapter = SliderAdapter(this, WeakReference(storyPageTouchEvents))
        // The same listeners are also set in setStoryBundle, and the flag makes only the first of
        // the two install them. onDestroyView clears the flag with the listeners, so the next
        // setStoryBundle installs them again.
        if (CalbedexMe.isInitialized() && !storiesListenerRegistered) {
            CalbedexMe.instance.storiesSliderEventListener =
                object : CalbedexMeStoriesSliderEventListener() {
                    override fun showNotification(
                        title: String,
                        message: String?,
                        duration: Double
                    ) {
                        // Each page gets the current position along with the notification, so it
                        // can check whether it is the page on screen.
                        scrollablePages.forEach {
                            it.showNotification(currentPosition.get(), title, message, duration)
                        }
                    }
                }

            CalbedexMe.instance.playbackControllerListener =
                object : CalbedexMePlaybackController() {
                    override fun closePlayback() {
                        // getOrNull yields nothing while the position is -1 or past the list, so
                        // closing then is ignored.
                        sliderAdapter.stories.getOrNull(currentPosition.get())?.let {
                            val storyId = it.story.id
                            val widgetId = it.story.widgetId
                            storyPageTouchEvents.closeStories(widgetId, storyId)
                        }
                    }

                    override fun pausePlayback(controlsVisibility: CalbedexMeControlsVisibility) {
                        scrollablePages.forEach {
                            // HIDDEN maps to true; any other visibility pauses with the flag
                            // false.
                            it.pauseStory(controlsVisibility == CalbedexMeControlsVisibility.HIDDEN)
                        }
                    }

                    override fun resumePlayback(mode: CalbedexMePlaybackMode) {
                        scrollablePages.forEach {
                            // FROM_BEGINNING restarts the story; any other mode resumes with the
                            // flag false.
                            it.resumeStoryWithAutoAdvance(mode == CalbedexMePlaybackMode.FROM_BEGINNING)
                        }
                    }
                }
            storiesListenerRegistered = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without an initialised SDK, onCreate has asked for this viewer's removal, which only
        // runs after this, so an empty view stands in until then.
        if (!CalbedexMe.isInitialized()) return View(inflater.context)
        val view = inflater.inflate(R.layout.activity_slider, container, false)
        // The background colour comes from the SDK instance on every creation, so it follows the
        // instance's current setting.
        view.setBackgroundColor(CalbedexMe.instance.storyViewBackgroundColor)
        viewPager = view.findViewById(R.id.viewPager)
        // Keeps one neighbouring page on each side built, so a swipe reveals a page that is
        // already loaded.
        viewPager.offscreenPageLimit = 1
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        // ViewPager2 keeps its pages in an inner RecyclerView; it is kept from taking focus and
        // from nested scrolling with the page content.
        viewPager.children.find { view -> view is RecyclerView }?.let {
            (it as? RecyclerView)?.apply {
                isFocusable = false
                isNestedScrollingEnabled = false
            }
        }
        // Every gesture callback goes to handleOnTouchEvent, which acts only on release or cancel,
        // so a blocked swipe is unlocked when the finger lifts.
        val touchOverlay = view.findViewById<GestureOverlayView>(R.id.touchOverlay)
        touchOverlay.addOnGestureListener(object : GestureOverlayView.OnGestureListener {
            override fun onGestureStarted(overlay: GestureOverlayView?, event: MotionEvent?) {
                handleOnTouchEvent(event)
            }

            override fun onGesture(overlay: GestureOverlayView?, event: MotionEvent?) {
                handleOnTouchEvent(event)
            }

            override fun onGestureEnded(overlay: GestureOverlayView?, event: MotionEvent?) {
                handleOnTouchEvent(event)
            }

            override fun onGestureCancelled(overlay: GestureOverlayView?, event: MotionEvent?) {
                handleOnTouchEvent(event)
            }
        })

        // Runs now because viewPager has just been assigned; if setStoryBundle ran earlier, its
        // refresh returned early and this one does the setup.
        refreshStoryViewer(false)
        return view
    }

    override fun onDestroyView() {
        // Listeners, the adapter and the SDK callbacks are released here, so a later view gets new
        // ones through setStoryBundle and onCreateView.
        PaginationEventBus.clear()
        storyViewerListener = null
        accessibilityManager?.removeAccessibilityStateChangeListener(this)
        // The view may be the empty placeholder from onCreateView, in which case viewPager was
        // never assigned.
        if (::viewPager.isInitialized) {
            viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
            viewPager.adapter = null
        }
        if (CalbedexMe.isInitialized()) {
            CalbedexMe.instance.playbackControllerListener = null
            CalbedexMe.instance.storiesSliderEventListener = null
        }
        storiesListenerRegistered = false
        super.onDestroyView()
    }

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        // TalkBack counts as on only when accessibility is enabled and an enabled service id
        // contains "TalkBack".
        val isTalkBackAccessibilityEnabled =
            enabled && storyPageTouchEvents.isTalkBackAccessibilityEnabled()
        scrollablePages.forEach { it.onTalkBackAccessibilityStateChanged(isTalkBackAccessibilityEnabled) }
    }

    internal fun setStoryBundle(bundle: Bundle) {
        if (CalbedexMe.isInitialized() && !storiesListenerRegistered) {
            CalbedexMe.instance.storiesSliderEventListener =
                object : CalbedexMeStoriesSliderEventListener() {
                    override fun showNotification(
                        title: String,
                        message: String?,
                        duration: Double
                    ) {
                        scrollablePages.forEach { page ->
                            page.showNotification(currentPosition.get(), title, message, duration)
                        }
                    }
                }
            CalbedexMe.instance.playbackControllerListener =
                object : CalbedexMePlaybackController() {
                    override fun closePlayback() {
                        sliderAdapter.stories.getOrNull(currentPosition.get())?.let { story ->
                            val storyId = story.story.id
                            val widgetId = story.story.widgetId
                            storyPageTouchEvents.closeStories(widgetId, storyId)
                        }
                    }

                    override fun pausePlayback(controlsVisibility: CalbedexMeControlsVisibility) {
                        scrollablePages.forEach { page ->
                            page.pauseStory(controlsVisibility == CalbedexMeControlsVisibility.HIDDEN)
                        }
                    }

                    override fun resumePlayback(mode: CalbedexMePlaybackMode) {
                        scrollablePages.forEach { page ->
                            page.resumeStoryWithAutoAdvance(mode == CalbedexMePlaybackMode.FROM_BEGINNING)
                        }
                    }
                }
            storiesListenerRegistered = true
        }

        // A bundle naming the selected story is ignored, as is one without "id" while lastStoryId
        // is 0. The listeners above are still installed first.
        if (bundle.getLong("id") == lastStoryId) return
        // A new story needs its audio set up again on its first storyLoaded.
        audioProcessed = false
        storyBundle = bundle
        // Does nothing until onCreateView has assigned viewPager; onCreateView then performs the
        // refresh.
        refreshStoryViewer(false)
    }

    internal fun addScrollablePage(scrollablePage: ScrollablePage) {
        // Pages added here get every broadcast until removeScrollablePage; the list is not checked
        // for duplicates.
        scrollablePages.add(scrollablePage)
    }

    internal fun removeScrollablePage(scrollablePage: ScrollablePage) {
        scrollablePages.remove(scrollablePage)
    }

    fun disableCloseStoryViewer() {
        // Only the fragment removal is skipped; storyViewerListener is still told the viewer
        // closed.
        closeDisabled = true
    }

    fun setStoryViewerListener(storyViewerListener: CalbedexMeStoryViewerListener) {
        this.storyViewerListener = storyViewerListener
    }

    /**
     * Returns null for events left to the caller (null, back, volume keys, unmapped keys) and
     * false for those handled here. After any key except back, the events that follow are
     * swallowed with false until an ACTION_UP. For example, M down toggles audio and M up only
     * clears the lock.
     */
    fun dispatchKeyEvent(event: KeyEvent?): Boolean? {
        if (event == null) return null
        // Back is passed on before the lock is touched, so it never arms or clears it.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) return null
        if (keyDispatching) {
            if (event.action == KeyEvent.ACTION_UP) keyDispatching = false
            return false
        }
        // Armed even for keys that end up unmapped, so their ACTION_UP is swallowed too.
        keyDispatching = true

        when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // With unmute-on-volume enabled, either volume key unmutes every page; null lets
                // the system change the volume as well.
                if (sliderAdapter.audioControl.unmuteOnOutputVolumeChange) {
                    scrollablePages.forEach {
                        it.onAudioStateChanged(
                            StoryAudioState.UNMUTED,
                            currentPosition.get()
                        )
                    }
                }
                return null
            }

            KeyEvent.KEYCODE_ESCAPE -> {
                closeStoryViewer()
                return false
            }

            KeyEvent.KEYCODE_M -> {
                // Toggles from the state kept by storyMuted and storyUnmuted, so the M key matches
                // what the content reports.
                val state =
                    if (sliderAdapter.audioControl.currentAudioState == StoryAudioState.UNMUTED) {
                        StoryAudioState.MUTED
                    } else {
                        StoryAudioState.UNMUTED
                    }
                scrollablePages.forEach { it.onAudioStateChanged(state, currentPosition.get()) }
                return false
            }

            KeyEvent.KEYCODE_SPACE -> {
                // Each page gets the position and toggles play or pause.
                scrollablePages.forEach { it.changePlaybackState(currentPosition.get()) }
                return false
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Left and right arrows move one slide within the story; the page at
                // currentPosition handles it.
                storyPageTouchEvents.openPreviousSlide()
                return false
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                storyPageTouchEvents.openNextSlide()
                return false
            }

            else -> return null
        }
    }

    /**
     * Returns true for every event. It only clears the lock that preventStoryAction set, on
     * ACTION_UP or ACTION_CANCEL, restoring swiping and page actions.
     */
    private fun handleOnTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        // Lift the story action lock once the touch is released or cancelled
        if ((action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) && storyActionPrevented) {
            storyActionPrevented = false
            viewPager.isUserInputEnabled = true
            scrollablePages.forEach { it.preventStoryAction(false) }
        }
        return true
    }


    internal fun refreshStoryViewer(updateStories: Boolean) {
        // Needs both a bundle and the pager, so whichever of setStoryBundle and onCreateView runs
        // second does the work.
        if (storyBundle.isEmpty || !::viewPager.isInitialized) return
        lifecycleScope.launch {
            // The block runs again each time the lifecycle comes back to CREATED, and
            // lifecycleScope cancels it on destroy.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                storyBundle.apply {
                    // The theme stored in the bundle is applied to the host activity's window.
                    getParcelable<ThemeConfiguration>(Keys.ACTIVITY_THEME_CONFIGURATION).setThemeSettings(
                        requireActivity().window
                    )

                    itemMarkAsSeen = getBoolean("item_mark_as_seen", false)
                    // Missing ids read as 0, which matches no real story, so newPosition becomes
                    // -1.
                    val widgetId = getLong(Keys.WIDGET_ID)
                    val storyId = getLong("id")
                    val safeAreaTopPadding = getInt(Keys.SAFE_AREA_TOP_PADDING, 0)
                    val safeAreaBottomPadding = getInt(Keys.SAFE_AREA_BOTTOM_PADDING, 0)
                    queryParams = getString(Keys.QUERY_PARAMS)
                    // The experience type picks the layout below and is given to the adapter;
                    // openNextStory also reads it.
                    experienceType = WidgetExperienceType.parse(getString("experience_type"))

                    val widgetConfig =
                        getParcelable<CalbedexMeWidgetConfig>(Keys.WIDGET_CONFIG)
                    val isRtlEnabled =
                        widgetConfig?.direction == CalbedexMeContentDirection.RTL
                    // RTL is chosen only when the config says so; a missing config gives LTR.
                    viewPager.layoutDirection = if (isRtlEnabled) {
                        View.LAYOUT_DIRECTION_RTL
                    } else {
                        View.LAYOUT_DIRECTION_LTR
                    }

                    // SHORTS pages vertically and, from Android P, lets the window draw into
                    // short-edge display cutouts; other types page sideways with the cube
                    // transition.
                    if (experienceType == WidgetExperienceType.SHORTS) {
                        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            requireActivity().window.attributes.layoutInDisplayCutoutMode =
                                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                        }
                    } else {
                        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                        viewPager.canScrollVertically(-1)
                        viewPager.setPageTransformer(CubeOutTransformer(isRtlEnabled))
                    }
                    sliderAdapter.widgetExperienceType = experienceType
                    // Only entries that are CalbedexMeDynamicData are kept; a missing array leaves
                    // null.
                    val dynamicData =
                        getParcelableArray(Keys.DYNAMIC_DATA)?.filterIsInstance<CalbedexMeDynamicData>()
                            ?.toTypedArray()
                    sliderAdapter.dynamicData = dynamicData

                    val audioBehaviour =
                        getString(
                            Keys.AUDIO_BEHAVIOUR,
                            StoryAudioBehaviour.APPLY_CHANGE_FOR_SINGLE_STORY.value
                        )

                    val urlPresentationBehaviour =
                        getString(
                            Keys.URL_PRESENTATION_BEHAVIOUR,
                            CalbedexMeURLPresentationBehaviour.EXTERNAL_BROWSER.value
                        )
                    sliderAdapter.urlPresentationBehaviour =
                        CalbedexMeURLPresentationBehaviour.valueOf(urlPresentationBehaviour)

                    // A missing list becomes empty, so the adapter always gets an array.
                    val additionalPropsMobile: List<String> =
                        getStringArrayList("additional_props_mobile")
                            ?: arrayListOf()
                    sliderAdapter.additionalPropsMobile = additionalPropsMobile.toTypedArray()

                    val audioDefaultState =
                        getString(Keys.AUDIO_DEFAULT_STATE, StoryAudioState.UNMUTED.value)
                    val audioUnmuteOnOutputVolume =
                        getBoolean(Keys.AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE, true)

                    // A new audio control on each refresh starts from the bundle's default state,
                    // which any earlier mute or unmute does not carry over.
                    sliderAdapter.audioControl =
                        StoryPageAudioControl(
                            audioBehaviour = StoryAudioBehaviour.valueOf(audioBehaviour),
                            initialAudioState = StoryAudioState.valueOf(audioDefaultState),
                            unmuteOnOutputVolumeChange = audioUnmuteOnOutputVolume,
                            widgetId = widgetId
                        )

                    // Rebuilt on each refresh for the bundle's widget; storyStarted writes through
                    // it, so it must exist before any story plays.
                    storiesRepository =
                        StoriesRepository(
                            widgetId = widgetId,
                            config = widgetConfig,
                            database = CalbedexMe.instance.database
                        )

                    // The bridge's list is changed in place: ads are inserted into it, and the
                    // result becomes the adapter's stories.
                    val filteredPresentationStories =
                        SliderActivityDataBridge.instance.stories

                    // Ads are spliced in only when the widget has a config that is enabled;
                    // otherwise the list stays as it is.
                    storiesRepository.getAdsConfig(widgetId = widgetId)?.let { config: AdsConfigEntity ->
                        sliderAdapter.adsConfig = config
                        if (config.enabled) {
                            adsEnabled = true
                            when (config.provider) {
                                AdsConfigProvider.STORIFYME -> {
                                    // Server ads arrive as Story parcelables and are mapped like
                                    // normal stories, with empty tags and the ALL content type.
                                    getParcelableArray(Keys.ADS)?.let { ads ->
                                        val adsStories =
                                            ads.map { ad ->
                                                val story = ad as Story
                                                StoryWithSeen(
                                                    StoriesMapper(
                                                        widgetId = widgetId,
                                                        tags = "",
                                                        contentType = CalbedexMeWidgetContentType.ALL.rawValue
                                                    ).fromRemote(story)
                                                )
                                            }
                                        // Slots are startAdsAt + index * frequency in the list
                                        // that already holds earlier ads. With 10 stories,
                                        // startAdsAt 3, frequency 4 and maxCount 2, ads go to 3
                                        // and 7 and a third ad stops the loop.
                                        adsStories.forEachIndexed { index, adStory ->
                                            val step = index * config.frequency
                                            val adIndex = config.startAdsAt + step

                                            // An ad may sit right after the last story (adIndex
                                            // equal to size); past that, or beyond maxCount,
                                            // return@let ends this ad list.
                                            if (
                                                filteredPresentationStories.size < adIndex ||
                                                index >= config.maxCount
                                            ) return@let

                                            filteredPresentationStories.add(adIndex, adStory)
                                        }
                                    }
                                }

                                AdsConfigProvider.CUSTOM -> {
                                    // Custom ads are CalbedexMeAd parcelables turned into story
                                    // models, then placed by the same slot rule.
                                    getParcelableArray(Keys.CUSTOM_ADS)?.let { ads ->
                                        val adsStories = ads.map { ad ->
                                            ad as CalbedexMeAd
                                            ad.asCalbedexMeModel
                                        }
                                        adsStories.forEachIndexed { index, adStory ->
                                            val step = index * config.frequency
                                            val adIndex = config.startAdsAt + step

                                            if (
                                                filteredPresentationStories.size < adIndex ||
                                                index >= config.maxCount
                                            ) return@let

                                            filteredPresentationStories.add(adIndex, adStory)
                                        }
                                    }
                                }

                                else -> {
                                    // Placeholder ad stories, one per allowed ad slot
                                    val ads = IntArray(config.maxCount) { it }.map { index ->
                                        StoryWithSeen(
                                            StoriesMapper(
                                                widgetId = widgetId,
                                                tags = "",
                                                contentType = CalbedexMeWidgetContentType.ALL.rawValue
                                            ).fromRemote(
                                                Story.fromJson(
                                                    JSONObject().put("published", true)
                                                        .put("storyType", StoryType.AD)
                                                )
                                            )
                                        )
                                    }
                                    // Same slot rule, but here return@let leaves the whole
                                    // getAdsConfig block, skipping the remaining placeholders.
                                    ads.forEachIndexed { index, adStory ->
                                        val step = index * config.frequency
                                        val adIndex = config.startAdsAt + step

                                        if (
                                            filteredPresentationStories.size < adIndex ||
                                            index >= config.maxCount
                                        ) return@let

                                        filteredPresentationStories.add(adIndex, adStory)
                                    }
                                }
                            }
                        }
                    }
                    // Captured before the stories are replaced, so it is the old count for the
                    // insertion notice below.
                    val adapterItemCount = sliderAdapter.stories.size

                    // find gives the first story with the requested id; if none matches,
                    // indexOf(null) yields -1.
                    val newPosition = filteredPresentationStories.indexOf(
                        filteredPresentationStories.find { it.story.id == storyId }
                    )

                    sliderAdapter.safeAreaTopPadding = safeAreaTopPadding
                    sliderAdapter.safeAreaBottomPadding = safeAreaBottomPadding
                    // The adapter gets the list with ads inserted, matching the indexes that
                    // onPageSelected reads from the bridge.
                    sliderAdapter.stories = filteredPresentationStories
                    sliderAdapter.initialStoryPosition = newPosition
                    sliderAdapter.queryParams = queryParams

                    // Pagination only appends, so the inserted range is announced and the current
                    // page stays put; a full refresh reattaches the adapter and jumps to the
                    // story.
                    if (updateStories) {
                        viewPager.adapter?.apply {
                            val newStoriesCount =
                                filteredPresentationStories.size - adapterItemCount
                            // The new stories follow the old ones. For example, going from 10 to
                            // 15 stories inserts 5 from index 10.
                            notifyItemRangeInserted(adapterItemCount, newStoriesCount)
                        }
                    } else {
                        // Set before the post, so broadcasts in between already carry the target
                        // position.
                        currentPosition.set(newPosition)
                        // Attaching the adapter and jumping without animation happen together in
                        // one posted runnable on the main thread.
                        viewPager.post {
                            viewPager.adapter = sliderAdapter
                            viewPager.setCurrentItem(currentPosition.get(), false)
                        }
                    }
                    // With no story to show, even after ads, the viewer closes.
                    if (filteredPresentationStories.isEmpty()) {
                        closeStoryViewer()
                    }
                }
            }
        }
    }


    /**
     * Failures, such as a fragment manager that is no longer available, are logged and swallowed,
     * so callers never see them.
     */
    private fun closeStoryViewer() {
        try {
            if (!closeDisabled) {
                // The removal commits asynchronously, so the fragment lives briefly after this
                // returns.
                parentFragmentManager.beginTransaction().remove(this).commit()
            }
            storyViewerListener?.onStoryViewerClosed()
        } catch (exception: Exception) {
            Log.e(tag, exception.message, exception)
        }
    }

    private fun createOnPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            /**
             * Runs on every scroll state change. Children learn which page was left only when the
             * position differs from the previous call.
             */
            override fun onPageScrollStateChanged(state: Int) {
                val current = currentPosition.get()
                lastPosition?.let {
                    // childFragmentManager is used only while the fragment is attached; any
                    // failure while notifying is logged and reported with the story matching
                    // lastStoryId.
                    if (it != current && isAdded && !isDetached) {
                        try {
                            childFragmentManager.fragments.forEach { fragment ->
                                (fragment as? StoryPageFragment)?.storyChanged(it)
                            }
                        } catch (exception: Exception) {
                            Log.e(tag, exception.message, exception)
                            val story: StoryWithSeen? =
                                SliderActivityDataBridge.instance.stories.find {
                                    it.story.id == lastStoryId
                                }
                            val crashReportManager = CrashReportManager()
                            crashReportManager.logException(
                                exception.message ?: "Fragment exception onPageScrollStateChanged",
                                exception,
                                story
                            )
                        }
                    }
                }
                // Stored on every call, so the next change compares against this position.
                lastPosition = current

                // Every page gets the scroll state and the current position.
                scrollablePages.forEach { it.onScrollChanged(state, current) }
            }

            override fun onPageSelected(position: Int) {
                // Updated first, so the code below and later broadcasts use the new page.
                currentPosition.set(position)
                viewPager.adapter?.apply {
                    val lastIndex = itemCount - 1
                    // Pagination is requested when the selected page is the third from last. For
                    // example, with 20 items it fires on position 17; the next batch is handed to
                    // the viewer through SetStoriesLambda, which reloads it.
                    if (lastIndex - position == 2) {
                        PaginationEventBus.triggerPagination { SetStoriesLambda(this@StoryViewer)(it) }
                    }
                }

                // The bridge list holds the same entries, ads included, as the adapter, so
                // position indexes it directly.
                val stories = SliderActivityDataBridge.instance.stories
                val storyWithSeen = stories[position]

                // With ads on, ad pages are not reported at all, and story positions count only
                // non-ad stories.
                if (adsEnabled) {
                    // Ad pages are not counted in the position reported to the listener
                    if (storyWithSeen.story.storyType == StoryType.DEFAULT) {
                        var adjustedPosition = position
                        // Counts ad stories from 0 to position; for [story, ad, story, story] at
                        // position 3 one ad is found, so 2 is reported.
                        for (index in position downTo 0) {
                            if (stories[index].story.storyType == StoryType.AD) {
                                adjustedPosition--
                            }
                        }
                        storyViewerListener?.onStorySelected(
                            storyWithSeen.story,
                            adjustedPosition
                        )
                    }
                } else {
                    storyViewerListener?.onStorySelected(storyWithSeen.story, position)
                }

                // Kept so setStoryBundle can skip the story already shown and crash reports can
                // name it.
                lastStoryId = storyWithSeen.story.id
            }
        }
    }

    private fun createJsInterface(): StorifymeJavaScriptInterface {
        return object : StorifymeJavaScriptInterface() {
            /**
             * The failure is reported against the story at currentPosition, then the viewer moves
             * on as if the story ended.
             */
            override fun adFailed(json: JSONObject) {
                super.adFailed(json)
                CalbedexMe.instance.adEventListener?.onFail(
                    CalbedexMeError(
                        CalbedexMeError.ErrorType.AD_LOAD_FAILED,
                        CalbedexMeError.ObjectType.ADS,
                        sliderAdapter.stories[currentPosition.get()].story.id,
                        "Failed to display ad",
                        null
                    )
                )
                storyPageTouchEvents.openNextStory()
            }

            override fun adLoaded(json: JSONObject) {
                // The displayed ad is reported with the current position, counting ads, unlike
                // onStorySelected.
                super.adLoaded(json)
                CalbedexMe.instance.adEventListener?.onAdDisplayed(
                    sliderAdapter.stories[currentPosition.get()],
                    currentPosition.get()
                )
            }

            override fun openNextStory() {
                super.openNextStory()
                // In SHORTS the pager does not advance; every page restarts from the beginning.
                // Otherwise the viewer moves one page, or closes after the last.
                if (experienceType == WidgetExperienceType.SHORTS) {
                    scrollablePages.forEach {
                        it.resumeStoryWithAutoAdvance(true)
                    }
                } else if (currentPosition.get() < (viewPager.adapter?.itemCount ?: 0) - 1) {
                    // incrementAndGet moves the position before the animated scroll, and
                    // onPageSelected sets the same value when it lands.
                    viewPager.setCurrentItem(currentPosition.incrementAndGet(), true)
                } else {
                    closeStoryViewer()
                }
            }

            override fun openPrevStory() {
                super.openPrevStory()
                // From the first page, going back closes the viewer instead.
                if (currentPosition.get() > 0) {
                    viewPager.setCurrentItem(currentPosition.decrementAndGet(), true)
                } else {
                    closeStoryViewer()
                }
            }

            override fun preventStoryAction() {
                // Swiping and page actions stay blocked until handleOnTouchEvent sees the touch
                // end.
                storyActionPrevented = true
                viewPager.isUserInputEnabled = false
                scrollablePages.forEach {
                    it.preventStoryAction(true)
                }
            }

            override fun shareStory(storyId: Long, link: String) {
                // The link is shared as plain text through the system chooser, and listeners hear
                // of it only when the story is in the adapter.
                val shareIntent =
                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, link)
                    }
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        null
                    )
                )
                sliderAdapter.stories.find { it.story.id == storyId }?.let {
                    CalbedexMe.instance.eventListener?.onStoryShared(it)
                }
            }

            override fun storageClear(key: String) {
                // Storage calls pass through to the shared storage controller under the key from
                // the content.
                CalbedexMeStorageController.instance.clear(key)
            }

            override fun storageGet(key: String, storyId: Long) {
                // The value is read once and handed, with key and story id, to every
                // StoryPageFragment child, and only while attached.
                val value = CalbedexMeStorageController.instance.get(key)
                try {
                    if (isAdded && !isDetached) {
                        childFragmentManager.fragments.forEach { fragment ->
                            (fragment as? StoryPageFragment)?.passStorageValueIfNeeded(
                                key,
                                value,
                                storyId
                            )
                        }
                    }
                } catch (exception: Exception) {
                    Log.e(tag, exception.message, exception)
                    val story: StoryWithSeen? =
                        SliderActivityDataBridge.instance.stories.find {
                            it.story.id == lastStoryId
                        }
                    val crashReportManager = CrashReportManager()
                    crashReportManager.logException(
                        exception.message ?: "Fragment exception storageGet",
                        exception,
                        story
                    )
                }
            }

            /**
             * Writes go straight to the shared storage controller; no page is notified.
             */
            override fun storageSet(key: String, value: String) {
                CalbedexMeStorageController.instance.set(key, value)
            }

            override fun storyClosed(json: JSONObject) {
                super.storyClosed(json)
                // Both "widget" and "story" must be present; if either is missing, nothing closes.
                val widgetId = json.takeIf { it.has("widget") }?.getLong("widget")
                widgetId?.let { widget ->
                    val storyId = json.takeIf { it.has("story") }?.getLong("story")
                    storyId?.let { story -> storyPageTouchEvents.closeStories(widget, story) }
                }
            }

            override fun storyLoaded(json: JSONObject) {
                super.storyLoaded(json)
                // Audio is set up on the first load after each new bundle only; later loads, such
                // as page changes, leave it alone.
                if (!audioProcessed) {
                    scrollablePages.forEach {
                        it.processAudio(currentPosition.get())
                    }
                }
                audioProcessed = true
            }

            override fun storyMuted(json: JSONObject) {
                // Keeps the adapter's audio state in line with the content, which the M key toggle
                // reads.
                super.storyMuted(json)
                sliderAdapter.audioControl.currentAudioState = StoryAudioState.MUTED
            }

            override fun storySeen(json: JSONObject) {
                Timber.d(json.toString())
                // Events without a "story" id are only logged.
                val storyId = json.takeIf { it.has("story") }?.getLong("story")

                storyId?.let {
                    // Marking runs in lifecycleScope, so it is cancelled if the fragment is
                    // destroyed first.
                    lifecycleScope.launch {
                        SetStoryAsSeenLambda(this@StoryViewer, it)()
                    }
                }
            }

            override fun storySlideOpen(json: JSONObject) {
                super.storySlideOpen(json)
                // Each page gets the event with the current position and the story count, ads
                // included.
                scrollablePages.forEach {
                    it.storySlideOpen(
                        json,
                        currentPosition.get(),
                        sliderAdapter.stories.size
                    )
                }
            }

            override fun storyStarted(storyId: Long) {
                lifecycleScope.launch {
                    // The presentation is stored before the event is sent, so EventBus subscribers
                    // can rely on it being saved.
                    val presentation = PresentationEntity(storyId)
                    storiesRepository.insertPresentation(presentation)

                    EventBus.notifyStoryPresented(presentation)
                }
            }

            override fun storyUnmuted(json: JSONObject) {
                // Mirrors storyMuted so the M key toggle sees content-side unmutes.
                super.storyUnmuted(json)
                sliderAdapter.audioControl.currentAudioState = StoryAudioState.UNMUTED
            }
        }
    }

    private fun createStoryPageTouchEvents(): StoryPageTouchEvents {
        return object : StoryPageTouchEvents {
            override fun closeStories(widgetId: Long, storyId: Long) {
                // The viewer closes first; the bus and the SDK listener are then told, the
                // listener only when the story is in the adapter.
                closeStoryViewer()
                EventBus.notifyStoryClosed(widgetId, storyId)
                sliderAdapter.stories.find { it.story.id == storyId }?.let {
                    CalbedexMe.instance.eventListener?.onStoryClosed(it)
                }
            }

            override fun didEndDraggingStoryPage() {
                // Dragging inside a page blocks pager swipes until it ends, so the two gestures do
                // not compete.
                viewPager.isUserInputEnabled = true
            }

            override fun didStartDraggingStoryPage() {
                viewPager.isUserInputEnabled = false
            }

            override fun handleGestureMotionEvent(event: MotionEvent) {
                // Gestures the page does not use are passed to the host activity; nothing happens
                // if none is attached.
                activity?.onTouchEvent(event)
            }

            /**
             * Counts ads too, so an ad can be the last story.
             */
            override fun isLastStory(index: Int) = index == sliderAdapter.stories.size - 1

            override fun isTalkBackAccessibilityEnabled(): Boolean {
                val accessibilityManager = accessibilityManager
                val services =
                    accessibilityManager?.getEnabledAccessibilityServiceList(
                        AccessibilityServiceInfo.FEEDBACK_ALL_MASK
                    )
                // True only when an enabled service id contains "TalkBack"; no service manager
                // gives false.
                return services?.any { it.id.contains("TalkBack") } ?: false
            }

            override fun openNextSlide() {
                // Slide moves within a story are broadcast; each page gets the current position.
                scrollablePages.forEach {
                    it.openNextSlide(currentPosition.get())
                }
            }

            override fun openNextStory() {
                // Story-level moves go through the JavaScript interface, so touch and content
                // share the SHORTS, last-page and first-page rules.
                jsInterface.openNextStory()
            }

            override fun openPreviousSlide() {
                scrollablePages.forEach {
                    it.openPreviousSlide(currentPosition.get())
                }
            }

            override fun openPreviousStory() {
                jsInterface.openPrevStory()
            }
        }
    }
}
