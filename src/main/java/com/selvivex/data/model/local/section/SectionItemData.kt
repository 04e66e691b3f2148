/*
 * Bundle of inputs for building section items: resources, nested section DTOs, ad views keyed by
 * an integer, the parent ressort name, and optional weather, region, interests and bookmarked ids.
 */
package com.selvivex.data.model.local.section

import android.content.res.Resources
import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.local.weather.Weather
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.ui.sections.ads.AdViewWrapper

data class SectionItemData(
    val res: Resources,
    val sections: List<SectionNestedResponseDto>,
    val banners: Map<Int, AdViewWrapper>,
    val parentRessort: String,
    var weather: Weather? = null,
    var region: Region? = null,
    val interests: List<InterestItem>? = null,
    val bookmarkedIds: List<Int>? = null,
    var type: Int = 3
)
