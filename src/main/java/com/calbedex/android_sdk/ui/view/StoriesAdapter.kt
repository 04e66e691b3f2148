/*
 * Shows a horizontal list of stories, binding each entry of storiesList to a StoryItem view with
 * the current theme, layout and item height, and sends the user's open action to the onClick
 * callback. When animated opening is on and no accessibility service is running, it handles input
 * itself. Key presses open the story, and touches on the image are told apart from drags using
 * gesture fields shared across all items. A tap on a story with a deeplink is first offered to the
 * SDK event listener. A single AtomicBoolean, reset after a delay on a background coroutine, stops
 * repeated taps from opening the same or another story twice. The adapter also measures story
 * titles off-screen to report the tallest one, and updates seen and presented state in place.
 */
package com.calbedex.android_sdk.ui.view

import android.accessibilityservice.AccessibilityServiceInfo
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeStoryViewSizeListener
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeStoryDeeplinkTriggerCompletion
import com.calbedex.android_sdk.ui.theme.WidgetTheme
import com.calbedex.android_sdk.util.Util
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the StoryProvider through getStoryAtIndex. onStorySeenThroughDeepLink runs only when
 * the host's deeplink handler answers IGNORE_PRESENTING_STORY. Every open path ends in onClick,
 * called on the main thread.
 */
