/*
 * Shows a widget's stories, with ads optionally merged in, as full-screen pages in a ViewPager2
 * configured from the launch intent's data bundle. Story pages register as ScrollablePage objects
 * and receive fanned-out calls that carry the current page index. The shared jsInterface turns
 * story web events into repository writes, EventBus notifications, pager moves and audio state.
 * Keys, gestures, accessibility changes and the global playback controller feed into the same page
 * broadcasts and navigation. The shared currentPage counter ties everything together, and onCreate
 * must configure the adapter before the posted attach runs.
 */
package com.calbedex.android_sdk.ui.slider

import timber.log.Timber
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.gesture.GestureOverlayView
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeError
import com.calbedex.android_sdk.CalbedexMePlaybackController
import com.calbedex.android_sdk.CalbedexMeStoriesSliderEventListener
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.CalbedexMeAd
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.model.Story
import com.calbedex.android_sdk.repository.StoriesRepository
import com.calbedex.android_sdk.repository.mapper.StoriesMapper
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.CalbedexMeControlsVisibility
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMePlaybackMode
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.ui.BaseActivity
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.CalbedexMeStorageController
import com.calbedex.android_sdk.util.ThemeConfiguration
import com.calbedex.android_sdk.util.setThemeSettings
import compat.DisplayCutoutHelper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements StoryPageTouchEvents so pages can call back for navigation, closing and drag
 * handling, and AccessibilityStateChangeListener so TalkBack changes reach every registered page.
 */
internal class SliderActivity : BaseActivity(), StoryPageTouchEvents, AccessibilityStateChangeListener {

