/*
 * Builds a vertical layout with a title over a frame in which two arrow buttons overlay a
 * RecyclerView of story covers, and drives paging, theming and story opening for one widget. The
 * view is its own LifecycleOwner: it is CREATED from construction and RESUMED while attached, and
 * its lifecycleScope collects the repository flow on the IO dispatcher. load() creates the
 * repository and requests page 1, and scrolling near the end calls loadMore(). updateStatus,
 * setupWidgetSize, applyTheme and the height methods are not called inside this class. A tap
 * copies the adapter's stories to the slider's data bridge and starts SliderActivity.
 */
package com.calbedex.android_sdk.ui.view

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeStoryViewSizeListener
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.constants.Constants
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.repository.StoriesRepository
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.ui.event.PaginationEventBus
import com.calbedex.android_sdk.ui.slider.SliderActivity
import com.calbedex.android_sdk.ui.slider.SliderActivityDataBridge
import com.calbedex.android_sdk.ui.theme.WidgetTheme
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.Util
import com.calbedex.sdk.internal.HandleDeepLinkSeenLambda
import com.calbedex.sdk.internal.LoadMoreLambda
import com.calbedex.sdk.internal.RestoreLayoutManagerLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The stories row of one widget: an optional title over the widget's story covers. Set widgetId
 * (and optionally config) and call load(); the widget and its stories are read from the database
 * at once and refreshed from the server. Tapping a story opens the stories slider on it.
 */
class StoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), LifecycleOwner {

    /**
     * Owns the lifecycle behind lifecycleScope. Its state only moves between CREATED and RESUMED,
     * as set in init, onAttachedToWindow and onDetachedFromWindow.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Declared as an Int, but widened to Long for the repository, the event listener, the slider
     * extras and the comparison in storyClosed. It also names the cached height key.
     */
    var widgetId: Int = 0
    var config: CalbedexMeWidgetConfig? = null
    var sizeListener: CalbedexMeStoryViewSizeListener? = null
    var widgetLayout = WidgetLayout.DYNAMIC

    val widgetTheme = WidgetTheme(context)
    val recycler = RecyclerView(context)
    /**
     * The deep-link callback runs in this view's lifecycleScope. The click callback ignores its
     * third argument and opens the slider at the tapped position.
     */
    internal val storiesAdapter = StoriesAdapter(
        onStorySeenThroughDeepLink = { story ->
            lifecycleScope.launch { HandleDeepLinkSeenLambda(story, this@StoriesView)() }
        },
        onClick = { story, position, _ -> openStory(story, position) }
    )
    /**
     * Assigned only by load(). loadMore checks isInitialized, so a scroll before load() does
     * nothing instead of throwing.
     */
    internal lateinit var storyRepository: StoriesRepository
    var adsResponse: AdsResponse? = null

    /**
     * Paging state: loadMore asks for currentPage + 1 and does nothing while loading or reachedEnd
     * is true. load() resets currentPage and reachedEnd but not loading.
     */
    var currentPage = 0
    var reachedEnd = false
    var loading = false
    var parcelableState: Parcelable? = null
    var visibilityUpdater: (() -> Unit)? = null
    var useCachedHeightForInitialViewDisplaying = false

    private val titleView = AppCompatTextView(context)
    private val previousButton = ImageButton(context)
    private val nextButton = ImageButton(context)

    /**
     * One cached height per widget id in the SDK's shared preferences, written by
     * scheduleHeightRecalculation and read by load().
     */
    private val heightKey: String
        get() = "calbedex_me_widget_height_$widgetId"

