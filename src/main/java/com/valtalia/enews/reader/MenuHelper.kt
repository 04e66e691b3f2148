package com.valtalia.enews.reader

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu

import androidx.core.content.ContextCompat

import com.valtalia.enews.R

/**
 * Greys out and disables one menu item by tinting its whole title with the disabled color and
 * dimming its icon; a null menu or a missing item leaves everything unchanged.
 */
object MenuHelper {
    @JvmStatic
    fun disableMenu(context: Context, menu: Menu?, menuItemId: Int) {
        menu?.let { menu ->
            val menuItem = menu.findItem(menuItemId)
            menuItem?.let { menuItem ->
                SpannableString(menuItem.getTitle()).apply {
                    val color = ContextCompat.getColor(context,
                        R.color.topbar_navigation_menu_item_text_disabled_color)
                    // The span runs from 0 to length, so it covers the whole title.
                    setSpan(ForegroundColorSpan(color), 0, length, 0)
                }.also {
                    menuItem.title = it
                }
                menuItem.isEnabled = false
                // 130 of 255 leaves the icon about half opaque.
                menuItem.icon?.alpha = 130
            }
        }
    }
}
