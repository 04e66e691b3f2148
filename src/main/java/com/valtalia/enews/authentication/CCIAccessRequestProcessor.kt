package com.valtalia.enews.authentication

/**
 * Carries out the user's access requests (login, logout, password reset); the answer goes to the
 * callback.
 */
interface CCIAccessRequestProcessor {
    fun login(userId: String?, password: String?, requestCallback: CCIRequestCallback?)

    fun cancelLogin()

    fun logout(requestCallback: CCIRequestCallback?)

    fun forgotPass(email: String?, requestCallback: CCIRequestCallback?)
}
