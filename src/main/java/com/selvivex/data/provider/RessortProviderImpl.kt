/*
 * Fetches sections from the remote API, and scopes single-section lookups by the currently
 * selected region's ressortName.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.remote.patron.SectionListDto
import com.selvivex.data.model.remote.patron.SectionResponseDto
import com.selvivex.data.remote.PatronApi

class RessortProviderImpl(
    private val api: PatronApi,
    private val regionProvider: RegionProvider
) : RessortProvider {
    /**
     * With no selected region, null is passed as the second argument.
     */
    override suspend fun getRessortSection(id: String): Result<SectionResponseDto> = api.getSectionByPath(id, regionProvider.selectedRegion?.ressortName)
    override suspend fun getSections(): Result<SectionListDto> = api.getSectionList()
}