    private lateinit var pager: ViewPager2
    private var experienceType: WidgetExperienceType? = null
    private lateinit var sliderAdapter: SliderAdapter
    private lateinit var accessibilityManager: AccessibilityManager
    /**
     * One instance is shared with every page through getJsInterface. Its overrides read activity
     * state (currentPage, sliderAdapter, pager, scrollablePages), which onCreate must have set up
     * before a page can fire them.
     */
    private val jsInterface = object : StorifymeJavaScriptInterface() {
        override fun storySeen(payload: JSONObject) {
            // markAsSeen defaults to false and is only set from the item_mark_as_seen extra, so
            // without that flag seen events are neither stored nor broadcast.
            if (!markAsSeen) {
                return
            }
            Timber.d(payload.toString())
            // A payload without a "story" key gives null and the method returns before touching
            // the repository.
            val storyId = if (payload.has("story")) payload.getLong("story") else null
            storyId ?: return

            // EventBus is notified only after insertSeen returns inside the same coroutine, and
            // the work is tied to the activity's lifecycleScope.
            lifecycleScope.launch {
                val seen = SeenEntity(storyId)
                storiesRepository.insertSeen(seen)

                EventBus.notifyStorySeen(seen)
            }
        }

        override fun storyStarted(storyId: Long) {
            lifecycleScope.launch {
                val presentation = PresentationEntity(storyId)
                storiesRepository.insertPresentation(presentation)

                EventBus.notifyStoryPresented(presentation)
            }
        }

        // super.storyClosed always runs, but closeStories is reached only when both the "widget"
        // and "story" keys are present.
        override fun storyClosed(payload: JSONObject) {
            super.storyClosed(payload)

            val widgetId = if (payload.has("widget")) payload.getLong("widget") else null
            widgetId ?: return
            val storyId = if (payload.has("story")) payload.getLong("story") else null
            storyId ?: return

            closeStories(widgetId, storyId)
        }

        override fun openNextStory() {
            super.openNextStory()
            // In SHORTS mode, next-story never moves the pager; every registered page is told to
            // resume with true, the argument resumePlayback passes as fromBeginning.
            when (experienceType) {
                WidgetExperienceType.SHORTS -> {
                    scrollablePages.forEach { page ->
                        page.resumeStoryWithAutoAdvance(true)
                    }
                    return
                }

                else -> {
                    /* Do nothing */
                }
            }
            // With 5 items and currentPage 2, the counter becomes 3 and the pager scrolls there.
            // At index 4, 4 < 4 fails and the activity finishes. A null adapter gives a limit of
            // -1, so it also finishes.
            if (currentPage.get() < (pager.adapter?.itemCount ?: 0) - 1) {
                pager.setCurrentItem(currentPage.incrementAndGet(), true)
            } else {
                finishAfterTransition()
            }
        }

        override fun openPrevStory() {
            super.openPrevStory()
            // On the first page, stepping back hands over to the back-press dispatcher instead of
            // moving the pager.
            if (currentPage.get() > 0) {
                pager.setCurrentItem(currentPage.decrementAndGet(), true)
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        override fun storyMuted(payload: JSONObject) {
            super.storyMuted(payload)
            // Records the state on the adapter's shared audio control; the M key reads it to
            // decide which way to toggle.
            sliderAdapter.audioControl.currentAudioState = StoryAudioState.MUTED
        }

        override fun storyUnmuted(payload: JSONObject) {
            super.storyUnmuted(payload)
            sliderAdapter.audioControl.currentAudioState = StoryAudioState.UNMUTED
        }

        // The chooser opens whatever the id, but the share listener is told only when the id
        // matches a story in the adapter's list.
        override fun shareStory(id: Long, url: String) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }
            startActivity(Intent.createChooser(shareIntent, null))

            val storyModel = sliderAdapter.stories.firstOrNull { it.story.id == id }
            storyModel ?: return
            CalbedexMe.instance.eventListener?.onStoryShared(storyModel)
        }

        // Prevention lasts until handleOnTouchEvent sees an up or cancel gesture, which clears the
        // flag and re-enables paging and page actions.
        override fun preventStoryAction() {
            storyActionPrevented = true
            pager.isUserInputEnabled = false
            scrollablePages.forEach { it.preventStoryAction(true) }
        }

        // The displayed ad is reported as the adapter entry at the current page index, using the
        // same index value.
        override fun adLoaded(payload: JSONObject) {
            super.adLoaded(payload)
            CalbedexMe.instance.adEventListener?.onAdDisplayed(
                story = sliderAdapter.stories[currentPage.get()],
                index = currentPage.get(),
            )
        }

        override fun storageClear(key: String) {
            CalbedexMeStorageController.instance.clear(key)
        }

        // The value is offered to every StoryPageFragment with the requesting storyId; other
        // fragments are skipped by the safe cast.
        override fun storageGet(key: String, storyId: Long) {
            val value = CalbedexMeStorageController.instance.get(key = key)
            supportFragmentManager.fragments.forEach { fragment ->
                (fragment as? StoryPageFragment)?.passStorageValueIfNeeded(key, value, storyId)
            }
        }

        override fun storageSet(key: String, value: String) {
            CalbedexMeStorageController.instance.set(key, value)
        }

        override fun storyLoaded(payload: JSONObject) {
            super.storyLoaded(payload)
            // Only the first storyLoaded after creation makes the pages process audio for the
            // current index; the flag stops later loads from doing so again.
            if (!initialAudioHandled) {
                scrollablePages.forEach { page ->
                    page.processAudio(pageIndex = currentPage.get())
                }
            }
            initialAudioHandled = true
        }

        // After reporting the failure against the current story's id, it advances exactly as a
        // finished story would, including the SHORTS branch and finishing on the last page.
        override fun adFailed(payload: JSONObject) {
            super.adFailed(payload)
            CalbedexMe.instance.adEventListener?.onFail(
                error = CalbedexMeError(
                    CalbedexMeError.ErrorType.AD_LOAD_FAILED,
                    CalbedexMeError.ObjectType.ADS,
                    sliderAdapter.stories[currentPage.get()].story.id,
                    "Failed to display ad",
                    null,
                )
            )
            openNextStory()
        }

        // Pages get the current index and the total count, which includes any merged ads.
        override fun storySlideOpen(json: JSONObject) {
            super.storySlideOpen(json)
            scrollablePages.forEach { page ->
                page.storySlideOpen(json, currentPage.get(), sliderAdapter.stories.size)
            }
        }
    }

    private lateinit var storiesRepository: StoriesRepository

    /**
     * Holds -1 until onCreate sets the initial position. Both onPageSelected and jsInterface
     * navigation write to it, and indexOfFirst can also leave it at -1 when the story id is not
     * found.
     */
    private val currentPage = AtomicInteger(-1)
    /**
     * Filled and emptied by the pages themselves through addScrollablePage and
     * removeScrollablePage; most broadcasts iterate this list.
     */
    private val scrollablePages = arrayListOf<ScrollablePage>()

