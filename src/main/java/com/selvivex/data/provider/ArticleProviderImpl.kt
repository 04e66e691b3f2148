/*
 * Implements the article lookups on top of PatronApi, wrapping every call in runCatching so that a
 * thrown exception becomes a failed Result. Each feed request adds the ressort name of the
 * currently selected region, or null when no region is selected; the region is read fresh on every
 * call.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.MyFeedRequestBodyDto
import com.selvivex.data.model.remote.patron.SectionResponseDto
import com.selvivex.data.remote.PatronApi

internal class ArticleProviderImpl(
    private val api : PatronApi,
    private val regionProvider : RegionProvider,
) : ArticleProvider {
    override suspend fun getContentItemByIdSus(articleId: Int): Result<ContentItemDto> = runCatching {
        // The API already returns a Result: onSuccess replaces content with a copy that has no
        // null entries, and getOrThrow rethrows any failure so that runCatching wraps it again.
        api.getContentItemSus(articleId = articleId).onSuccess { contentItem ->
            contentItem.content = contentItem.content?.filterNotNull()
        }.getOrThrow()
    }

    // province is not sent to the api
    override suspend fun getMyFeed(
        mainRessort: String?,
        weather: List<Int>?,
        topics: List<String>?,
        province: String?,
    ) : Result<SectionResponseDto> = runCatching {
        // Only mainRessort, weather and topics go into the request body; the ressort comes from
        // the region provider.
        api.getMyFeed(
            ressort = regionProvider.selectedRegion?.ressortName,
            requestBody = MyFeedRequestBodyDto(
                mainRessort = mainRessort,
                weather = weather,
                topics = topics,
            )
        )
    }

    override suspend fun getTodayFeed() = runCatching {
        api.getTodayFeed(
            ressort = regionProvider.selectedRegion?.ressortName,
        )
    }

    override suspend fun getTickerFeed(): Result<SectionResponseDto> = runCatching {
        api.getNewsTicker(
            ressort = regionProvider.selectedRegion?.ressortName,
        )
    }
}
