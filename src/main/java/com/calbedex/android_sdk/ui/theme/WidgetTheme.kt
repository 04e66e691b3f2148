/*
 * Holds the display values for one stories widget. They start from built-in defaults and are
 * overwritten by three independent setters: setRemoteConfiguration for colors, sizes and labels,
 * setWidget for the widget record and its type, and setFonts for font family names. No setter
 * resets what another one set, so their order does not matter, and a value keeps its default until
 * its setter runs. Sizes go through context.dpi with a non-null assertion.
 */
package com.calbedex.android_sdk.ui.theme

import android.content.Context
import android.graphics.Color
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.shared.CalbedexMeGridCollectionViewBehavior
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.ui.view.dpi
import com.calbedex.android_sdk.util.Util.tryParseColor

/**
 * The resolved look of one stories widget: the stored configuration, widget and fonts turned into
 * pixels, colors and font names for the story items.
 */
class WidgetTheme(private val context: Context) {

    /**
     * Settings the app gives in code, beside those from the server.
     */
    data class LocalConfiguration(
        val gridCollectionViewBehavior: CalbedexMeGridCollectionViewBehavior = CalbedexMeGridCollectionViewBehavior.Default
    )

    /**
     * Set directly by the app; nothing in this class reads or changes it.
     */
    var localConfiguration: LocalConfiguration? = null
    /**
     * Only setWidget writes it, and it sets widgetType from widget.type in the same call.
     */
    var widget: WidgetEntity? = null
        private set
    internal var widgetType: WidgetType? = null
    var widgetMaxItem: Int? = null
    var animatedStoryOpeningEnabled: Boolean = true
    var itemOpeningAnimationDurationInMillis: Long = 200

    var backgroundColor: Int = Color.TRANSPARENT
    var widgetTitle: String? = null
    var isWidgetTitleVisible: Boolean = false
    var widgetTitleSize: Float = 16f
    var widgetTitleColor: Int = Color.BLACK
    var widgetTitleFont: String? = null

    /**
     * The defaults of 100 pass through context.dpi, whose nullable result is asserted non-null
     * here and in setRemoteConfiguration; a null result would throw while the theme is being
     * built.
     */
    var storyImageWidth: Int = context.dpi(100)!!
    var storyImageHeight: Int = context.dpi(100)!!
    var storyImageBorderRadius: Float = 0f
    var storyImageBorderColor: Int = Color.TRANSPARENT
    var storyImageBorderSize: Int = 0
    var storyBorderPadding: Float = 0f
    /**
     * Stays null, rather than taking a default, when the configuration has no overlay color or
     * tryParseColor gives null.
     */
    var storyOverlayColor: Int? = null
    var storyOverlayOpacity: Int? = null

    var isStoryTextVisible: Boolean = true
    var storyTextSize: Float = 12f
    var storyTextColor: Int = Color.BLACK
    var storyTextFont: String? = null
    internal var storyTextAlignment: TextAlign? = null
    internal var storyTextPosition: StoryTextPosition? = null
    var storyTitleHorizontalPadding: Int? = null

    var itemsGap: Int = 0
    var itemSeenOpacity: Int = 100
    var itemSeenBorderColor: Int = Color.TRANSPARENT
    var itemSeenBorderWidth: Int = 0
    /**
     * This flag is private and read only through markItemAsSeen(); itemNewLabelShow is likewise
     * read only through showNewItemLabel().
     */
    private var itemMarkAsSeen: Boolean = false

    var itemLiveLabel: String? = null
    var itemLiveColor: Int = Color.WHITE
    var itemLiveBackground: Int = Color.RED
    var itemLiveLabelSize: Float = 10f
    var itemLiveLabelFont: String? = null
    var itemLiveBorderColor: Int = Color.RED
    var itemLiveBorderWidth: Int = 0
    internal var itemLiveLabelPosition: LabelPosition? = null

    private var itemNewLabelShow: Boolean = false
    var itemNewLabel: String? = null
    var itemNewColor: Int = Color.WHITE
    var itemNewBackground: Int = Color.BLUE
    var itemNewLabelSize: Float = 10f
    var itemNewLabelFont: String? = null
    internal var itemNewLabelPosition: LabelPosition? = null

    fun markItemAsSeen(): Boolean = itemMarkAsSeen

    fun showNewItemLabel(): Boolean = itemNewLabelShow

