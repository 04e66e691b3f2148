/*
 * Gives default login and logout implementations that decide from the credential alone and report
 * through onResult exactly once per call.
 */
package com.valtalia.enews.authentication

interface IAuthenticationEndPoint {
    fun login(
        credential: CCIAccessCredential,
        requestCallback: CCIAccessCredentialRequestCallback
    ) {
        // Success needs both pass and userId non-empty; it reports code 200 and returns the same
        // credential, while failure reports code 0 and no credential.
        if (!credential.pass.isNullOrEmpty() && !credential.userId.isNullOrEmpty()) {
            requestCallback.onResult(
                CredentialRequestFeedback(
                    true,
                    null,
                    200,
                    credential
                )
            )
        } else {
            requestCallback.onResult(
                CredentialRequestFeedback(
                    false,
                    null,
                    0,
                    null
                )
            )
        }
    }

    fun logout(
        credential: CCIAccessCredential,
        requestCallback: CCIAccessCredentialRequestCallback
    ) {
        // Same check and results as login; nothing stored is cleared here.
        if (!credential.pass.isNullOrEmpty() && !credential.userId.isNullOrEmpty()) {
            requestCallback.onResult(
                CredentialRequestFeedback(
                    true,
                    null,
                    200,
                    credential
                )
            )
        } else {
            requestCallback.onResult(
                CredentialRequestFeedback(
                    false,
                    null,
                    0,
                    null
                )
            )
        }
    }
}
