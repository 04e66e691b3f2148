/*
 * Declares suspending loading of the remote user and a remote update whose Result wraps the raw
 * Retrofit response with no body.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.remote.patron.UserDto
import com.selvivex.data.model.remote.patron.UserUpdateRequestDto
import retrofit2.Response

interface UserProvider {
    suspend fun loadUserSus(): Result<UserDto>

    suspend fun updateRemoteUser(userUpdateRequestDto: UserUpdateRequestDto): Result<Response<Unit>>
}
