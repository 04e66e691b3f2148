package com.calbedex.android_sdk.db.entity

import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.ui.theme.TitleAlign

/**
 * Row of the `configurations` table: the look of one widget. Every value but widgetId has a
 * default, so a widget without a remote configuration still gets a row.
 */
data class ConfigurationEntity(
    val widgetId: Long,
    val background: String? = null,
    val itemImgHeight: Int = 0,
    val itemImgWidth: Int = 0,
    val itemRadius: Int = 0,
    val itemRadiusUnit: String? = null,
    val itemFontSize: Int = 0,
    val itemColor: String? = null,
    val itemTextAlign: TextAlign = TextAlign.CENTER,
    val itemTitleShow: Boolean = true,
    val itemBorderWidth: Int = 0,
    val itemBorderColor: String? = null,
    val itemBorderPadding: Int = 0,
    val itemOverlayColor: String? = null,
    val itemOverlayOpacity: Int = 0,
    val itemSeenOpacity: Int = 100,
    val itemSeenBorderColor: String? = null,
    val itemSeenBorderWidth: Int = 0,
    val itemMarkAsSeen: Boolean = false,
    val itemLiveLabel: String? = null,
    val itemLiveBackground: String? = null,
    val itemLiveColor: String? = null,
    val itemLiveLabelSize: Int = 0,
    val itemLiveBorderWidth: Int = 0,
    val itemLiveBorderColor: String? = null,
    val itemLiveLabelPosition: LabelPosition? = null,
    val itemNewLabelShow: Boolean = false,
    val itemNewLabel: String? = null,
    val itemNewBackground: String? = null,
    val itemNewColor: String? = null,
    val itemNewLabelPosition: LabelPosition? = null,
    val itemNewLabelSize: Int = 0,
    val borderRadius: Int = 0,
    val borderWidth: Int = 0,
    val borderColor: String? = null,
    val title: String? = null,
    val showTitle: Boolean = false,
    val titleSize: Int = 0,
    val titleColor: String? = null,
    val storyTextPosition: StoryTextPosition? = null,
    val verticalSpacing: Int = 0,
    val horizontalSpacing: Int = 0,
    val itemsGap: Int = 0,
    val headerBorderSize: Int = 0,
    val headerBorderColor: String? = null,
    val headerAlign: TitleAlign = TitleAlign.CENTER,
    val modalBackground: String? = null,
    val modalBtnWidth: Int = 0,
    val modalBtnHeight: Int = 0,
    val modalBtnBackground: String? = null,
    val modalBtnFill: String? = null
)
