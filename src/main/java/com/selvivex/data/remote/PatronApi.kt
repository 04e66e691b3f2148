/*
 * Declares the content backend's endpoints for Retrofit, which builds the implementation from the
 * annotations: status and url data, sections and feeds, articles, regions, interests, weather
 * places, the user account, feedback and e-paper issues. Each suspend function sends one HTTP
 * request, and a null @Query argument is left out of the URL rather than sent empty.
 */
package com.selvivex.data.remote

import com.selvivex.data.model.epaper.EPaperResponse
import com.selvivex.data.model.local.feedback.Feedback
import com.selvivex.data.model.remote.patron.AppVersion
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.InterstitialsDto
import com.selvivex.data.model.remote.patron.MyFeedRequestBodyDto
import com.selvivex.data.model.remote.patron.MyFeedTopicListDto
import com.selvivex.data.model.remote.patron.SectionListDto
import com.selvivex.data.model.remote.patron.SectionResponseDto
import com.selvivex.data.model.remote.patron.UserDto
import com.selvivex.data.model.remote.patron.UserUpdateRequestDto
import com.selvivex.data.model.remote.region.RemoteRegion
import com.selvivex.data.remote.url.UrlWhiteListData
import com.selvivex.data.remote.weatherlocation.RemoteWeatherPlaces
import com.selvivex.pianoabohublibandroid.annotations.SkipPianoAuthorization
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The content backend (base url in NetModule). Calls returning Result go through
 * NetworkCallAdapterFactory; the others throw on a failed call.
 */
interface PatronApi {

    @GET("v1/status")
    suspend fun getStatus(): Result<AppVersion>

    @GET("v1/sections")
    suspend fun getSectionList(): Result<SectionListDto>

    @GET("v1/urls")
    suspend fun getUrlData(): Result<List<UrlWhiteListData>>

    @GET("v1/token/validate")
    suspend fun validateToken(): Result<Unit>

    @GET("v1/topnews")
    suspend fun getTopNews(@Query("province") province: String?): Result<SectionResponseDto>

    /**
     * weatherId defaults to null, so callers that omit it send only path and province.
     */
    @GET("v1/section")
    suspend fun getSectionByPath(
        @Query("path") path: String?,
        @Query("province") province: String?,
        @Query("weatherId") weatherId: Int? = null,
    ): Result<SectionResponseDto>

    @GET("v1/tag")
    suspend fun getSectionByTag(@Query("tag") tag: String?, @Query("title") title: String?): Result<SectionResponseDto>

    @GET("v1/ticker")
    suspend fun getNewsTicker(@Query("ressort") ressort: String?): SectionResponseDto

    @GET("v1/today")
    suspend fun getTodayFeed(@Query("ressort") ressort: String?): SectionResponseDto

    /**
     * POST because the feed selection travels in the MyFeedRequestBodyDto JSON body, while ressort
     * still goes in the query string.
     */
    @POST("v1/myfeed")
    suspend fun getMyFeed(@Query("ressort") ressort: String?, @Body requestBody: MyFeedRequestBodyDto): SectionResponseDto

    @GET("v1/club")
    suspend fun getClub(@Query("province") province: String?): Result<SectionResponseDto>

    @GET("v1/search")
    suspend fun search(@Query("term") term: String, @Query("ressort") ressort: String?): Result<SectionResponseDto>

    /**
     * Looks an article up by the numeric id in the path, where getContentItemByUrl below takes a
     * url as a query value.
     */
    @GET("v1/articles/{id}")
    suspend fun getContentItemSus(@Path("id") articleId: Int): Result<ContentItemDto>

    @GET("v1/article")
    suspend fun getContentItemByUrl(@Query("url") url: String): ContentItemDto

    /**
     * Retrofit repeats the ids parameter once per element, so [3, 7] becomes ids=3&ids=7.
     */
    @GET("v1/articles")
    suspend fun getArticlesWithIds(@Query("ids") ids: Array<Int>): Result<List<ContentItemDto>>

    /**
     * The nullable type lets a null body reach the caller as null rather than as a list.
     */
    @GET("v1/regions")
    suspend fun getRegions(): List<RemoteRegion>?

    @GET("v1/interests")
    suspend fun getInterests(): MyFeedTopicListDto

    @GET("v1/weather/places")
    suspend fun getWeatherPlaces(): RemoteWeatherPlaces?

    @GET("v1/user")
    suspend fun loadUserSus(): Result<UserDto>

    /**
     * Wrapping Response gives the caller the HTTP status and headers of a reply that carries no
     * body to parse.
     */
    @PUT("v1/user")
    suspend fun updateUserSus(@Body userUpdateRequestDto: UserUpdateRequestDto): Result<Response<Unit>>

    @DELETE("v1/user")
    suspend fun deleteAccount(): Result<Response<Unit>>

    // The caller sets Authorization itself (empty for anonymous feedback).
    @SkipPianoAuthorization
    @POST("v1/feedback")
    suspend fun sendFeedback(@Header("Authorization") authorization: String, @Body feedback: Feedback): Result<Unit>

    /**
     * A null date drops the date parameter from the request.
     */
    @GET("v1/epaper/issues")
    suspend fun getEPaperIssues(@Query("region") region: String, @Query("date") date: String?): Result<EPaperResponse>

    /**
     * fromMonth and toMonth are always sent, while type is dropped when null.
     */
    @GET("v1/epaper/archive")
    suspend fun getArchiveIssues(
        @Query("region") region: String,
        @Query("type") type: String?,
        @Query("from") fromMonth: String,
        @Query("to") toMonth: String,
    ): Result<EPaperResponse>

    /**
     * Both query values are required, and the answer may come back as null, so callers must handle
     * a missing InterstitialsDto as well as a null pages string.
     */
    @GET("v1/epaper/interstitials")
    suspend fun interstitials(@Query("region") region: String, @Query("type") type: String): InterstitialsDto?
}