    internal fun setRemoteConfiguration(configuration: ConfigurationEntity) {
        // Each color falls back to a fixed default when the configuration value is null or
        // tryParseColor gives null, so a color from an earlier configuration is never kept.
        backgroundColor = configuration.background?.tryParseColor() ?: Color.TRANSPARENT
        widgetTitle = configuration.title
        // The title shows only when showTitle is set and the title has a non-whitespace character;
        // a blank title with showTitle true stays hidden.
        isWidgetTitleVisible = configuration.showTitle && !configuration.title.isNullOrBlank()
        widgetTitleSize = configuration.titleSize.toFloat()
        widgetTitleColor = configuration.titleColor?.tryParseColor() ?: Color.BLACK

        storyImageWidth = context.dpi(configuration.itemImgWidth)!!
        storyImageHeight = context.dpi(configuration.itemImgHeight)!!
        // "%" radii are relative to the image width, others are dp
        storyImageBorderRadius = if (configuration.itemRadiusUnit == "%") {
            // Example: an image width of 200 px with itemRadius 50 and unit "%" gives 100f. Any
            // other unit, including null, takes the dpi branch.
            storyImageWidth * configuration.itemRadius / 100f
        } else {
            context.dpi(configuration.itemRadius)!!.toFloat()
        }
        storyImageBorderColor = configuration.itemBorderColor?.tryParseColor() ?: Color.TRANSPARENT
        storyImageBorderSize = context.dpi(configuration.itemBorderWidth)!!
        storyBorderPadding = context.dpi(configuration.itemBorderPadding)!!.toFloat()
        storyOverlayColor = configuration.itemOverlayColor?.tryParseColor()
        storyOverlayOpacity = configuration.itemOverlayOpacity

        isStoryTextVisible = configuration.itemTitleShow
        storyTextSize = configuration.itemFontSize.toFloat()
        storyTextColor = configuration.itemColor?.tryParseColor() ?: Color.BLACK
        storyTextAlignment = configuration.itemTextAlign
        storyTextPosition = configuration.storyTextPosition

        itemsGap = context.dpi(configuration.itemsGap)!!
        itemSeenOpacity = configuration.itemSeenOpacity
        // This must stay below the storyImageBorderColor assignment, because a missing seen color
        // falls back to the border color of this configuration rather than of the previous one.
        itemSeenBorderColor = configuration.itemSeenBorderColor?.tryParseColor() ?: storyImageBorderColor
        itemSeenBorderWidth = context.dpi(configuration.itemSeenBorderWidth)!!
        itemMarkAsSeen = configuration.itemMarkAsSeen

        itemLiveLabel = configuration.itemLiveLabel
        itemLiveColor = configuration.itemLiveColor?.tryParseColor() ?: Color.WHITE
        itemLiveBackground = configuration.itemLiveBackground?.tryParseColor() ?: Color.RED
        itemLiveLabelSize = configuration.itemLiveLabelSize.toFloat()
        itemLiveBorderColor = configuration.itemLiveBorderColor?.tryParseColor() ?: Color.RED
        itemLiveBorderWidth = context.dpi(configuration.itemLiveBorderWidth)!!
        itemLiveLabelPosition = configuration.itemLiveLabelPosition

        itemNewLabelShow = configuration.itemNewLabelShow
        itemNewLabel = configuration.itemNewLabel
        itemNewColor = configuration.itemNewColor?.tryParseColor() ?: Color.WHITE
        itemNewBackground = configuration.itemNewBackground?.tryParseColor() ?: Color.BLUE
        itemNewLabelSize = configuration.itemNewLabelSize.toFloat()
        itemNewLabelPosition = configuration.itemNewLabelPosition
    }

    /**
     * widgetType is copied from widget.type at this moment. Since widget has a private setter,
     * this is the only place where either one changes.
     */
    internal fun setWidget(widget: WidgetEntity) {
        this.widget = widget
        widgetType = widget.type
    }

    /**
     * Each font fills the style slot its propertyName names.
     */
    internal fun setFonts(fonts: List<Font>) {
        // Unknown property names are skipped. A later font with the same name overwrites an
        // earlier one, and slots missing from the list keep their previous value, which is null at
        // first.
        fonts.forEach { font ->
            when (font.propertyName) {
                "title_font" -> widgetTitleFont = font.fontFamily
                "item_font_family" -> storyTextFont = font.fontFamily
                "item_live_label_font" -> itemLiveLabelFont = font.fontFamily
                "item_new_label_font" -> itemNewLabelFont = font.fontFamily
            }
        }
    }
}
