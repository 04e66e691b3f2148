package com.valtalia.enews.authentication

/**
 * A credential store outside the device (an app's account service), answering through the callback.
 */
interface CCIAccessCredentialStore {
    fun retrieveStoredCredential(callback: CCIAccessCredentialRequestCallback?)

    fun storeCredential(credential: CCIAccessCredential?, callback: CCIAccessCredentialRequestCallback?)

    fun clearCredential(callback: CCIAccessCredentialRequestCallback?)
}
