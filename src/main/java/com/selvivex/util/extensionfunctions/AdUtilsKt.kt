/*
 * Inflates an ad section view and starts loading this AdData's ad into it straight away.
 */
package com.selvivex.util.extensionfunctions

import android.app.Activity
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.R
import com.selvivex.data.local.advertisement.AdData
import com.selvivex.ui.sections.ads.AdViewWrapper

fun AdData.createBannerWrapper(activity: Activity, recyclerView: RecyclerView, siteId: Int, targetString: String) : AdViewWrapper {
    val inflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)
    // Passing recyclerView with attachToRoot false gives the view layout params from the list
    // without adding it, so the caller decides where it goes.
    val view = (inflater as LayoutInflater).inflate(R.layout.section_ad, recyclerView, false)
    return AdViewWrapper(view).apply {
        // Loading starts before the wrapper is returned, using pageName, formatId and isMaster
        // from the AdData together with the caller's siteId and targetString.
        loadAd(siteId, pageName, formatId, targetString, isMaster)
    }
}
