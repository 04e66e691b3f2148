package com.valtalia.enews.authentication

/**
 * Keeps the login token of the signed-in user.
 */
interface CCILoginTokenActions {
    fun getToken(): String?

    fun saveToken(token: String?)

    fun clearToken()
}
