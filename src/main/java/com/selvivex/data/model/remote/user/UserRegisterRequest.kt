/*
 * Registration payload holding names, email, password and agreement entries, with the agreements
 * defaulting to an empty list.
 */
package com.selvivex.data.model.remote.user

import com.google.gson.annotations.SerializedName

/**
 * The three name properties serialize under the lowercase keys username, firstname and lastname.
 */
open class UserRegisterRequest(
    @field:SerializedName("username")
    val userName: String,
    @field:SerializedName("firstname")
    val firstName: String,
    @field:SerializedName("lastname")
    val lastName: String,
    val email: String,
    val password: String,
    val gdprAgreementItems: List<DsgvoAgreement> = emptyList()
)
