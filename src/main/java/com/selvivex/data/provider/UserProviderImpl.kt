package com.selvivex.data.provider

import com.selvivex.data.model.remote.patron.UserDto
import com.selvivex.data.model.remote.patron.UserUpdateRequestDto
import com.selvivex.data.remote.PatronApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import retrofit2.Response

/**
 * Loads the user from PatronApi and adds the e-paper key fetched from PianoAbohubApi.
 */
class UserProviderImpl(
    private val api: PatronApi,
    private val pianoAbohubApi: PianoAbohubApi,
) : UserProvider {

    // The e-paper key fills two fields of the user; if it can't be loaded the user is kept as is.
    override suspend fun loadUserSus(): Result<UserDto> = api.loadUserSus().mapCatching { user ->
        pianoAbohubApi.getEPaperKey()
            .map { key -> user.copy(sapCRMePaperkey = key, sapISMePaperkey = key) }
            .getOrDefault(user)
    }

    /**
     * The Result is returned as the API gives it; nothing here checks the Response status code.
     */
    override suspend fun updateRemoteUser(userUpdateRequestDto: UserUpdateRequestDto): Result<Response<Unit>> =
        api.updateUserSus(userUpdateRequestDto)

}
