/*
 * The same Gson mapping as the token reply, but with no refresh_token field; scope binds by its
 * own name.
 */
package com.selvivex.oauth.network.model

import com.google.gson.annotations.SerializedName

data class VerifyClientCredentialsResponse(
        @SerializedName("access_token")
        var accessToken: String,
        @SerializedName("token_type")
        var tokenType: String,
        @SerializedName("expires_in")
        var expiresIn: Int,
        var scope: String)
