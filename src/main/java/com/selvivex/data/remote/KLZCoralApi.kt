package com.selvivex.data.remote

import retrofit2.http.GET

/**
 * Hands out the comment platform's SSO token for the signed-in user (base url in AppModule).
 */
interface KLZCoralApi {

    @GET("coral/sso-token")
    suspend fun getSSOTokenSus(): String
}
