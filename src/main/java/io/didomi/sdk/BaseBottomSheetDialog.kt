/*
 * Shows a bottom sheet dialog themed from themeProvider, either fullscreen or as a regular sheet,
 * depending on one flag that is read once. getTheme picks the dialog style from that flag.
 * onViewCreated pads non-fullscreen content at the top. onStart tints the sheet, stretches it in
 * fullscreen mode and pins it expanded and not draggable.
 */
package io.didomi.sdk

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    abstract val themeProvider: ThemeProvider

    /**
     * Reads shouldShowLogoFlag on first access only and keeps it for this instance, so
     * themeProvider must be usable by the time the theme is first requested.
     */
    private val fullscreenLazy = lazy {
        themeProvider.shouldShowLogoFlag
    }

    open val isFullscreen: Boolean
        get() = fullscreenLazy.value
    
    override fun getTheme(): Int {
        return if (isFullscreen) {
            R.style.Didomi_Theme_BottomSheetDialog_Fullscreen
        } else {
            R.style.Didomi_Theme_BottomSheetDialog
        }
    }

    override fun onStart() {
        super.onStart()

        val bottomSheet: View? = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet == null) {
            return
        }

        // Apply the theme background color to the bottom sheet
        ViewCompat.setBackgroundTintList(bottomSheet, ColorStateList.valueOf(themeProvider.backgroundColor))

        if (isFullscreen) {
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        // With a peek height of 5000 px, any sheet shorter than that would still be shown almost
        // in full even in a collapsed state.
        behavior.peekHeight = 5000
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isFullscreen) {
            // Sets all four sides, so any start, end and bottom padding becomes 0.
            view.setPaddingResources(
                top = R.dimen.didomi_bottom_sheet_top_margin
            )
        }
    }
}
