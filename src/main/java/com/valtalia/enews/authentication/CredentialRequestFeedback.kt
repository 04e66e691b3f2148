/*
 * Holds the outcome of a credential request: success flag, response code, optional response data,
 * and a credential that only the constructor can set.
 */
package com.valtalia.enews.authentication

class CredentialRequestFeedback private constructor() {
    var accessCredential: CCIAccessCredential? = null
        private set
    var isSuccess = false
    var responseData: String? = null
    var responseCode = 0

    constructor(
        isSuccess: Boolean,
        responseData: String?,
        responseCode: Int,
        accessCredential: CCIAccessCredential?
    ) : this() {
        this.isSuccess = isSuccess
        this.responseCode = responseCode
        this.responseData = responseData
        this.accessCredential = accessCredential
    }
}
