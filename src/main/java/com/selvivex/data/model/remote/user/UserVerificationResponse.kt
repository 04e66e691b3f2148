/*
 * Carries one read-only flag, verified, fixed when the object is constructed.
 */
package com.selvivex.data.model.remote.user

class UserVerificationResponse(val verified: Boolean)
