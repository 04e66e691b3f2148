package com.selvivex.ui.epaper.archive

import android.widget.PopupMenu

/**
 * Tries to show icon in popup up menu
 */
fun PopupMenu.showWithIcons() {
    try {
        // Looked up by name via reflection; returns quietly if absent.
        val fieldMPopup = PopupMenu::class.java
            .declaredFields
            .firstOrNull { field -> field.name == "mPopup" }
            ?: return

        fieldMPopup.isAccessible = true
        val mPopup = fieldMPopup.get(this)
        Class.forName(mPopup.javaClass.name)
            .getDeclaredMethod("setForceShowIcon", Boolean::class.java)
            .also { setForceShowIcon ->
                setForceShowIcon.isAccessible = true
                setForceShowIcon.invoke(mPopup, true)
            }
    } catch (ignore: Exception) {
        // Failures are only printed; the popup keeps its default icon behaviour.
        ignore.printStackTrace()
    }
}
