package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.network.model.RemoteConfiguration
import com.calbedex.android_sdk.network.model.Widget
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.ui.theme.TitleAlign

/**
 * Mixes two sources. Styling comes from the remote configuration, while storyId, the widget title,
 * whether it shows and the title position come from the widget.
 */
internal class ConfigurationMapper(private val widget: Widget) : Mapper<RemoteConfiguration, ConfigurationEntity> {
    override fun fromRemote(r: RemoteConfiguration): ConfigurationEntity {
        // Enum-like strings are lowercased before parse, so the casing sent by the server does not
        // matter. A null string reaches parse as null.
        return ConfigurationEntity(
            storyId = widget.id,
            backgroundColor = r.widgetBackgroundColor,
            itemHeight = r.itemImageHeight,
            itemWidth = r.itemImageWidth,
            itemBorderRadius = r.itemRadius,
            itemBorderRadiusUnit = r.itemRadiusUnit,
            itemFontSize = r.itemFontSize,
            itemFontColor = r.itemColor,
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
            itemLiveLabelBackground = r.itemLiveBackground,
            itemLiveLabelColor = r.itemLiveColor,
            itemLiveLabelFontSize = r.itemLiveLabelSize,
            itemLiveLabelBorderWidth = r.itemLiveBorderWidth,
            itemLiveLabelBorderColor = r.itemLiveBorderColor,
            itemLiveLabelPosition = LabelPosition.parse(r.itemLiveLabelPosition?.lowercase()),
            itemNewLabelShow = r.itemNewLabelShow,
            itemNewLabel = r.itemNewLabel,
            itemNewLabelBackground = r.itemNewBackground,
            itemNewLabelColor = r.itemNewColor,
            itemNewLabelPosition = LabelPosition.parse(r.itemLiveLabelPosition?.lowercase()),
            itemNewLabelFontSize = r.itemNewLabelSize,
            widgetBorderRadius = r.borderRadius,
            widgetBorderWidth = r.borderWidth,
            widgetBorderColor = r.borderColor,
            widgetTitle = widget.widgetTitle,
            widgetTitleShow = widget.showTitle,
            itemTitleSize = r.titleSize,
            itemTitleColor = r.titleColor,
            itemTitlePosition = StoryTextPosition.parse(widget.textPosition?.lowercase()),
            verticalSpacing = r.verticalSpacing,
            horizontalSpacing = r.horizontalSpacing,
            itemGap = r.itemsGap,
            headerBorderSize = r.headerBorderSize,
            headerBorderColor = r.headerBorderColor,
            headerAlign = TitleAlign.parse(r.headerAlign?.lowercase()),
            modalBackgroundColor = r.modalBackground,
            modalBtnWidth = r.modalBtnWidth,
            modalBtnHeight = r.modalBtnHeight,
            modalActionButtonBackgroundColor = r.modalButtonBackground,
            modalActionButtonColor = r.modalButtonFill
        )
    }

}
