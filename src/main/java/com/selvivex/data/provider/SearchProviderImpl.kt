/*
 * Forwards the query unchanged to the remote API search and always passes null as its second
 * argument.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.remote.patron.SectionResponseDto
import com.selvivex.data.remote.PatronApi

class SearchProviderImpl(
    private val api: PatronApi
) : SearchProvider {
    override suspend fun getSearchResults(search: String): Result<SectionResponseDto> = api.search(search, null)
}
