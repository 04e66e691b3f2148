/*
 * Collects up to four fonts set in a widget configuration into Font rows. Each row gets a fixed
 * property name, and the font's id is stored as fontName. Absent fonts are skipped, so the list
 * can be empty.
 */
package com.calbedex.android_sdk.repository.mapper

import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.network.model.RemoteConfiguration
import com.calbedex.android_sdk.network.model.Widget

internal class FontMapper(private val widget: Widget) : Mapper<RemoteConfiguration, List<Font>> {
    override fun fromRemote(r: RemoteConfiguration): List<Font> {
        // Rows follow a fixed order: title, item, live label, new label. Example: a config with
        // only titleFont and itemNewLabelFont yields two rows, "title_font" then
        // "item_new_label_font".
        val fonts = mutableListOf<Font>()
        r.titleFont?.let { titleFont ->
            fonts.add(Font(
                storyId = widget.id,
                propertyName = "title_font",
                fontType = titleFont.fontType,
                fontFamily = titleFont.fontFamily,
                fontName = titleFont.id
            ))
        }
        r.itemFontFamily?.let { itemFontFamily ->
            fonts.add(Font(
                storyId = widget.id,
                propertyName = "item_font_family",
                fontType = itemFontFamily.fontType,
                fontFamily = itemFontFamily.fontFamily,
                fontName = itemFontFamily.id
            ))
        }
        r.itemLiveLabelFont?.let { itemLiveLabelFont ->
            fonts.add(Font(
                storyId = widget.id,
                propertyName = "item_live_label_font",
                fontType = itemLiveLabelFont.fontType,
                fontFamily = itemLiveLabelFont.fontFamily,
                fontName = itemLiveLabelFont.id
            ))
        }
        r.itemNewLabelFont?.let { itemNewLabelFont ->
            fonts.add(Font(
                storyId = widget.id,
                propertyName = "item_new_label_font",
                fontType = itemNewLabelFont.fontType,
                fontFamily = itemNewLabelFont.fontFamily,
                fontName = itemNewLabelFont.id
            ))
        }
        return fonts
    }
}
