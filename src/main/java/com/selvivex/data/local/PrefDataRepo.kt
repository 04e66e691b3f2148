/*
 * Declares stored app data as flows paired with suspend setters: sections, the URL whitelist,
 * iABProductPrices, the e-paper region, two onboarding flags, firstID and a review request date.
 * Each value is read by collecting its flow and is changed through the matching set call.
 */
package com.selvivex.data.local

import com.selvivex.data.model.epaper.EpaperRegion
import com.selvivex.data.model.remote.patron.SectionListDto
import com.selvivex.data.remote.url.UrlWhiteListData
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime

interface PrefDataRepo {

    val sectionsFlow: Flow<SectionListDto?>
    val urlWhiteListData: Flow<List<UrlWhiteListData>>
    val iABProductPrices: Flow<List<ProductPricingData>?>
    val epaperRegionFlow: Flow<EpaperRegion>

    val isOnBoardingDone: Flow<Boolean>
    val isMyAppOnboardingDone: Flow<Boolean>
    val firstID: Flow<String?>
    val reviewRequestDate: Flow<ZonedDateTime?>

    suspend fun setSections(sections: SectionListDto)
    suspend fun setUrlWhiteListData(urlWhiteListData: List<UrlWhiteListData>)
    suspend fun setIABProductPrices(productPricingDatas: List<ProductPricingData>)
    suspend fun setEpaperRegion(region: EpaperRegion)
    suspend fun setIsOnboardingDone(isDone: Boolean)
    suspend fun setIsMyAppOnboardingDone(isDone: Boolean)
    suspend fun setFirstID(firstID: String?)
    /**
     * Takes a non-null date, while reviewRequestDate may still emit null.
     */
    suspend fun setReviewRequestDate(zonedDateTime: ZonedDateTime)
}
