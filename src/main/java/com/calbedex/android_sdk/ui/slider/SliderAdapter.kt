/*
 * Supplies one StoryPageFragment per story to a ViewPager2. Callers configure the properties below
 * before pages are built; createFragment passes the current values, together with the page's
 * position, to each new page.
 */
package com.calbedex.android_sdk.ui.slider

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.shared.WidgetExperienceType
import java.lang.ref.WeakReference

internal class SliderAdapter : FragmentStateAdapter {

    var queryParams: String? = null
    private val _stories = ArrayList<StoryWithSeen>()
    /**
     * The setter copies the elements into the private list, so later changes to the caller's list
     * do not reach the adapter; it does not notify the pager itself.
     */
    var stories: List<StoryWithSeen>
        get() = _stories
        set(value) {
            _stories.clear()
            if (value.isNotEmpty()) {
                _stories.addAll(value)
            }
        }
    /**
     * Only the page whose position equals this gets the initial flag; null marks no page.
     */
    var initialStoryPosition: Int? = null
    var adsConfig: AdsConfigEntity? = null
    /**
     * Must be assigned before the first createFragment call, otherwise reading it throws
     * UninitializedPropertyAccessException; the same holds for urlPresentationBehaviour.
     */
    private lateinit var _audioControl: StoryPageAudioControl
    var audioControl: StoryPageAudioControl
        get() = _audioControl
        set(value) {
            _audioControl = value
        }
    private lateinit var _urlPresentationBehaviour: CalbedexMeURLPresentationBehaviour
    var urlPresentationBehaviour: CalbedexMeURLPresentationBehaviour
        get() = _urlPresentationBehaviour
        set(value) {
            _urlPresentationBehaviour = value
        }
    var dynamicData: Array<CalbedexMeDynamicData>? = null
    var widgetExperienceType: WidgetExperienceType? = null
    var additionalPropsMobile: Array<String>? = null
    var safeAreaTopPadding = 0
    var safeAreaBottomPadding = 0
    /**
     * One weak reference shared by every page, so neither the adapter nor its pages keep the
     * events target alive.
     */
    private val storyPageTouchEvents: WeakReference<StoryPageTouchEvents>

    constructor(
        activity: AppCompatActivity, storyPageTouchEvents: WeakReference<StoryPageTouchEvents>
    ) : super(activity) {
        this.storyPageTouchEvents = storyPageTouchEvents
    }

    constructor(
        fragment: Fragment, storyPageTouchEvents: WeakReference<StoryPageTouchEvents>
    ) : super(fragment) {
        this.storyPageTouchEvents = storyPageTouchEvents
    }

    override fun createFragment(position: Int): Fragment {
        // The pager asks only for positions below getItemCount, which tracks the copied list.
        val model = stories[position]
        // A null widgetExperienceType falls back to STORY.
        return StoryPageFragment.newInstance(
            model, queryParams, position, initialStoryPosition == position, adsConfig, audioControl,
            _urlPresentationBehaviour, storyPageTouchEvents, dynamicData,
            widgetExperienceType ?: WidgetExperienceType.STORY, safeAreaTopPadding,
            safeAreaBottomPadding, additionalPropsMobile
        )
    }

    override fun getItemCount(): Int {
        return stories.size
    }
}
