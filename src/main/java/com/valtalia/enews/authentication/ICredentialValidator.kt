/*
 * Accepts a credential only when both userId and pass are non-null and non-empty.
 */
package com.valtalia.enews.authentication

interface ICredentialValidator {
    fun validate(accessCredential: CCIAccessCredential): Boolean {
        return !(accessCredential.userId == null || accessCredential.userId.isEmpty() || accessCredential.pass == null || accessCredential.pass.isEmpty())
    }
}
