/*
 * Declares suspending access to remote sections, either one by id or the whole list, each wrapped
 * in Result.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.remote.patron.SectionListDto
import com.selvivex.data.model.remote.patron.SectionResponseDto

interface RessortProvider {

    suspend fun getRessortSection(id: String): Result<SectionResponseDto>

    suspend fun getSections(): Result<SectionListDto>
}
