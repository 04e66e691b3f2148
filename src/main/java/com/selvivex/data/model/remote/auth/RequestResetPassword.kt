/*
 * Carries the email address for a password reset; the no-argument constructor leaves it empty.
 */
package com.selvivex.data.model.remote.auth

class RequestResetPassword(var email: String) {

    constructor() : this("")
}
