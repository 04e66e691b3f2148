/*
 * Gson builds this token reply from JSON, with SerializedName linking snake_case keys to these
 * properties and scope matching by name.
 */
package com.selvivex.oauth.network.model

import com.google.gson.annotations.SerializedName

data class AuthenticationResponse(
        @SerializedName("access_token")
        var accessToken: String,
        @SerializedName("token_type")
        var tokenType: String,
        @SerializedName("expires_in")
        var expiresIn: Int,
        @SerializedName("refresh_token")
        var refreshToken: String,
        var scope: String
)
