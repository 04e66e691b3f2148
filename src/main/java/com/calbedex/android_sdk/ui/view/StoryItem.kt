/*
 * Draws one story tile for a list or grid. updateStory clears the tile, sets its accessibility
 * text, size and padding, then rebuilds the children from the theme and story. The image view is
 * added first and centred at the top; the new and live labels are anchored to it, and the name
 * goes inside or below it. All of this runs through one shared ConstraintSet, which is cloned from
 * the current children before each round of connections. onLayout later lifts labels placed
 * outside the image onto its lower border, and the overlay methods tint the image.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.util.TypedValue
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.text.LineBreaker
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.CalbedexMeGridCollectionViewBehavior
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.ui.theme.WidgetTheme
import com.calbedex.android_sdk.util.CalbedexMeImageLoader
import com.calbedex.android_sdk.util.Util

/**
 * Converts a dp value to pixels using the display density, and passes null through as null; the
 * float result is truncated, so 4 dp at density 1.75 gives 7 px.
 */
internal fun Context.dpi(pixel: Int?): Int? = pixel?.run {
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        this@dpi.resources.displayMetrics
    ).toInt()
}

internal class StoryItem : ConstraintLayout {
    private lateinit var tvNewLabel: AppCompatTextView
    private lateinit var tvName: AppCompatTextView
    /**
     * Replaced on every updateStory; the labels and the name constrain themselves to its id, so it
     * must exist before they are set up.
     */
    lateinit var circleImageView: CircleImageView
    private lateinit var tvLiveLabel: AppCompatTextView
    /**
     * Shared by all setup steps: each step clones the current children into it, adds its
     * connections and applies it back.
     */
    private lateinit var set: ConstraintSet
    private var theme: WidgetTheme? = null
    private var story: StoryWithSeen? = null
    /**
     * These label backgrounds are reused across rebinds and are recoloured from the theme in
     * updateStory, with 20 px corners.
     */
    private val liveBackground = GradientDrawable()
    private val newBackground = GradientDrawable()
    /**
     * Border width of the image, chosen in updateStory from the seen, live or default state;
     * onLayout subtracts it when lifting outside labels.
     */
    private var borderWidth: Int = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    /**
     * Makes the whole tile one focusable accessibility node. Every child is marked not important,
     * so the tile's contentDescription is what gets read out.
     */
    private fun init() {
        set = ConstraintSet()
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        focusable = FOCUSABLE
        isFocusableInTouchMode = true
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                // Announce the item as a button
                info.className = Button::class.qualifiedName
            }
        })
    }

    private fun setupNameView(set: ConstraintSet, widgetLayout: WidgetLayout) {
        val context = context
        val theme = theme ?: return
        val story = story ?: return
        tvName = AppCompatTextView(context).apply {
            id = View.generateViewId()
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
            }
            hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL

            // These text properties are applied in a posted block, so they take effect after this
            // call returns, on a later pass of the main message queue.
            post {
                tvName.apply {
                    // A fixed layout with text outside the image allows one line; inline text or a
                    // dynamic layout allows up to four, ending with an ellipsis.
                    maxLines =
                        if (widgetLayout == WidgetLayout.FIXED && theme.storyTextPosition != StoryTextPosition.INLINE) 1 else 4
                    ellipsize = TextUtils.TruncateAt.END
                    textAlignment =
                        this@StoryItem.theme?.storyTextAlignment?.toTextViewAlignment() ?: TEXT_ALIGNMENT_CENTER
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

                    val visibility = if (theme.isStoryTextVisible) VISIBLE else GONE
                    this.visibility = visibility
                    setTextColor(theme.storyTextColor)
                    textSize = theme.storyTextSize
                    text = story.story.name
                    val tf = Util.getFont(context, this@StoryItem.theme?.storyTextFont)
                    if (tf != null)
                        typeface = tf
                }
            }
        }
        // Zero width with start and end constraints makes the name exactly as wide as the image.
        val nameViewLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        addView(tvName, nameViewLayoutParams)

        set.clone(this)
        when (theme.storyTextPosition) {
            // Inline text is laid over the image: it is inset from both sides by the title padding
            // (12 dp if unset) and raised from the image bottom by the border padding plus 10 dp.
            StoryTextPosition.INLINE -> {
                val padding = theme.storyTitleHorizontalPadding ?: 12
                set.connect(tvName.id, END, circleImageView.id, END, context.dpi(padding)!!)
                set.connect(
                    tvName.id,
                    START,
                    circleImageView.id,
                    START,
                    context.dpi(padding)!!
                )
                set.connect(
                    tvName.id,
                    BOTTOM,
                    circleImageView.id,
                    BOTTOM,
                    circleImageView.itemBorderPadding.toInt() + context.dpi(10)!!
                )
            }

            else -> {
                set.connect(tvName.id, START, circleImageView.id, START, 0)
                set.connect(tvName.id, END, circleImageView.id, END, 0)
                // With labels outside the image the name hangs below the labels; otherwise it
                // hangs from the image bottom. The gap is 4 dp in both cases.
                if (theme.itemLiveLabelPosition == LabelPosition.OUT) {
                    set.connect(tvName.id, TOP, tvLiveLabel.id, BOTTOM, context.dpi(4)!!)
                    set.connect(tvName.id, TOP, tvNewLabel.id, BOTTOM, context.dpi(4)!!)
                } else {
                    set.connect(tvName.id, TOP, circleImageView.id, BOTTOM, context.dpi(4)!!)
                }
            }
        }
        set.applyTo(this)
    }

    /**
     * Turns the theme overlay into an ARGB colour. Opacity is a percentage scaled to 0-255, so 40
     * gives an alpha of 102. Returns null when the tint is missing or zero, or the opacity is
     * missing or not positive, so callers can pick a fallback.
     */
    private fun getOverlayColorFilter(): Int? {
        val imageOverlayTint: Int? = theme?.storyOverlayColor
        val overlayOpacity: Int? = theme?.storyOverlayOpacity
        if (imageOverlayTint == null || imageOverlayTint == 0 || overlayOpacity == null || overlayOpacity <= 0) return null
        val alpha: Int = (overlayOpacity.times(2.55)).toInt()
        return ColorUtils.setAlphaComponent(imageOverlayTint, alpha)
    }

    /**
     * Shows the live badge only for live stories with a non-blank label text. Otherwise the label
     * stays in the layout: GONE for inline text, and INVISIBLE elsewhere so it still takes up
     * space under the image.
     */
    private fun setupItemLiveLabel(set: ConstraintSet) {
        val context = context
        val theme = theme ?: return
        val story = story ?: return
        tvLiveLabel = AppCompatTextView(context).apply {
            id = View.generateViewId()
            textSize = theme.itemLiveLabelSize
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            val tf = Util.getFont(context, theme.itemLiveLabelFont)
            if (tf != null) {
                typeface = tf
            }
            val itemLiveLabel = theme.itemLiveLabel
            if (story.isLive && !itemLiveLabel.isNullOrBlank()) {
                text = itemLiveLabel
                background = liveBackground
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                setTextColor(theme.itemLiveColor)
                visibility = VISIBLE

                setPadding(
                    context.dpi(8)!!,
                    context.dpi(2)!!,
                    context.dpi(8)!!,
                    context.dpi(2)!!
                )
            } else {
                visibility =
                    if (theme.storyTextPosition == StoryTextPosition.INLINE) GONE else INVISIBLE
            }
        }

        val liveLabelLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(tvLiveLabel, liveLabelLayoutParams)
        set.clone(this)
        // The outside position centres the label under the image; any other position pins it 8 dp
        // in from the image's top-start corner.
        when (theme.itemLiveLabelPosition) {
            LabelPosition.OUT -> {
                set.connect(tvLiveLabel.id, START, circleImageView.id, START, 0)
                set.connect(tvLiveLabel.id, END, circleImageView.id, END, 0)
                set.connect(tvLiveLabel.id, TOP, circleImageView.id, BOTTOM, 0)
            }

            else -> {
                set.connect(tvLiveLabel.id, START, circleImageView.id, START, context.dpi(8)!!)
                set.connect(tvLiveLabel.id, TOP, circleImageView.id, TOP, context.dpi(8)!!)
            }
        }
        set.applyTo(this)
    }

    /**
     * Built the same way as the live label, but shown only when the theme enables new labels, the
     * story is new and the label text is not blank.
     */
    private fun setupItemNewLabel(set: ConstraintSet) {
        val context = context
        val theme = theme ?: return
        val story = story ?: return
        tvNewLabel = AppCompatTextView(context).apply {
            id = View.generateViewId()
            textSize = theme.itemNewLabelSize
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            val tf = Util.getFont(context, theme.itemNewLabelFont)
            if (tf != null) {
                typeface = tf
            }
            translationY = -height.toFloat() / 2f
            val itemNewLabel = theme.itemNewLabel
            if (theme.showNewItemLabel() && story.isNew && !itemNewLabel.isNullOrBlank()) {
                text = itemNewLabel
                background = newBackground
                setTextColor(theme.itemNewColor)
                visibility = VISIBLE

                setPadding(
                    context.dpi(8)!!,
                    context.dpi(2)!!,
                    context.dpi(8)!!,
                    context.dpi(2)!!
                )
            } else {
                visibility =
                    if (theme.storyTextPosition == StoryTextPosition.INLINE) GONE else INVISIBLE
            }
        }

        val newLabelLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(tvNewLabel, newLabelLayoutParams)
        set.clone(this)
        // Placement here follows the live label's position setting, so both labels share the same
        // anchor.
        when (theme.itemLiveLabelPosition) {
            LabelPosition.OUT -> {
                set.connect(tvNewLabel.id, START, circleImageView.id, START, 0)
                set.connect(tvNewLabel.id, END, circleImageView.id, END, 0)
                set.connect(tvNewLabel.id, TOP, circleImageView.id, BOTTOM, 0)
            }

            else -> {
                set.connect(tvNewLabel.id, START, circleImageView.id, START, context.dpi(8)!!)
                set.connect(tvNewLabel.id, TOP, circleImageView.id, TOP, context.dpi(8)!!)
            }
        }
        set.applyTo(this)
    }

    /**
     * Each label placed outside is measured at its natural size (a spec of 0 means unspecified)
     * and moved up by half its height plus the image border and its top padding: height 40, border
     * 4 and padding 5 give -29 px. The name moves by the same amount so it stays under the label.
     * When both labels are outside, the name keeps the new label's offset. All of this happens
     * before super lays out the children.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // align the labels respectively
        if (theme?.itemLiveLabelPosition == LabelPosition.OUT) {
            tvLiveLabel.measure(0, 0)
            val translation = (tvLiveLabel.measuredHeight * -.5f) - borderWidth - tvLiveLabel.paddingTop
            tvLiveLabel.translationY = translation
            tvName.translationY = translation
        }
        if (theme?.itemNewLabelPosition == LabelPosition.OUT) {
            tvNewLabel.measure(0, 0)
            val translation =
                (tvNewLabel.measuredHeight * -.5f) - borderWidth - tvNewLabel.paddingTop
            tvNewLabel.translationY = translation
            tvName.translationY = translation
        }
        super.onLayout(changed, left, top, right, bottom)

    }

    /**
     * Applies a darker tint: the theme overlay blended 30% toward black, or the image_overlay
     * colour resource when the theme sets none.
     */
    fun setOverlayColorFilter() {
        val overlayColor = getOverlayColorFilter()
        if (overlayColor != null) {
            // darken the overlay color by blending it with black
            circleImageView.setColorFilter(
                ColorUtils.blendARGB(overlayColor, Color.BLACK, 0.3f),
                PorterDuff.Mode.SRC_OVER
            )
        } else {
            circleImageView.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.image_overlay
                ), PorterDuff.Mode.SRC_OVER
            )
        }
        circleImageView.invalidate()
    }

    /**
     * Applies the plain theme overlay. When the theme sets none, a fully transparent filter leaves
     * the image unchanged. updateStory calls this last.
     */
    fun setPrimaryOverlayColorFilter() {
        val overlayColor = getOverlayColorFilter()
        if (overlayColor != null) {
            circleImageView.setColorFilter(overlayColor, PorterDuff.Mode.SRC_OVER)
        } else {
            circleImageView.setColorFilter(
                ContextCompat.getColor(context, android.R.color.transparent),
                PorterDuff.Mode.SRC_OVER
            )
        }
        circleImageView.invalidate()
    }

    /**
     * Rebinds the tile from scratch; removing all views first means no child from a previous story
     * is left behind when the tile is reused.
     */
    fun updateStory(
        widgetTheme: WidgetTheme?,
        story: StoryWithSeen,
        widgetLayout: WidgetLayout,
        itemHeight: Int?,
        position: Int,
        numOfStories: Int,
    ) {
        removeAllViews()
        // Grid tiles in a dynamic layout read only the name. Elsewhere the text gives read state
        // and position: an unseen story at position 0 of 5 named Trip reads "Unread, story 1 of 5.
        // Trip". A live story then adds the live label text, plus "and seen" if seen. Otherwise an
        // unseen story adds the new label when it is enabled, and a seen one adds ". Story is
        // seen".
        contentDescription = (if (widgetTheme?.widgetType == WidgetType.GRID && widgetLayout == WidgetLayout.DYNAMIC) {
            story.story.name ?: ""
        } else {
            "${if (story.isSeen) "Read" else "Unread"}, story ${position + 1} of $numOfStories. ${story.story.name ?: ""}"
        }) + if (story.story.live == true) {
            if (widgetTheme?.itemLiveLabel != null) ". Story is ${widgetTheme.itemLiveLabel}${if (story.isSeen) " and seen" else ""}" else ""
        } else {
            if (!story.isSeen && widgetTheme?.showNewItemLabel() == true) ". Story is ${widgetTheme.itemNewLabel}" else if (story.isSeen) ". Story is seen" else ""
        }
        id = View.generateViewId()

        // Fixed layouts use the given item height (wrap if null) and natural width; dynamic grids
        // fill the column width and carousels wrap.
        val lp = if (widgetLayout == WidgetLayout.FIXED) {
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                itemHeight ?: LayoutParams.WRAP_CONTENT
            )
        } else {
            val width = if (widgetTheme?.widgetType == WidgetType.GRID) {
                LayoutParams.MATCH_PARENT
            } else {
                LayoutParams.WRAP_CONTENT
            }
            LayoutParams(width, LayoutParams.WRAP_CONTENT)
        }
        layoutParams = lp
        this@StoryItem.theme = widgetTheme
        this@StoryItem.story = story

        if (widgetTheme != null) {
            liveBackground.setColor(widgetTheme.itemLiveBackground)
            liveBackground.cornerRadius = 20f
            newBackground.setColor(widgetTheme.itemNewBackground)
            newBackground.cornerRadius = 20f

            // Spacing between tiles comes from itemsGap. Fixed layouts and carousels put it on the
            // end side; grids split it above and below, so a gap of 7 gives 3 and 3 after integer
            // division.
            if (widgetLayout == WidgetLayout.FIXED) {
                this@StoryItem.setPadding(0, 0, widgetTheme.itemsGap, 0)
            } else {
                when (widgetTheme.widgetType) {
                    WidgetType.CAROUSEL -> this@StoryItem.setPadding(0, 0, widgetTheme.itemsGap, 0)
                    WidgetType.GRID -> this@StoryItem.setPadding(
                        0,
                        widgetTheme.itemsGap / 2,
                        0,
                        widgetTheme.itemsGap / 2
                    )

                    else -> {
                        /** no-op */
                    }
                }
            }
            // Seen stories fade when the theme marks them. Opacity is a percentage, so 60 gives an
            // alpha of 0.6.
            alpha = if (widgetTheme.markItemAsSeen() && story.isSeen)
                (widgetTheme.itemSeenOpacity * 0.01f) else 1f
        }

        set.let { set ->
            val theme = theme ?: return@let
            val story = this.story ?: return@let
            circleImageView = CircleImageView(context).apply {
                id = View.generateViewId()
                radius = theme.storyImageBorderRadius
                itemBorderPadding = theme.storyBorderPadding
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                // Border colour and width follow a priority: seen beats live, and live beats the
                // default border. The chosen width is copied to the tile for onLayout.
                if (story.isSeen) {
                    borderColor = theme.itemSeenBorderColor
                    borderWidth = theme.itemSeenBorderWidth
                    this@StoryItem.borderWidth = theme.itemSeenBorderWidth
                } else if (story.isLive) {
                    borderColor = theme.itemLiveBorderColor
                    borderWidth = theme.itemLiveBorderWidth
                    this@StoryItem.borderWidth = theme.itemLiveBorderWidth
                } else {
                    borderColor = theme.storyImageBorderColor
                    borderWidth = theme.storyImageBorderSize
                    this@StoryItem.borderWidth = theme.storyImageBorderSize
                }
            }
            var heightMultiplierFactor = 1f
            val gridCollectionViewBehavior = theme.localConfiguration?.gridCollectionViewBehavior
            // Modify the height of the first story if the gridCollectionViewBehavior is AdjustFirstStoryHeight
            if (gridCollectionViewBehavior is CalbedexMeGridCollectionViewBehavior.AdjustFirstStoryHeight && position == 0) {
                heightMultiplierFactor = gridCollectionViewBehavior.heightMultiplier
            }

            val circleImageViewLayoutParams = LayoutParams(
                theme.storyImageWidth,
                (theme.storyImageHeight * heightMultiplierFactor).toInt()
            )
            addView(circleImageView, circleImageViewLayoutParams)

            set.clone(this)

            // Constraining both start and end to the parent centres the image horizontally at the
            // top of the tile.
            set.connect(circleImageView.id, START, PARENT_ID, START, 0)
            set.connect(circleImageView.id, TOP, PARENT_ID, TOP, 0)
            set.connect(circleImageView.id, END, PARENT_ID, END)
            set.applyTo(this)

            val altCdnUrls = theme.widget?.altCdnUrls
            var url = story.previewImage

            if (url != null) {
                // Append the story's update time as the "t" query parameter when it is missing
                try {
                    val uri = Uri.parse(url)
                    val timeStamp = story.story.updatedAt

                    // The loader caches by URL, so this timestamp sends an updated story to a new
                    // cache entry instead of its old image. A URL that already has t is left
                    // alone, and a parse failure keeps the original URL.
                    if (uri.getQueryParameter("t") == null && timeStamp != null) {
                        val modifiedUri = uri.buildUpon().apply {
                            appendQueryParameter("t", timeStamp.time.toString())
                        }.build()

                        url = modifiedUri.toString()
                    }
                } catch (_: Exception) {
                }

                // Served from the memory or disk cache, or downloaded in the background, with the
                // alternate CDN hosts as fallbacks.
                CalbedexMeImageLoader.INSTANCE.loadImage(
                    url,
                    circleImageView,
                    altCdnUrls
                )
            }
        }
        // Order matters here: the labels must exist before the name, because the name's
        // constraints may point at their ids.
        setupItemNewLabel(set)
        setupItemLiveLabel(set)
        setupNameView(set, widgetLayout)
        setPrimaryOverlayColorFilter()
    }
}
