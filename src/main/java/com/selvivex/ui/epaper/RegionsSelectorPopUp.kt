/*
 * Shows a popup below an anchor view that lists e-paper regions in two lists, Styria and
 * Carinthia. Each list has its own RegionAdapter. Both adapters write into one shared action flow
 * that callers collect through regionActionFlow. The popup does not close itself on selection, so
 * callers react to RegionSelected and call dismiss.
 */
package com.selvivex.ui.epaper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.data.model.epaper.EpaperProvince
import com.selvivex.data.model.epaper.EpaperRegion
import com.selvivex.util.DpToPxConverter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RegionsSelectorPopUp {
    /**
     * Each showAtView call replaces this field, so dismiss only closes the popup created last.
     */
    private var popupWindow: PopupWindow? = null
    private val epaperRegions = EpaperRegion.values()

    /**
     * One buffer slot with DROP_OLDEST and no replay, so a selection made while nobody collects is
     * dropped.
     */
    private val actionFlow = MutableSharedFlow<RegionSelectorAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val regionActionFlow: SharedFlow<RegionSelectorAction> = actionFlow.asSharedFlow()

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun showAtView(anchorView: View, currentRegion: EpaperRegion) {
        val xOffset: Int = anchorView.left + DpToPxConverter.convert(16)
        val yOffset: Int = anchorView.bottom + DpToPxConverter.convert(32)

        // anchorView must be a ViewGroup, or the cast throws. With attachToRoot false, the anchor
        // only supplies layout parameters and the popup view is not added to it.
        val popupView = LayoutInflater.from(anchorView.context).inflate(
            R.layout.regions_selection_popup,
            anchorView as ViewGroup,
            false
        )

        // Popup width: anchor view width minus a margin on each side
        val margin = DpToPxConverter.convert(15)
        // For example, if convert(15) gives 30 px and the anchor is 1080 px wide, the popup is
        // 1020 px wide.
        val popupWidth = anchorView.width - (margin * 2)

        popupWindow = PopupWindow(
            popupView,
            popupWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        popupWindow?.apply {
            isOutsideTouchable = true
            // Being focusable lets the popup take key input such as back. Together with outside
            // touch, a tap outside can close it.
            isFocusable = true
            animationStyle = android.R.style.Animation_Dialog
            elevation = 16f
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }

        // Only Styria and Carinthia regions are listed. A region of any other province appears in
        // neither list.
        val regions = epaperRegions
            .filter { it.province == EpaperProvince.STYRIA }
            .map { it.regionName }.toList()

        val carinthiaRegions = epaperRegions
            .filter { it.province == EpaperProvince.CARINTHIA }
            .map { it.regionName }.toList()

        val recyclerViewRegions =
            popupWindow?.contentView?.findViewById<RecyclerView>(R.id.styriaRegionsList)
        val recyclerViewCarinthia =
            popupWindow?.contentView?.findViewById<RecyclerView>(R.id.carinthiaRegionsList)
        // Both adapters start with the same region name, so the checkmark shows only in the list
        // that contains that region.
        recyclerViewRegions?.run {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(anchorView.context)
            adapter =
                RegionAdapter(
                    regions = regions,
                    currentRegion = currentRegion.regionName,
                    eventFlow = actionFlow
                )
        }
        recyclerViewCarinthia?.run {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(anchorView.context)
            adapter =
                RegionAdapter(
                    regions = carinthiaRegions,
                    currentRegion = currentRegion.regionName,
                    eventFlow = actionFlow
                )
        }

        // With NO_GRAVITY, the offsets count from the window's top-left corner.
        popupWindow?.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, yOffset)
    }

    /**
     * Sealed with a single subtype, so a when over it needs no else branch.
     */
    sealed class RegionSelectorAction {
        data class RegionSelected(val region: EpaperRegion) : RegionSelectorAction()
    }
}
