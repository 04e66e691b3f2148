/*
 * Declares the Piano endpoints: listing a user's accesses, checking access to one resource, and
 * creating an externally verified conversion. Each call passes the application id as aid.
 */
package com.selvivex.pianoabohublibandroid.remote

import com.selvivex.pianoabohublibandroid.model.piano.AccessResponse
import com.selvivex.pianoabohublibandroid.model.piano.AllAccesses
import com.selvivex.pianoabohublibandroid.model.piano.PianoPurchaseResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PianoApi {

    @GET("user/access/list")
    suspend fun getAllAccesses(
            @Query("aid") aid: String,
            @Query("expand_bundled") expand_bundled: Boolean = true
    ): Response<AllAccesses>

    /**
     * Returns the body directly instead of a Response, so a non-2xx status throws HttpException
     * from the suspend call.
     */
    @GET("access/check")
    suspend fun getAccess(
            @Query("aid") aid: String,
            @Query("rid") rid: String
    ): AccessResponse

    /**
     * Form-encoded, and Retrofit skips any field whose value is null, so the optional user fields
     * are sent only when given.
     */
    @FormUrlEncoded
    @POST("conversion/external/create")
    suspend fun externalVerifiedCreate(
            @Field("aid") aid: String,
            @Field("term_id") termId: String,
            @Field("user_token") userToken: String? = null,
            @Field("fields") fields: String,
            @Field("user_provider") userProvider: String? = null,
            @Field("user_ref") userRef: String? = null
    ): Response<PianoPurchaseResponse>
}
