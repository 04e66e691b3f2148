/*
 * Replaces a screen's banners: each old wrapper's banner view is destroyed, then one wrapper is
 * built per format id from an overview AdData for the path, with its target string from the
 * formatter. Results are keyed by format id, so a repeated id keeps only the last wrapper.
 */
@file:JvmName("AdViewWrapperKt")

package com.selvivex.ui.sections.ads

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.local.advertisement.AdData
import com.selvivex.data.local.advertisement.AdType
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.util.extensionfunctions.createBannerWrapper

fun FragmentActivity.loadAds(oldBannerWrappers: List<AdViewWrapper>, recyclerView: RecyclerView, targetStringFormatter: TargetStringFormatter, path: String, formatIds: List<Int>) : Map<Int, AdViewWrapper> {
    for (wrapper in oldBannerWrappers) {
        wrapper.adLayout?.onDestroy()
    }

    val bannerMap = HashMap<Int, AdViewWrapper>()
    for (formatId in formatIds) {
        val banner = AdData(path, null, true, AdType.OVERVIEW, formatId)
        val wrapper = banner.createBannerWrapper(this, recyclerView, 53623, targetStringFormatter.format(banner))
        bannerMap[formatId] = wrapper
    }
    return bannerMap
}
