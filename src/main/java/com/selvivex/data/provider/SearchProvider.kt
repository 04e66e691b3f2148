/*
 * Declares a suspending text search whose outcome is wrapped in Result.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.remote.patron.SectionResponseDto

interface SearchProvider {
    suspend fun getSearchResults(search: String): Result<SectionResponseDto>
}
