package com.selvivex.oauth.storage

/**
 * The access token is always non-null, while the refresh token may be absent.
 */
interface TokenStorage {

    fun getAccessToken(): String

    fun getRefreshToken(): String?

    /**
     * May be used to store the access token and refresh token. This method may be called in more than one thread, so make sure implementations
     * are thread safe.
     */
    fun setAccessAndRefreshToken(accessToken: String, refreshToken: String?)

    /**
     *Clears all values
     */
    fun clear()

}
