/*
 * Receives the loading results for one page of a StoriesView's stories and applies them to that
 * view. Loading and error results only update the request status, the end-of-list and loading
 * flags, and some of them apply to the first page only. A success applies the widget theme, caps
 * the list, fills the adapter, notifies listeners, may start an ads load, measures the content and
 * stores the new page number. The view's currentPage, reachedEnd and loading fields are state
 * shared with the code that asks for the next page.
 */
package com.calbedex.android_sdk.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.relation.WidgetWithStories
import com.calbedex.android_sdk.extensions.preserveOrderFrom
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.repository.Result
import com.calbedex.android_sdk.repository.exceptions.EmptyFlowResultException
import com.calbedex.android_sdk.repository.exceptions.EndOfPaginationException
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.ui.event.PaginationEventBus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class LoadStoriesCollector(
    private val page: Int,
    private val view: StoriesView,
    private val startTime: Long
) : FlowCollector<Result<WidgetWithStories>> {

    override suspend fun emit(value: Result<WidgetWithStories>) {
        when(value) {
            is Result.Loading -> {
                // Later pages load without showing a loading state.
                if (page == 1) view.updateStatus(RequestStatus.LOADING)
            }

            is Result.Error -> {
                // Running out of pages counts as success; it records this page and marks the end
                // so no further page is needed.
                if (value.error is EndOfPaginationException) {
                    view.updateStatus(RequestStatus.SUCCESS)
                    view.currentPage = page
                    view.reachedEnd = true
                }
                else if (value.error !is EmptyFlowResultException && page == 1)
                    view.updateStatus(RequestStatus.FAILED)
                // Loading is cleared on every error, so another request can start.
                view.loading = false
            }

            else -> {
                view.updateStatus(RequestStatus.SUCCESS)

                val widgetWithConfig = value.data?.widgetWithConfig
                val stories = value.data?.stories.orEmpty()
                // Once reachedEnd is set it stays set; otherwise it follows the template's
                // hasNext.
                if (!view.reachedEnd) {
                    value.data?.widgetBaseTemplate?.let { view.reachedEnd = !it.hasNext }
                }

                widgetWithConfig?.let {
                    with(view.widgetTheme) {
                        setRemoteConfiguration(it.configuration)
                        setWidget(it.widget)
                        setFonts(it.fonts)
                    }
                    view.setupWidgetSize(stories)

                    // A dynamic widget first drawn at a cached height goes back to WRAP_CONTENT,
                    // so it sizes to the loaded content.
                    if (view.widgetLayout == WidgetLayout.DYNAMIC && view.useCachedHeightForInitialViewDisplaying)
                        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    if (page == 1) {
                        view.applyTheme(stories.size)
                    }
                }

                Timber.d("STORIES - widgetId: ${widgetWithConfig?.widget?.id} : STORIES: ${stories.filter{it.seenAt !=null}}\n\n")

                val widgetMaxItem = view.widgetTheme.widgetMaxItem ?: -1
                // A null widgetMaxItem becomes -1, meaning no cap. With a cap of 4 and 6 stories,
                // the first 4 are shown, while loadedIds still holds all 6 ids.
                val storiesToUse =if (widgetMaxItem != -1 && stories.size > widgetMaxItem) {
                    stories.subList(0, widgetMaxItem)
                } else {
                    stories
                }


                val loadedIds = stories.map { it.story.id }.toLongArray()
                // The first page replaces the list and redraws everything. Later pages diff the
                // shown list against the new one, so only the changed rows update.
                if (page == 1) {
                    view.storiesAdapter.submitList(loadedIds, storiesToUse, stories) {
                        view.storiesAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Keep the order already shown and dispatch only the changes
                    val filtered =
                        view.storiesAdapter.storiesList.preserveOrderFrom(storiesToUse) { list -> list.story.id }
                    // The diff is computed before submitList replaces storiesList, so it compares
                    // what is on screen with the filtered list.
                    val result = DiffUtil.calculateDiff(
                        StoryDiffUtil(view.storiesAdapter.storiesList, filtered)
                    )
                    view.storiesAdapter.submitList(loadedIds, filtered, stories) {
                        result.dispatchUpdatesTo(view.storiesAdapter)
                    }
                }

                // Listeners receive the full loaded list, not the capped one.
                CalbedexMe.instance.eventListener?.onLoad(stories)
                CalbedexMe.instance.eventListener?.onLoad(view.widgetId.toLong(), stories)

                // Ads load only when enabled and not CUSTOM. Collection runs in the view's
                // lifecycleScope while it is at least CREATED, and only Success results are kept.
                widgetWithConfig?.adsConfig?.let { adsConfig ->
                    if (adsConfig.enabled && adsConfig.provider != AdsConfigProvider.CUSTOM) {
                        view.storyRepository.loadAds(adsConfig)
                            .flowWithLifecycle(view.lifecycle, Lifecycle.State.CREATED)
                            .distinctUntilChanged()
                            .flowOn(Dispatchers.IO)
                            .onEach { result ->
                                when (result) {
                                    is Result.Success -> view.adsResponse = result.data
                                    else -> {}
                                }
                            }
                            .launchIn(view.lifecycleScope)
                    }
                }

                // Measuring at the current exact width with unbounded height gives the full
                // content height, which is reported to the size listener.
                view.recycler.apply {
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(
                        width,
                        View.MeasureSpec.EXACTLY
                    )
                    val heightSpec =
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    measure(widthSpec, heightSpec)
                    view.sizeListener?.onContentHeightChange(measuredHeight)
                }
                view.updateScrollButtons()


                // While pagination is active, the scroll state is saved and a new ArrayList of the
                // unfiltered stories is sent on the bus.
                if (PaginationEventBus.isActive) {
                    view.parcelableState =
                        view.recycler.layoutManager?.onSaveInstanceState()

                    view.updateWidgetWhenIsVisible()
                    PaginationEventBus.sendResult(
                        ArrayList(view.storiesAdapter.unfilteredStories)
                    )
                }

                // The page number and loading flag are set last, after all view updates, and then
                // a height recalculation is scheduled.
                view.currentPage = page
                view.loading = false
                view.scheduleHeightRecalculation()
            }
        }
    }
}
