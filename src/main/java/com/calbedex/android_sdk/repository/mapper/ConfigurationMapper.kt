/*
 * Converts a widget's remote configuration into a ConfigurationEntity for the local cache. Most
 * fields are copied as they are, and a few are renamed: itemImageHeight becomes itemImgHeight and
 * modalButtonFill becomes modalBtnFill. The text-align, label-position, story-text-position and
 * header-align strings are lowercased and parsed. Title, title visibility and story text position
 * are read from the widget, not from the configuration.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.network.model.RemoteConfiguration
import com.calbedex.android_sdk.network.model.Widget
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.ui.theme.TitleAlign

/**
 * Takes the whole widget because several entity fields are read from the widget rather than the
 * configuration.
 */
internal class ConfigurationMapper(private val widget: Widget) : Mapper<RemoteConfiguration, ConfigurationEntity> {
    override fun fromRemote(r: RemoteConfiguration): ConfigurationEntity {
        // Lowercasing runs before parse, so "Left" and "left" reach it as the same string, and a
        // null field reaches parse as null through the safe call.
        return ConfigurationEntity(
            widgetId = widget.id,
            background = r.widgetBackgroundColor,
            itemImgHeight = r.itemImageHeight,
            itemImgWidth = r.itemImageWidth,
            itemRadius = r.itemRadius,
            itemRadiusUnit = r.itemRadiusUnit,
            itemFontSize = r.itemFontSize,
            itemColor = r.itemColor,
            itemTextAlign = TextAlign.parse(r.itemTextAlign?.lowercase()),
            itemTitleShow = r.itemTitleShow,
            itemBorderWidth = r.itemBorderWidth,
            itemBorderColor = r.itemBorderColor,
            itemBorderPadding = r.itemBorderPadding,
            itemOverlayColor = r.itemOverlayColor,
            itemOverlayOpacity = r.itemOverlayOpacity,
            itemSeenOpacity = r.itemSeenOpacity,
            itemSeenBorderColor = r.itemSeenBorderColor,
            itemSeenBorderWidth = r.itemSeenBorderWidth,
            itemMarkAsSeen = r.itemMarkAsSeen,
            itemLiveLabel = r.itemLiveLabel,
            itemLiveBackground = r.itemLiveBackground,
            itemLiveColor = r.itemLiveColor,
            itemLiveLabelSize = r.itemLiveLabelSize,
            itemLiveBorderWidth = r.itemLiveBorderWidth,
            itemLiveBorderColor = r.itemLiveBorderColor,
            itemLiveLabelPosition = LabelPosition.parse(r.itemLiveLabelPosition?.lowercase()),
            itemNewLabelShow = r.itemNewLabelShow,
            itemNewLabel = r.itemNewLabel,
            itemNewBackground = r.itemNewBackground,
            itemNewColor = r.itemNewColor,
            itemNewLabelPosition = LabelPosition.parse(r.itemLiveLabelPosition?.lowercase()),
            itemNewLabelSize = r.itemNewLabelSize,
            borderRadius = r.borderRadius,
            borderWidth = r.borderWidth,
            borderColor = r.borderColor,
            title = widget.widgetTitle,
            showTitle = widget.showTitle,
            titleSize = r.titleSize,
            titleColor = r.titleColor,
            storyTextPosition = StoryTextPosition.parse(widget.textPosition?.lowercase()),
            verticalSpacing = r.verticalSpacing,
            horizontalSpacing = r.horizontalSpacing,
            itemsGap = r.itemsGap,
            headerBorderSize = r.headerBorderSize,
            headerBorderColor = r.headerBorderColor,
            headerAlign = TitleAlign.parse(r.headerAlign?.lowercase()),
            modalBackground = r.modalBackground,
            modalBtnWidth = r.modalBtnWidth,
            modalBtnHeight = r.modalBtnHeight,
            modalBtnBackground = r.modalButtonBackground,
            modalBtnFill = r.modalButtonFill
        )
    }

}
