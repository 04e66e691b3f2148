/*
 * Checks whether a child's bottom edge lies within the scroll view's visible drawing area.
 */
package io.didomi.sdk

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView

fun ScrollView.isChildVisible(children: View) : Boolean {
    val scrollViewHeight: Rect = Rect().also { getDrawingRect(it) }
    return scrollViewHeight.bottom >= (children.y + children.height).toInt()
}
