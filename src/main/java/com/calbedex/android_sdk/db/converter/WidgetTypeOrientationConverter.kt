/*
 * Room converter between an Int orientation column and WidgetType: fromOrientation reads the Int
 * into a WidgetType, toOrientation writes it back.
 */
package com.calbedex.android_sdk.db.converter

import androidx.room.TypeConverter
import com.calbedex.android_sdk.shared.WidgetType

internal class WidgetTypeOrientationConverter {

    @TypeConverter
    fun fromOrientation(orientation: Int) = WidgetType.Companion.fromOrientation(orientation)

    @TypeConverter
    fun toOrientation(widgetType: WidgetType) = widgetType.toOrientation()
}
