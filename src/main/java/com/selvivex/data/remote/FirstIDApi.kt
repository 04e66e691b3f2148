/*
 * Retrofit interface whose two calls each POST a FirstIDRequestData body and get back a
 * FirstIDResponse wrapped in a Result.
 */
package com.selvivex.data.remote

import com.selvivex.data.model.remote.firstid.FirstIDRequestData
import com.selvivex.data.model.remote.firstid.FirstIDResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The FirstID identity service (base url in NetModule).
 */
interface FirstIDApi {

    @POST("v1/id")
    suspend fun getID(@Body data: FirstIDRequestData): Result<FirstIDResponse>

    @POST("v1/id/update")
    suspend fun updateFirstID(@Body data: FirstIDRequestData): Result<FirstIDResponse>
}
