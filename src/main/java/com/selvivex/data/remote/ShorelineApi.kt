/*
 * Declares the Retrofit endpoints of the news backend, each returning an RxJava Single with a
 * parsed body or a Completable that only reports success or failure. Path placeholders are filled
 * from @Path arguments, @Query arguments become URL parameters and @Body objects are serialized as
 * the request body. Reads are mostly GET calls keyed by a province string or an id, while user,
 * comment and feedback actions use POST or PUT. No request is sent until the returned Single or
 * Completable is subscribed.
 */
package com.selvivex.data.remote

import com.selvivex.data.model.local.article.ArticleData
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.data.model.local.article.Gallery
import com.selvivex.data.model.local.comments.CommentReportRequest
import com.selvivex.data.model.local.comments.CommentRequest
import com.selvivex.data.model.local.feedback.Feedback
import com.selvivex.data.model.local.videos.Video
import com.selvivex.data.model.remote.audio.AudioFilesResponse
import com.selvivex.data.model.remote.auth.RequestResetPassword
import com.selvivex.data.model.remote.comments.CommentsResponse
import com.selvivex.data.model.remote.faq.RemoteHelp
import com.selvivex.data.model.remote.headlines.RemoteHeadlines
import com.selvivex.data.model.remote.interests.InterestResponse
import com.selvivex.data.model.remote.myfeed.MyFeedBody
import com.selvivex.data.model.remote.myfeed.MyFeedResponse
import com.selvivex.data.model.remote.push.RemotePushChannels
import com.selvivex.data.model.remote.region.RemoteRegion
import com.selvivex.data.model.remote.ressort.RemoteRessortContent
import com.selvivex.data.model.remote.ressort.RemoteRessorts
import com.selvivex.data.model.remote.startposter.StartPosterResponse
import com.selvivex.data.model.remote.status.RemoteStatus
import com.selvivex.data.model.remote.topic.InterestTopicsResponse
import com.selvivex.data.model.remote.type.ContentType
import com.selvivex.data.model.remote.user.UpdateUsername
import com.selvivex.data.model.remote.user.UserRegisterRequest
import com.selvivex.data.model.remote.user.UserResponse
import com.selvivex.data.model.remote.user.UserVerificationRequest
import com.selvivex.data.model.remote.user.UserVerificationResponse
import com.selvivex.data.model.remote.weather.RemoteWeather
import com.selvivex.data.model.remote.weather.RemoteWeatherList
import com.selvivex.data.model.remote.weatherlocation.RemoteWeatherPlaces
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path instead
 * of replacing it.
 */
interface ShorelineApi {

    @GET("v1/regions")
    fun getRegions(): Single<List<RemoteRegion>>

    /**
     * Coordinates go out as the lat and long query parameters, so renaming the Kotlin arguments
     * changes nothing on the wire.
     */
    @GET("v1/closest-region")
    fun getClosestRegion(@Query("lat") latitude: Double, @Query("long") longitude: Double): Single<RemoteRegion>

    @GET("v1/ressorts")
    fun getRessorts(@Query("province") province: String): Single<RemoteRessorts>

    /**
     * Uses the v2 path, and the id here is a String while articles and galleries take a Long.
     */
    @GET("v2/ressorts/{id}")
    fun getRessort(
            @Path("id") ressortID: String,
            @Query("province") province: String
    ): Single<RemoteRessortContent>

    @GET("v2/headlines")
    fun getHeadlines(@Query("province") province: String): Single<RemoteHeadlines>

    @GET("v1/articles/{id}")
    fun getArticle(
            @Path("id") articleID: Long
    ): Single<ArticleData>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for page or size
     * omits it from the URL.
     */
    @GET("v1/comments")
    fun getComments(@Query("contentItemId") contentItemId:Int, @Query("page") page: Int?, @Query("size") size: Int?): Single<CommentsResponse>

    @GET("v1/videos/{id}")
    fun getVideo(@Path("id") id: Long):Single<Video>

    @GET("v1/galleries/{id}")
    fun getGallery(
            @Path("id") galleryID: Long
    ): Single<Gallery>

    @GET("v1/generic-item/{id}")
    fun getContentItem(@Path("id") contentItemId: Long):Single<ContentItem>

    /**
     * All POIs go in the single poiList string; nothing here joins or separates them, so callers
     * must build it.
     */
    @GET("v1/weather")
    fun getWeatherList(@Query("poiList") poiList:String): Single<RemoteWeatherList>

    /**
     * A null poi drops the query parameter entirely.
     */
    @GET("v1/weather/navigation")
    fun getWeather(@Query("poi") poi:Int?): Single<RemoteWeather>

    @GET("v1/weather/places")
    fun getWeatherPlaces(): Single<RemoteWeatherPlaces>

    @GET("v1/my-topics")
    fun getInterests(): Single<InterestResponse>

    /**
     * The ids string fills a single path segment as given.
     */
    @GET("v1/my-topics/{ids}")
    fun getInterestTopics(@Path("ids") ids: String): Single<InterestTopicsResponse>

    @GET("v2/user")
    fun getUserData(): Single<UserResponse>

    /**
     * Completable discards any response body and only signals whether the call succeeded.
     */
    @PUT("v1/user/register")
    fun registerUser(@Body request: UserRegisterRequest): Completable

    @POST("v1/user/verification")
    fun getUserVerification(@Body request: UserVerificationRequest): Single<UserVerificationResponse>

    @PUT("v2/user/username")
    fun setUsername(@Body request: UpdateUsername): Completable

    @GET("v1/push-channels")
    fun getPushChannels(): Single<RemotePushChannels>

    @POST("v1/user/password")
    fun resetPassword(@Body request: RequestResetPassword): Completable

    @GET("v1/item-type/{id}")
    fun getType(@Path("id") type: String): Single<ContentType>

    @POST("v2/comments")
    fun postComment(@Body request: CommentRequest): Completable

    /**
     * The value fills the {commentId} path segment.
     */
    @POST("v2/comments/{commentId}/reply")
    fun postCommentReply(@Path("commentId") commentId: Int, @Body request: CommentRequest): Completable

    @POST("v2/comments/{commentId}/report")
    fun reportComment(@Path("commentId") commentId: Int, @Body request: CommentReportRequest): Completable

    /**
     * Up and down votes are separate endpoints with no body; the direction is part of the path.
     */
    @POST("v2/comments/{commentId}/vote/up")
    fun voteCommentUp(@Path("commentId") commentId: Int): Completable

    @POST("v2/comments/{commentId}/vote/down")
    fun voteCommentDown(@Path("commentId") commentId: Int): Completable

    /**
     * Although it reads a feed, it is a POST whose MyFeedBody is serialized as the request body.
     */
    @POST("v2/my-feed")
    fun getMyFeed(@Body body: MyFeedBody): Single<MyFeedResponse>

    @GET("v1/help")
    fun getHelp(): Single<RemoteHelp>

    @GET("v1/status")
    fun getStatus(): Single<RemoteStatus>

    /**
     * The Authorization value comes from each caller rather than a fixed header, alongside the
     * static Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/feedback")
    fun sendFeedback(@Header("Authorization")authorizationHeader:String, @Body feedback: Feedback): Completable

    @GET("v1/audiofiles")
    fun getAudiofiles(): Single<AudioFilesResponse>

    @GET("v1/startposter")
    fun getStartPoster(@Query("province") province: String): Single<StartPosterResponse>
}

/**
 * A Retrofit base URL must end with a slash, and the relative paths above then follow its last
 * segment.
 */
const val baseUrl = "https://news-backend.example/api/"