    private var markAsSeen = false
    private var queryParams: String? = null
    /**
     * True from the first handled event of a key until that key's ACTION_UP, so held keys don't
     * repeat actions.
     */
    private var keyEventInProgress = false
    private var storyActionPrevented = false
    /**
     * Page index seen at the previous scroll-state change, used to detect that the visible story
     * has actually changed.
     */
    private var lastPageIndex: Int? = null

    private val pageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Example: lastPageIndex is 2 and the user swipes to 3, so onPageSelected sets 3. The
            // next state change sees 2 != 3, tells fragments storyChanged(2) for the story being
            // left, then stores 3. On the first call lastPageIndex is null and nothing is sent.
            val currentPage = currentPage.get()
            lastPageIndex?.let {
                if (it != currentPage) {
                    supportFragmentManager.fragments.forEach {
                        (it as? StoryPageFragment)?.storyChanged(lastPageIndex!!)
                    }
                }
            }
            lastPageIndex = currentPage
            scrollablePages.forEach { it.onScrollChanged(state, currentPage) }
        }

        override fun onPageSelected(position: Int) {
            // The only place that syncs the counter with swipes and programmatic setCurrentItem
            // calls.
            currentPage.set(position)
        }
    }

    private var initialAudioHandled = false

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        // The enabled flag alone is not enough; it must also be true that an enabled service id
        // contains TalkBack.
        val isRealTalkBack = enabled && isTalkBackAccessibilityEnabled()
        scrollablePages.forEach { page ->
            page.onTalkBackAccessibilityStateChanged(isRealTalkBack)
        }
    }

    override fun isTalkBackAccessibilityEnabled(): Boolean {
        // A case-sensitive substring match on each enabled service id, across all feedback types.
        val services = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                .any {
                    it.id.contains("TalkBack")
                }
        return services
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set on the decor view before super.onCreate and inflation, so the background shows
        // before any page draws.
        window.decorView.setBackgroundColor(CalbedexMe.instance.storyViewBackgroundColor)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slider)

        accessibilityManager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityManager.addAccessibilityStateChangeListener(this)
        sliderAdapter = SliderAdapter(this@SliderActivity, WeakReference(this))

        pager = findViewById<ViewPager2>(R.id.viewPager).apply {
            // One page on each side is kept alive, so more than the visible page can exist at
            // once; this is why broadcasts carry the current index.
            offscreenPageLimit = 1
        }

        // All four gesture callbacks route to handleOnTouchEvent, which acts only on up and cancel
        // events.
        findViewById<GestureOverlayView>(R.id.touchOverlay).addOnGestureListener(object : GestureOverlayView.OnGestureListener {
            override fun onGesture(overlay: GestureOverlayView, event: MotionEvent) {
                handleOnTouchEvent(event)
            }

            override fun onGestureCancelled(overlay: GestureOverlayView, event: MotionEvent) {
                handleOnTouchEvent(event)
            }

            override fun onGestureEnded(overlay: GestureOverlayView, event: MotionEvent) {
                handleOnTouchEvent(event)
            }

            override fun onGestureStarted(overlay: GestureOverlayView, event: MotionEvent) {
                handleOnTouchEvent(event)
            }
        })

        pager.registerOnPageChangeCallback(pageChangedCallback)
        // Disables nested scrolling on ViewPager2's internal RecyclerView, found as its first
        // RecyclerView child.
        pager.children.firstOrNull { it is RecyclerView }
            ?.let { it as? RecyclerView }
            ?.also {
                it.isNestedScrollingEnabled = false
            }

        // Global listener on the CalbedexMe singleton; it is set here and set back to null in
        // onDestroy.
        CalbedexMe.instance.storiesSliderEventListener = (object : CalbedexMeStoriesSliderEventListener() {
            override fun showNotification(title: String, message: String?, duration: Double) {
                scrollablePages.forEach { it.showNotification(currentPage.get(), title, message, duration) }
            }
        })

        CalbedexMe.instance.playbackControllerListener = (object : CalbedexMePlaybackController() {
            override fun closePlayback() {
                // getOrNull makes close a no-op when the counter is -1 or past the end of the
                // list.
                sliderAdapter.stories.getOrNull(currentPage.get())?.let {
                    closeStories(it.story.widgetId, it.story.id)
                }
            }

            override fun pausePlayback(controlsVisibility: CalbedexMeControlsVisibility) {
                scrollablePages.forEach {
                    it.pauseStory(isControlsHidden = controlsVisibility == CalbedexMeControlsVisibility.HIDDEN)
                }
            }

            override fun resumePlayback(mode: CalbedexMePlaybackMode) {
                scrollablePages.forEach {
                    it.resumeStoryWithAutoAdvance(fromBeginning = mode == CalbedexMePlaybackMode.FROM_BEGINNING)
                }
            }
        })

        lifecycleScope.launch {
            // The block starts once the lifecycle reaches CREATED and is cancelled on destroy, so
            // it runs once per activity instance.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Without the DATA bundle, no configuration happens and the adapter is never
                // attached.
                intent?.getBundleExtra(Keys.DATA)?.apply {

                    getParcelable<ThemeConfiguration>(Keys.ACTIVITY_THEME_CONFIGURATION).setThemeSettings(window)

                    markAsSeen = getBoolean("item_mark_as_seen", false)
                    // Missing widget or story ids default to 0L.
                    val widgetId = getLong(Keys.WIDGET_ID, 0L)
                    val storyId = getLong("id", 0L)

                    val safeAreaTopPadding = getInt(Keys.SAFE_AREA_TOP_PADDING, 0)
                    val safeAreaBottomPadding = getInt(Keys.SAFE_AREA_BOTTOM_PADDING, 0)

                    queryParams = getString(Keys.QUERY_PARAMS)

                    experienceType = WidgetExperienceType.parse(
                        value = getString("experience_type"),
                    )

                    var typeHandled = false
                    // SHORTS gets vertical paging and short-edge cutout mode on API 28+. Every
                    // other type, including an unparsed null, falls through to horizontal paging
                    // with the cube transformer below.
                    when (experienceType) {
                        WidgetExperienceType.SHORTS -> {
                            pager.orientation = ViewPager2.ORIENTATION_VERTICAL
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                DisplayCutoutHelper.setLayoutInDisplayCutoutMode(window.attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
                            }
                            typeHandled = true
                        }

                        else -> {
                            /* Do nothing */
                        }
                    }

                    if (!typeHandled) {
                        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                        pager.canScrollVertically(-1)
                        pager.setPageTransformer(CubeOutTransformer())
                    }

                    sliderAdapter.widgetExperienceType = experienceType

                    val widgetConfig = getParcelable<CalbedexMeWidgetConfig>(Keys.WIDGET_CONFIG)

                    // Array entries that are not CalbedexMeDynamicData are dropped.
                    val dynamicData = getParcelableArray(Keys.DYNAMIC_DATA)
                        ?.filterIsInstance<CalbedexMeDynamicData>()
                        ?.toTypedArray()
                    sliderAdapter.dynamicData = dynamicData

                    // The audio and URL strings are later passed to valueOf, which throws if a
                    // string is not an enum constant name.
                    val audioBehaviour = getString(Keys.AUDIO_BEHAVIOUR, StoryAudioBehaviour.APPLY_CHANGE_FOR_SINGLE_STORY.value)

                    val urlPresentationBehaviour = getString(
                        Keys.URL_PRESENTATION_BEHAVIOUR,
                        CalbedexMeURLPresentationBehaviour.EXTERNAL_BROWSER.value,
                    )

                    sliderAdapter.urlPresentationBehaviour = CalbedexMeURLPresentationBehaviour.valueOf(urlPresentationBehaviour)

                    val audioDefaultState = getString(Keys.AUDIO_DEFAULT_STATE, StoryAudioState.UNMUTED.value)
                    val audioUnmuteOnOutputVolumeChange = getBoolean(Keys.AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE, true)

                    sliderAdapter.audioControl = StoryPageAudioControl(
                        audioBehaviour = StoryAudioBehaviour.valueOf(audioBehaviour),
                        initialAudioState = StoryAudioState.valueOf(audioDefaultState),
                        unmuteOnOutputVolumeChange = audioUnmuteOnOutputVolumeChange,
                        widgetId = widgetId,
                    )

                    storiesRepository = StoriesRepository(
                        widgetId = widgetId,
                        config = widgetConfig,
                        database = CalbedexMe.instance.database,
                    )
                    // merge inserts ads into this list in place, so later indices and counts
                    // include the ads.
                    val stories: ArrayList<StoryWithSeen> = SliderActivityDataBridge.instance.stories

                    // A null ads config means no ads are merged and adsConfig is left unset on the
                    // adapter.
                    storiesRepository.getAdsConfig(widgetId)?.let { adsConfig ->
                        sliderAdapter.adsConfig = adsConfig
                        if (adsConfig.enabled) {
                            // Custom ads come in as CalbedexMeAd parcelables. Any other provider
                            // sends Story objects, which are mapped with the widget id into
                            // StoryWithSeen.
                            if (adsConfig.provider == AdsConfigProvider.CUSTOM) {
                                val customAds = getParcelableArray(Keys.CUSTOM_ADS)?.map {
                                    (it as CalbedexMeAd).asCalbedexMeModel
                                }?.toTypedArray()
                                customAds?.let {
                                    merge(stories, it, adsConfig)
                                }
                            } else {
                                val ads = getParcelableArray(Keys.ADS)?.map {
                                    StoryWithSeen(
                                        StoriesMapper(
                                            widgetId,
                                            "",
                                            CalbedexMeWidgetContentType.ALL.rawValue,
                                        ).fromRemote((it as Story))
                                    )
                                }?.toTypedArray()
                                ads?.let {
                                    merge(stories, it, adsConfig)
                                }
                            }
                        }
                    }

                    // Looked up after merging so the position accounts for inserted ads; it is -1
                    // when the id is absent.
                    val initialPosition = stories.indexOfFirst { it.story.id == storyId }

                    sliderAdapter.safeAreaTopPadding = safeAreaTopPadding
                    sliderAdapter.safeAreaBottomPadding = safeAreaBottomPadding

                    sliderAdapter.stories = stories
                    sliderAdapter.initialStoryPosition = initialPosition

                    sliderAdapter.queryParams = queryParams

                    // Set before the posted attach so attachAdapter scrolls straight to the
                    // initial story without animation.
                    currentPage.set(initialPosition)

                    fun attachAdapter(activity: SliderActivity) {
                        activity.pager.adapter = activity.sliderAdapter
                        activity.pager.setCurrentItem(activity.currentPage.get(), false)
                    }

                    // Attaching is deferred to a later main-thread message, after all adapter
                    // fields above are assigned.
                    pager.post {
                        attachAdapter(this@SliderActivity)
                    }

                    // An empty list finishes the activity, although the posted attach is already
                    // queued.
                    if (stories.isEmpty()) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * This undoes what onCreate registered: the page callback, the accessibility listener and both
     * global CalbedexMe listeners.
     */
    override fun onDestroy() {
        pager.unregisterOnPageChangeCallback(pageChangedCallback)
        pager.adapter = null

        accessibilityManager.removeAccessibilityStateChangeListener(this)

        CalbedexMe.instance.playbackControllerListener = null
        CalbedexMe.instance.storiesSliderEventListener = null
        super.onDestroy()
    }

    override fun handleGestureMotionEvent(motionEvent: MotionEvent) {
        // Gesture events that pages forward are fed into the activity's own onTouchEvent.
        onTouchEvent(motionEvent)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        event?.let {
            when (it.keyCode) {
                // Back always goes to the superclass, before the key-in-progress logic can swallow
                // it.
                KeyEvent.KEYCODE_BACK -> return super.dispatchKeyEvent(event)
            }
            // Only the first event of a key press is handled; the rest are swallowed until the key is released
            if (keyEventInProgress) {
                if (it.action == KeyEvent.ACTION_UP) {
                    keyEventInProgress = false
                }
                // Example: DPAD_RIGHT down sets the flag and opens the next slide. Repeated downs
                // are swallowed here, and the up clears the flag.
                return false
            } else {
                keyEventInProgress = true
            }
            // Keys not listed here still set the flag on their first event and then fall through
            // to the superclass.
            when (it.keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    openNextSlide()
                    return false
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    openPreviousSlide()
                    return false
                }

                // No return here, so after unmuting the pages the event continues to the
                // superclass and the system volume still changes.
                KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    if (sliderAdapter.audioControl.unmuteOnOutputVolumeChange) {
                        scrollablePages.forEach { page ->
                            page.onAudioStateChanged(StoryAudioState.UNMUTED, currentPage.get())
                        }
                    }
                }

                KeyEvent.KEYCODE_SPACE -> {
                    scrollablePages.forEach { it.changePlaybackState(currentPage.get()) }
                    return false
                }

                KeyEvent.KEYCODE_M -> {
                    // This branch only informs the pages; currentAudioState changes when the story
                    // reports storyMuted or storyUnmuted back through jsInterface.
                    val audioState = if (sliderAdapter.audioControl.currentAudioState == StoryAudioState.UNMUTED) {
                        StoryAudioState.MUTED
                    } else {
                        StoryAudioState.UNMUTED
                    }
                    scrollablePages.forEach { page ->
                        page.onAudioStateChanged(audioState, currentPage.get())
                    }
                    return false
                }

                KeyEvent.KEYCODE_ESCAPE -> {
                    closeActivity()
                    return false
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun isLastStory(index: Int): Boolean {
        // The size includes merged ads, so the last index may belong to an ad.
        return index == sliderAdapter.stories.size - 1
    }

    override fun closeActivity() {
        // When no story is at the current index, the activity finishes without close events or
        // listener calls.
        val currentStory = sliderAdapter.stories.getOrNull(currentPage.get())
        currentStory?.let {
            closeStories(it.story.widgetId, it.story.id)
        } ?: run {
            supportFinishAfterTransition()
        }
    }

    /**
     * Always returns true. Prevention is lifted only on an up or cancel gesture while
     * storyActionPrevented is set.
     */
    private fun handleOnTouchEvent(event: MotionEvent?): Boolean {
        if ((event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP)
            && storyActionPrevented
        ) {
            storyActionPrevented = false
            pager.isUserInputEnabled = true
            scrollablePages.forEach { it.preventStoryAction(false) }
        }
        return true
    }

    override fun openPreviousStory() {
        // Routed through jsInterface so keyboard and page navigation share its bounds checks and
        // back-press fallback.
        jsInterface.openPrevStory()
    }

    override fun openPreviousSlide() {
        scrollablePages.forEach {
            it.openPreviousSlide(currentPage.get())
        }
    }

    override fun openNextStory() {
        // Uses the same path as web-triggered navigation, including the SHORTS restart and
        // finishing after the last item.
        jsInterface.openNextStory()
    }

    override fun openNextSlide() {
        scrollablePages.forEach {
            it.openNextSlide(currentPage.get())
        }
    }

    override fun closeStories(widgetId: Long, storyId: Long) {
        // The activity starts finishing first; the EventBus close fires for any id, while the
        // listener fires only when the id is in the adapter's list.
        supportFinishAfterTransition()
        EventBus.notifyStoryClosed(widgetId, storyId)
        val storyModel = sliderAdapter.stories.firstOrNull { it.story.id == storyId }
        storyModel ?: return
        CalbedexMe.instance.eventListener?.onStoryClosed(storyModel)
    }

    override fun didStartDraggingStoryPage() {
        // Paging stays disabled until the page reports the drag ended through
        // didEndDraggingStoryPage.
        pager.isUserInputEnabled = false
    }

    override fun didEndDraggingStoryPage() {
        pager.isUserInputEnabled = true
    }

    // Inserts ads into the story list at positions given by the ads config, stopping at the first one that does not fit
    private fun merge(list: ArrayList<StoryWithSeen>, ads: Array<StoryWithSeen>, config: AdsConfigEntity) {
        for ((index, adModel) in ads.withIndex()) {
            // Positions are computed against the list as it already stands, with earlier ads
            // inserted. Example: 6 stories, startAdsAt 2, frequency 3: ads go to 2, 5 and 8, where
            // 8 equals the size and appends. Then 11 exceeds size 9 and stops.
            val itemIndex = config.startAdsAt + (config.frequency * index)
            if (list.size < itemIndex) {
                break
            }
            // Caps the total at maxCount; a maxCount of 0 inserts no ads.
            if (index >= config.maxCount) {
                break
            }
            list.add(itemIndex, adModel)
        }
    }

    fun addScrollablePage(scrollablePage: ScrollablePage) {
        // Adding the same page twice would list it twice, and it would receive each broadcast
        // twice.
        scrollablePages.add(scrollablePage)
    }

    fun removeScrollablePage(scrollablePage: ScrollablePage) {
        // Removes only the first matching entry.
        scrollablePages.remove(scrollablePage)
    }

    /**
     * Pages obtain the single shared interface here, so all web events land in the activity's
     * state.
     */
    fun getJsInterface(): StorifymeJavaScriptInterface {
        return jsInterface
    }
}
