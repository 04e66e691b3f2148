/*
 * Declares the Retrofit calls to the token server. Two form-encoded POSTs go to oauth/token, each
 * with an Authorization header that the caller supplies, and a GET to oauth/verify reports success
 * or failure with no body. The paths are relative, so they resolve against the base URL set on
 * Retrofit.
 */
package com.selvivex.oauth.network

import com.selvivex.oauth.network.model.AuthenticationResponse
import com.selvivex.oauth.network.model.VerifyClientCredentialsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface GatekeeperApi {

    // Authenticate with OAuth Password Grant Type
    @FormUrlEncoded
    @POST(ENDPOINT_TOKEN)
    fun authenticate(
            @Header(HEADER_AUTHORIZATION) authorization: String,
            @Field("grant_type") grantType: String,
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("scope") scope: String
    ): Single<AuthenticationResponse>


    /**
     * Uses the same token endpoint without username or password fields; the caller supplies the
     * grant type string.
     */
    @FormUrlEncoded
    @POST(ENDPOINT_TOKEN)
    fun verifyClientCredentials(
            @Header(HEADER_AUTHORIZATION) authorization: String,
            @Field("grant_type") grantType: String,
            @Field("scope") scope: String
    ): Single<VerifyClientCredentialsResponse>


    // If 200 OK -> User Access-Token is valid
    @GET(ENDPOINT_VERIFY)
    fun verifyToken(): Completable

    companion object {
        // Gatekeeper HTTP Headers
        const val HEADER_AUTHORIZATION = "Authorization"

        // Gatekeeper Endpoint URLs
        const val ENDPOINT_TOKEN = "oauth/token"
        const val ENDPOINT_VERIFY = "oauth/verify"
    }
}
