package com.valtalia.enews.authentication

/**
 * Told the outcome of a credential request (login, logout, storing or loading a credential).
 */
fun interface CCIAccessCredentialRequestCallback {
    fun onResult(feedback: CredentialRequestFeedback)
}