    init {
        orientation = VERTICAL
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        titleView.visibility = GONE
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        recycler.adapter = storiesAdapter
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Each scroll refreshes the arrow buttons and, once the SDK is initialized, reports the
        // offsets with the widget id to the app's event listener.
        recycler.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateScrollButtons()
            if (CalbedexMe.isInitialized()) {
                CalbedexMe.instance.eventListener?.onWidgetScrollChangeListener(
                    recycler, widgetId.toLong(), scrollX, scrollY, oldScrollX, oldScrollY
                )
            }
        }
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // GridLayoutManager extends LinearLayoutManager, so this cast also succeeds in
                // grid mode. When the last visible position comes within PAGING_THRESHOLD of the
                // item count, loadMore() runs, and its own guards drop repeated calls while a page
                // is loading.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                if (lastVisible >= storiesAdapter.itemCount - Constants.Pagination.PAGING_THRESHOLD) loadMore()
            }
        })

        previousButton.setImageResource(android.R.drawable.ic_media_previous)
        previousButton.contentDescription = "Previous stories"
        // Each arrow scrolls by half the visible width of the row.
        previousButton.setOnClickListener { recycler.smoothScrollBy(-recycler.width / 2, 0) }
        nextButton.setImageResource(android.R.drawable.ic_media_next)
        nextButton.contentDescription = "Next stories"
        nextButton.setOnClickListener { recycler.smoothScrollBy(recycler.width / 2, 0) }
        previousButton.visibility = GONE
        nextButton.visibility = GONE

        // The frame lets the arrows sit over the start and end of the row, vertically centered.
        val content = FrameLayout(context)
        content.addView(recycler, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        content.addView(previousButton, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        content.addView(nextButton, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view receives EventBus events only while attached; onDetachedFromWindow removes the
        // observer before the lifecycle drops back to CREATED.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        EventBus.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.removeObserver(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onDetachedFromWindow()
    }

    /**
     * Loads the first page of the widget's stories.
     */
    fun load() {
        // Without an initialized SDK nothing loads, and the view keeps its current contents.
        if (!CalbedexMe.isInitialized()) return
        storyRepository = StoriesRepository(widgetId.toLong(), config, CalbedexMe.instance.database)
        currentPage = 0
        reachedEnd = false
        // A dynamic widget shows at its last height until the data arrives, so the page around it
        // does not jump.
        val cachedHeight = CalbedexMe.instance.sharedPrefs.getInt(heightKey, 0)
        // The cached height is applied only to a DYNAMIC widget that already has layout params,
        // and a stored 0 means no cache. scheduleHeightRecalculation later restores WRAP_CONTENT.
        if (widgetLayout == WidgetLayout.DYNAMIC && cachedHeight > 0 && layoutParams != null) {
            layoutParams.height = cachedHeight
            useCachedHeightForInitialViewDisplaying = true
        }
        // Pages are numbered from 1.
        load(1)
    }

    /**
     * Loads the next page, unless a load runs or the last page was reached.
     */
    fun loadMore() {
        if (loading || reachedEnd || !::storyRepository.isInitialized) return
        load(currentPage + 1)
    }

    private fun load(page: Int) {
        loading = true
        // The collector gets the page number, this view and the start time of the request.
        val collector = LoadStoriesCollector(page, this, System.currentTimeMillis())
        lifecycleScope.launch {
            storyRepository.loadData(page, Constants.Pagination.PAGE_SIZE)
                .flowOn(Dispatchers.IO)
                .collect(collector)
        }
    }

    internal fun updateStatus(status: RequestStatus) {
        when (status) {
            RequestStatus.SUCCESS -> visibility = VISIBLE
            // A failed request hides the view only when no stories are shown, so stories already
            // listed stay visible. LOADING leaves visibility as it is.
            RequestStatus.FAILED -> if (storiesAdapter.itemCount == 0) visibility = GONE
            RequestStatus.LOADING -> {}
        }
    }

    /**
     * FIXED items are all as tall as the image plus one line of name.
     */
    internal fun setupWidgetSize(stories: List<StoryWithSeen>) {
        storiesAdapter.widgetLayout = widgetLayout
        storiesAdapter.itemHeight = if (widgetLayout == WidgetLayout.FIXED) {
            // The name line is measured with a throwaway one-line text view holding the first
            // story's name, or an empty string when there are no stories. Example: an image height
            // of 300 px and a measured line of 40 px give 340 px plus the dpi(4) spacing. DYNAMIC
            // leaves itemHeight null, and hidden or INLINE text adds no name height.
            val nameHeight = if (widgetTheme.isStoryTextVisible && widgetTheme.storyTextPosition != StoryTextPosition.INLINE) {
                val name = stories.firstOrNull()?.story?.name ?: ""
                AppCompatTextView(context).apply {
                    textSize = widgetTheme.storyTextSize
                    maxLines = 1
                    text = name
                    measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                }.measuredHeight + context.dpi(4)!!
            } else 0
            widgetTheme.storyImageHeight + nameHeight
        } else null
    }

    internal fun applyTheme(storiesCount: Int) {
        setBackgroundColor(widgetTheme.backgroundColor)
        titleView.visibility = if (widgetTheme.isWidgetTitleVisible) VISIBLE else GONE
        titleView.text = widgetTheme.widgetTitle
        titleView.textSize = widgetTheme.widgetTitleSize
        titleView.setTextColor(widgetTheme.widgetTitleColor)
        Util.getFont(context, widgetTheme.widgetTitleFont)?.let { titleView.typeface = it }

        // The layout manager is replaced on every call. A grid uses the widget's column count, or
        // 3 when that is unavailable.
        recycler.layoutManager = if (widgetTheme.widgetType == WidgetType.GRID) {
            GridLayoutManager(context, widgetTheme.widget?.gridColumnsCount ?: 3)
        } else {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        storiesAdapter.setWidgetTheme(widgetTheme)
        // The maximum story height is computed and sent to sizeListener only when there is at
        // least one story.
        if (storiesCount > 0) storiesAdapter.calculateAndSendMaxStoryHeight(context, sizeListener)
    }

    /**
     * The arrows show on a carousel whose widget has an arrow style, each while there is more to
     * scroll its way.
     */
    fun updateScrollButtons() {
        val arrows = widgetTheme.widgetType == WidgetType.CAROUSEL && widgetTheme.widget?.arrowStyle != null
        // canScrollHorizontally(-1) tests for room toward the start and (1) toward the end, so at
        // either end of the row only one arrow shows.
        previousButton.visibility = if (arrows && recycler.canScrollHorizontally(-1)) VISIBLE else GONE
        nextButton.visibility = if (arrows && recycler.canScrollHorizontally(1)) VISIBLE else GONE
    }

    /**
     * Restores the saved scroll position once the view is shown.
     */
    fun updateWidgetWhenIsVisible() {
        // The restore is kept in visibilityUpdater. When the view is not yet shown, a layout
        // listener is added instead of running it.
        visibilityUpdater = { RestoreLayoutManagerLambda(this)() }
        if (isShown) {
            visibilityUpdater?.invoke()
            visibilityUpdater = null
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(VisibilityLayoutListener(this))
        }
    }

    /**
     * After the next layout, the height is stored so the next load can show the widget at it.
     */
    fun scheduleHeightRecalculation() {
        post {
            if (!CalbedexMe.isInitialized()) return@post
            // When load() applied a cached height, the view first returns to WRAP_CONTENT. The
            // height is then read in a second post, after the new layout, so the stored value is
            // the real content height and not the cached one.
            if (useCachedHeightForInitialViewDisplaying) {
                layoutParams?.height = LayoutParams.WRAP_CONTENT
                useCachedHeightForInitialViewDisplaying = false
                requestLayout()
                post { if (height > 0) CalbedexMe.instance.sharedPrefs.edit().putInt(heightKey, height).apply() }
                return@post
            }
            // A height of 0 is never stored, so load() never applies an empty cache.
            if (height > 0) CalbedexMe.instance.sharedPrefs.edit().putInt(heightKey, height).apply()
        }
    }

    internal fun markStoryAsPresented(presentationEntity: PresentationEntity) {
        storiesAdapter.markStoryAsPresented(presentationEntity)
    }

    internal fun markStoryAsSeen(seenEntity: SeenEntity) {
        storiesAdapter.markStoryAsSeen(seenEntity)
    }

    /**
     * After the slider closes on a story of this widget, the row scrolls to that story.
     */
    internal fun storyClosed(widgetId: Long, storyId: Long) {
        if (widgetId != this.widgetId.toLong()) return
        val index = storiesAdapter.storiesList.indexOfFirst { it.story.id == storyId }
        // Notices for other widgets are ignored, and a story no longer in the list (index -1)
        // leaves the scroll position unchanged.
        if (index >= 0) recycler.scrollToPosition(index)
    }

    private fun openStory(story: StoryWithSeen, position: Int) {
        CalbedexMe.instance.eventListener?.onStoryOpened(story, position)
        // The slider gets a copy of the list, so later changes to the adapter's list object do not
        // alter it. A pagination request is then registered that runs LoadMoreLambda on this view.
        SliderActivityDataBridge.instance.stories = ArrayList(storiesAdapter.storiesList)
        PaginationEventBus.setPaginationRequest { LoadMoreLambda(this)() }

        val data = Bundle().apply {
            putLong("id", story.story.id)
            putLong(Keys.WIDGET_ID, widgetId.toLong())
            putBoolean("item_mark_as_seen", widgetTheme.markItemAsSeen())
            putString("experience_type", widgetTheme.widget?.experienceType?.value)
            putParcelable(Keys.WIDGET_CONFIG, config)
            putString(Keys.QUERY_PARAMS, config?.queryParamsToString)
            adsResponse?.ads?.let { putParcelableArray(Keys.ADS, it.toTypedArray()) }
            widgetTheme.widget?.additionalPropsMobile?.let { putStringArrayList("additional_props_mobile", ArrayList(it)) }
        }
        val intent = Intent(context, SliderActivity::class.java).putExtra(Keys.DATA, data)
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val options = ActivityOptions.makeCustomAnimation(context, R.anim.present_from_center, R.anim.nothing)
        context.startActivity(intent, options.toBundle())
    }
}