internal class StoriesAdapter(
    private val onStorySeenThroughDeepLink: (StoryWithSeen) -> Unit,
    private val onClick: (
        story: StoryWithSeen,
        position: Int,
        itemView: View,
    ) -> Unit
) : RecyclerView.Adapter<StoriesAdapter.StoryViewHolder>(), StoryProvider {

    /**
     * Replaced as a whole by submitList; no other code in this class reads it.
     */
    var storyIds = longArrayOf()
    /**
     * Source for getItemCount, onBindViewHolder and getStoryAtIndex. Inside this class it changes
     * only through submitList and the markStoryAs methods.
     */
    val storiesList: MutableList<StoryWithSeen> = mutableListOf()
    /**
     * Filled by submitList next to storiesList but never used for display here.
     */
    val unfilteredStories: MutableList<StoryWithSeen> = mutableListOf()
    /**
     * Stays null until setWidgetTheme runs. A null theme counts as animated opening enabled (the
     * check is `!= false`), with 0 title width, 16 text size and a 200 ms opening animation.
     */
    private var theme: WidgetTheme? = null

    /**
     * Passed unchanged to each item's updateStory.
     */
    var itemHeight: Int? = null

    /**
     * Set the preferred layout
     */
    var widgetLayout = WidgetLayout.DYNAMIC

    /**
     * Holds a StoryItem only, so bind can cast itemView back without a check.
     */
    class StoryViewHolder(itemView: StoryItem) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            widgetTheme: WidgetTheme?,
            story: StoryWithSeen,
            widgetLayout: WidgetLayout,
            itemHeight: Int?,
            position: Int,
            numOfStories: Int,
        ) {
            (itemView as StoryItem)
                .updateStory(widgetTheme, story, widgetLayout, itemHeight, position, numOfStories)
        }
    }

    fun setWidgetTheme(widgetTheme: WidgetTheme) {
        theme = widgetTheme
    }

    /**
     * viewType is ignored because getItemViewType always returns 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        return StoryViewHolder(
            StoryItem(parent.context)
        )
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {

        // Position indexes storiesList directly, so the list must not shrink between getItemCount
        // and binding.
        val myCard = storiesList[position]
        // Each listener set below captures this bind's myCard and position. A non-recyclable
        // holder is not rebound to another position while it is held.
        holder.setIsRecyclable(false)
        holder.bind(theme, myCard, widgetLayout, itemHeight, position, storiesList.size)

        // Set click action
        holder.itemView.let {
            if (it !is StoryItem) {
                return@let
            }

            // Do not consume clicks if opening presentation animation is disabled
            if (theme?.animatedStoryOpeningEnabled != false) {

                // Check if the accessibility service is enabled
                val am =
                    it.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

                // FEEDBACK_ALL_MASK matches enabled services of any feedback type. If even one is
                // running, the custom handling is skipped and the native click path below is used,
                // so assistive tools can activate the item.
                val isAccessibilityServiceEnabled =
                    am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                        .isNotEmpty()

                // Handle key and touch events ourselves if no accessibility service is enabled
                if (isAccessibilityServiceEnabled.not()) {
                    // Turns native clicks off in this path; opening comes only from the key and
                    // touch listeners set next.
                    it.isClickable = false

                    // Only a Space or Enter key-down opens the story and is consumed. Every other
                    // key and every key-up returns false and passes on.
                    it.setOnKeyListener { _, keyCode, keyEvent ->
                        when (keyEvent.action) {
                            KeyEvent.ACTION_DOWN -> {
                                when (keyCode) {
                                    KeyEvent.KEYCODE_SPACE,
                                    KeyEvent.KEYCODE_ENTER -> {
                                        // Debounce: the first press within a window calls onClick,
                                        // later presses are still consumed but ignored until the
                                        // flag is cleared 500 ms later.
                                        coroutineScope.launch {
                                            withContext(Dispatchers.Main) {
                                                if (!isClickHandled.getAndSet(true)) {
                                                    onClick(myCard, position, it)
                                                }
                                            }
                                            delay(500)
                                            isClickHandled.set(false)
                                        }
                                        true
                                    }

                                    else -> false
                                }
                            }

                            else -> {
                                false
                            }
                        }
                    }

                    // Gesture state lives in adapter fields, so all items share one set of values,
                    // and each ACTION_DOWN resets it.
                    it.circleImageView.setOnTouchListener { _, motionEvent ->
                        when (motionEvent.action) {
                            // Darkens the image and returns true so this listener keeps getting
                            // the rest of the gesture.
                            MotionEvent.ACTION_DOWN -> {
                                it.setOverlayColorFilter()
                                downX = motionEvent.rawX
                                downY = motionEvent.rawY
                                hasMoved = false
                                moveX = 0.0f
                                moveY = 0.0f
                                return@setOnTouchListener true
                            }

                            MotionEvent.ACTION_MOVE -> {
                                if (hasMoved) {
                                    return@setOnTouchListener false
                                }
                                val previousMoveX = moveX
                                moveX = abs(motionEvent.rawX - downX)
                                val previousMoveY = moveY
                                moveY = abs(motionEvent.rawY - downY)
                                // moveX and moveY hold the total distance from the down point, and
                                // the test checks how much that distance grew since the last move
                                // event. For example, down at rawX 100, a move to 102 gives moveX
                                // 2 with growth 2, not moved; a move to 106 gives moveX 6 with
                                // growth 4 > 3, so hasMoved is set and the overlay is restored.
                                if (abs(moveX - previousMoveX) > 3.0f || abs(moveY - previousMoveY) > 3.0f) {
                                    hasMoved = true
                                    it.setPrimaryOverlayColorFilter()
                                }
                                // Moves are never consumed, so the parent can still act on the
                                // gesture.
                                return@setOnTouchListener false
                            }

                            // An up or outside event with no detected movement counts as a tap.
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                                // The touch event was moving
                                if (hasMoved) {
                                    return@setOnTouchListener false
                                }

                                val deeplink = myCard.story.deeplink
                                // The literal text "null" is treated like a missing deeplink.
                                // Without an event listener the story opens directly.
                                if (!deeplink.isNullOrEmpty() && deeplink != "null" && CalbedexMe.instance.eventListener != null) {
                                    CalbedexMe.instance.eventListener?.onStoryDeeplinkTriggered(
                                        story = myCard
                                    ) { completion ->
                                        when (completion) {
                                            // The host handles the deeplink itself: the overlay is
                                            // cleared and the story is reported seen, with no
                                            // slider opened.
                                            CalbedexMeStoryDeeplinkTriggerCompletion.IGNORE_PRESENTING_STORY -> {
                                                it.setPrimaryOverlayColorFilter()

                                                // Report the story as seen through its deep link
                                                onStorySeenThroughDeepLink(
                                                    myCard
                                                )
                                            }

                                            // The host declined the deeplink, so the story opens
                                            // as if it had none.
                                            CalbedexMeStoryDeeplinkTriggerCompletion.OPEN_STORY_BY_DEFAULT -> {
                                                // Show the slider but do not trigger the deeplink
                                                launchStorySlider(
                                                    itemView = it,
                                                    story = myCard,
                                                    holder = holder
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // The story has no deeplink
                                    launchStorySlider(
                                        itemView = it,
                                        story = myCard,
                                        holder = holder
                                    )
                                }

                                // Do not pass the event down
                                return@setOnTouchListener true
                            }

                            else -> {
                                // Any other action, such as a cancel, marks the gesture as moved
                                // and clears the overlay, so a later up does not open the story.
                                hasMoved = true
                                it.setPrimaryOverlayColorFilter()
                                return@setOnTouchListener false
                            }
                        }
                    }

                    // Ends the custom path so the native click setup below is not applied on top
                    // of it.
                    return
                }

            }

            // Enable native clicks
            it.isClickable = true
            // Focusable so a keyboard or accessibility service can reach the item. Not focusable
            // in touch mode, so the first tap clicks instead of only taking focus.
            it.isFocusable = true
            it.isFocusableInTouchMode = false

            // Open the story on click
            it.setOnClickListener {
                // Same 500 ms debounce as the key path, sharing the same flag.
                coroutineScope.launch {
                    withContext(Dispatchers.Main) {
                        if (!isClickHandled.getAndSet(true)) {
                            onClick(myCard, position, it)
                        }
                    }
                    delay(500)
                    isClickHandled.set(false)
                }
            }
        }
    }

    /**
     * Runs on Default with a SupervisorJob, so one failed child does not cancel the others.
     * onClick itself is always switched to Main.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Shared by every item and all three open paths, so opening any story blocks opening any other
     * until the delay clears it.
     */
    private val isClickHandled = AtomicBoolean(false)


    /**
     * Opens a story from a custom tap. The debounce window here is 800 ms, and onClick gets
     * holder.adapterPosition, the holder's current position, not the one captured at bind time.
     */
    private fun launchStorySlider(
        itemView: View,
        story: StoryWithSeen,
        holder: StoryViewHolder
    ) {
        // Handle the click only once, then accept new clicks after a short delay
        coroutineScope.launch {
            withContext(Dispatchers.Main) {
                if (!isClickHandled.getAndSet(true)) {
                    onClick(story, holder.adapterPosition, itemView)
                }
            }
            delay(800)
            isClickHandled.set(false)
        }

        // Clears the pressed overlay once the 800 ms debounce window has passed.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (itemView is StoryItem) {
                    itemView.setPrimaryOverlayColorFilter()
                }
            },
            800
        )

        // The total time is split evenly. With the default 200, the item shrinks to 95% over 100
        // ms and then grows back over 100 ms.
        val animationDuration = theme?.itemOpeningAnimationDurationInMillis ?: 200
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            itemView,
            PropertyValuesHolder.ofFloat("scaleX", 0.95f),
            PropertyValuesHolder.ofFloat("scaleY", 0.95f)
        )
        // Integer division, so an odd total such as 201 gives 100 ms for each half.
        animator.duration = (animationDuration / 2)
        animator.addListener(object : AnimatorListenerAdapter() {

            // Starts the return animation from whatever scale the shrink reached.
            override fun onAnimationEnd(animation: Animator) {
                val backAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    itemView,
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f)
                )
                backAnimator.duration = (animationDuration / 2)
                backAnimator.start()
            }
        })
        animator.start()
    }

    /**
     * Copies storiesList on the calling thread, so later changes do not affect the loop. It then
     * lays out each title off-screen on its own Default scope and reports the result to the
     * listener on Main.
     */
    fun calculateAndSendMaxStoryHeight(
        context: Context,
        listener: CalbedexMeStoryViewSizeListener?
    ) {
        val storiesSnapshot = storiesList.toList()
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            // The title width comes from storyImageWidth, cut to an int; with no theme it is 0,
            // and every title is measured at exactly 0 width.
            val width = (theme?.storyImageWidth ?: 0f).toInt()
            // TextView.setTextSize(Float) reads this value in sp.
            val fontSize = theme?.storyTextSize ?: 16f
            var maxTextHeight = 0
            var maxTextViewLineCount = 0
            var maxLineHeight = 0
            val params = ViewGroup.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val tempTextView = AppCompatTextView(context)
            tempTextView.layoutParams = params

            tempTextView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Simple line breaking is set only on API 29 and up; older versions keep their
                // default strategy.
                tempTextView.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
            }
            tempTextView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
            tempTextView.ellipsize = null

            tempTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            tempTextView.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

            tempTextView.setTextColor(Color.BLACK)
            tempTextView.setTextSize(fontSize)

            // Load custom font if applied
            theme?.storyTextFont?.let {
                // If the font fails to load, the error is dropped and the default typeface stays.
                val font = runCatching {
                    Util.getFont(context, it)
                }.getOrNull()
                if (font != null) {
                    tempTextView.typeface = font
                }
            }

            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            // An unspecified height lets each title take as many lines as the fixed width needs.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            for (story in storiesSnapshot) {
                val storyName = story.story.name ?: ""
                // Blank or null names are skipped. If the list is empty or every name is blank,
                // the listener receives 0 and 0.
                if (storyName.isNotBlank()) {
                    tempTextView.text = storyName
                    tempTextView.measure(widthSpec, heightSpec)
                    // Strict > keeps the first of equally tall titles. Its line count and line
                    // height are saved together, so both values come from the same title.
                    if (tempTextView.measuredHeight > maxTextHeight) {
                        maxTextHeight = tempTextView.measuredHeight
                        maxTextViewLineCount = tempTextView.lineCount
                        maxLineHeight = tempTextView.lineHeight
                    }
                }
            }
            // Sends the tallest title's line height and line count, not its total height. For
            // example, 3 lines at 20 px line height send height 20 and lineCount 3. A null
            // listener makes this a no-op.
            withContext(Dispatchers.Main) {
                listener?.onMaxStoryTextMeasured(
                    height = maxLineHeight,
                    lineCount = maxTextViewLineCount
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return storiesList.size
    }

    /**
     * A single view type, matching the one StoryItem layout made in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getStoryAtIndex(
        index: Int
    ): StoryWithSeen? {
        // Any index outside the list returns null instead of throwing.
        if (index > -1 && index < storiesList.size) {
            return storiesList[index]
        }
        return null
    }

    fun markStoryAsPresented(presentationEntity: PresentationEntity) {
        // Matches the first story with the same id; if none matches, nothing changes.
        val indexToMark = storiesList.indexOfFirst { it.story.id == presentationEntity.storyId }
        if (indexToMark > -1 && indexToMark < storiesList.size) {
            // Changes the story object in place without notifying, so bound views are not redrawn
            // by this call.
            storiesList[indexToMark].presentationDate = Date()
        }
    }

    /**
     * Sets seenAt to now on the first story with a matching id, then redraws every item.
     */
    fun markStoryAsSeen(seen: SeenEntity) {
        val indexToMark = storiesList.indexOfFirst { it.story.id == seen.storyId }
        if (indexToMark > -1 && indexToMark < storiesList.size) {
            val myStory = storiesList[indexToMark]
            myStory.seenAt = Date()
            // Removing and reinserting the same object at the same index leaves the list order as
            // it was.
            storiesList.removeAt(indexToMark)
            storiesList.add(indexToMark, myStory)
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the whole content of the adapter with the given lists
     */
    fun submitList(
        storyIds: LongArray,
        storiesList: List<StoryWithSeen>?,
        unfilteredStories: List<StoryWithSeen>?,
        function: () -> Unit
    ) {
        // Clears both lists before refilling them, so a null argument leaves that list empty. No
        // notify happens here; function runs after both lists are filled, so the caller can
        // refresh the view from it.
        this.storyIds = storyIds
        this.storiesList.clear()
        this.unfilteredStories.clear()
        if (unfilteredStories != null) {
            this.unfilteredStories.addAll(unfilteredStories)
        }
        if (storiesList != null) {
            this.storiesList.addAll(storiesList)
        }
        function()
    }

    // Variables for tracking touch coordinates and movement
    private var downX: Float = 0f
    /**
     * Start point and last distance for the current touch gesture, written only by the image touch
     * listener.
     */
    private var downY: Float = 0f
    private var moveX: Float = 0f
    private var moveY: Float = 0f
    /**
     * Once set during a gesture, later moves are ignored and the up event does not open the story.
     */
    private var hasMoved: Boolean = false

}
