/*
 * Credential pair of user and password, both required at construction and mutable afterwards.
 */
package com.selvivex.data.model.remote.user

class UserVerificationRequest(var user: String, var password: String)
