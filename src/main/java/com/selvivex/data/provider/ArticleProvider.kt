/*
 * Declares suspend lookups for the personal, today and ticker feeds and for a single article, each
 * reporting failure through Result so callers handle errors without catching exceptions.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.SectionResponseDto

interface ArticleProvider {
    suspend fun getMyFeed(
        mainRessort: String?,
        weather: List<Int>?,
        topics: List<String>?,
        province: String?,
    ): Result<SectionResponseDto>

    suspend fun getTickerFeed(): Result<SectionResponseDto>
    suspend fun getTodayFeed(): Result<SectionResponseDto>

    suspend fun getContentItemByIdSus(
        articleId: Int,
    ): Result<ContentItemDto>
}
