/*
 * Declares the AboHub endpoints as suspend calls that each send the application id in the
 * X-APPLICATION-ID header. They return the raw Response, so an HTTP error status comes back as a
 * value the caller must check rather than as an exception.
 */
package com.selvivex.pianoabohublibandroid.remote

import com.selvivex.pianoabohublibandroid.model.abohub.AboRequest
import com.selvivex.pianoabohublibandroid.model.abohub.EPaperKeyResponse
import com.selvivex.pianoabohublibandroid.model.abohub.PatchEPaperKeyRequest
import com.selvivex.pianoabohublibandroid.model.abohub.PurchaseDayPassRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface AbohubApi {

    @GET("client/epaper-key")
    suspend fun getEPaperKey(@Header("X-APPLICATION-ID") appId: String): Response<EPaperKeyResponse>

    @PATCH("client/epaper-key")
    suspend fun patchEPaperKey(
            @Header("X-APPLICATION-ID") appId: String,
            @Body ePaperKeyBody: PatchEPaperKeyRequest
    ): Response<Unit>

    @POST("client/purchase")
    suspend fun createIAP(
            @Header("X-APPLICATION-ID") appId: String,
            @Body details: AboRequest
    ): Response<Unit>

    /**
     * Takes no body; the header is the only data sent.
     */
    @POST("client/update-service")
    suspend fun updateAboStatus(@Header("X-APPLICATION-ID") appId: String): Response<Unit>

    /**
     * The default argument lets callers omit the body, and a fresh PurchaseDayPassRequest is then
     * sent.
     */
    @POST("client/grant")
    suspend fun purchaseDayPass(
            @Header("X-APPLICATION-ID") appId: String,
            @Body body: PurchaseDayPassRequest = PurchaseDayPassRequest()
    ): Response<Unit>
}
