/*
 * Issues the SDK's content requests through one shared ApiClient and wraps each outcome in
 * ApiResult instead of throwing. The client takes its base URL from CalbedexMe.instance when the
 * service is created, so that value must be set before INSTANCE is first read. getAds and
 * getStories parse the body as JSON and report failures to the registered event listener, if any,
 * before returning an Error. getBaseTemplate returns the raw text and reports nothing.
 */
package com.calbedex.android_sdk.network.http

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeError
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.network.model.StoriesResponse
import com.calbedex.android_sdk.repository.exceptions.JSONParsingException
import com.calbedex.android_sdk.repository.exceptions.NoInternetConnectionException
import java.net.UnknownHostException
import org.json.JSONException
import org.json.JSONObject

class HttpService {
    /**
     * Api client instance
     * Internal only
     */
    private val apiClient: ApiClient = ApiClient.instance.apply {
        // Read once here, so later changes to the SDK's base URL do not reach this client.
        baseUrl = CalbedexMe.instance.baseUrl
        // Reading the response gives up after five seconds, which is shorter than the client's
        // ten-second default.
        readTimeout = 5000
        connectionTimeout = 10000
    }

    fun getBaseTemplate(): ApiResult<String> {
        return try {
            val path = "stories/${CalbedexMe.instance.accountId}/base-template/mobile"
            val data = apiClient.execute(HttpMethod.GET, path)
            ApiResult.Success(data)
        } catch (exception: Exception) {
            ApiResult.Error(exception)
        }
    }

    /**
     * Get ads
     */
    suspend fun getAds(widgetId: Long?, adsConfig: AdsConfigEntity): ApiResult<AdsResponse> {

        return try {
            // The widgetId is not part of this request; it only tags the error reports.
            val path =
                "monetize/v1/" + CalbedexMe.instance.accountId + "/items?expand=html&provider=" + adsConfig.provider.value

            val data = apiClient.execute(HttpMethod.GET, path)
            val json = JSONObject(data)

            ApiResult.Success(AdsResponse.fromJson(json))
        } catch (e: JSONException) {
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(CalbedexMeError.ErrorType.REMOTE_DECODE_FAILURE, CalbedexMeError.ObjectType.ADS, widgetId, "JSON Parsing failed", e)
            )

            ApiResult.Error(JSONParsingException(e))
        } catch (e: UnknownHostException) {
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(CalbedexMeError.ErrorType.NETWORK_ERROR, CalbedexMeError.ObjectType.ADS, widgetId, "Unknown host", e)
            )

            ApiResult.Error(NoInternetConnectionException(e))
        } catch (e: Exception) {
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(CalbedexMeError.ErrorType.NETWORK_ERROR, CalbedexMeError.ObjectType.ADS, widgetId, "Network error", e)
            )
            ApiResult.Error(e)
        }
    }

    /**
     * Get all stories
     * @param page
     * @param size
     * @param config
     * @return request status
     */
    suspend fun getStories(widgetId: Long?, config: CalbedexMeWidgetConfig?, page: Int = 1, size: Int = 50): ApiResult<StoriesResponse> {
        return try {
            // /widgets/account_id/widget/custom/id/mobile
            val path = StringBuilder()
                .append(
                    "widgets/" + CalbedexMe.instance.accountId + "/widget/custom/" + widgetId + "/mobile" +
                            "?page=" + page +
                            // size of each page
                            "&size=" + size
                )

            val data = apiClient.execute(HttpMethod.GET, path.toString(), config)
            val json = JSONObject(data)

            ApiResult.Success(StoriesResponse.fromJson(json))
        } catch (e: JSONException) {
            // Same handling as getAds, but the errors are tagged with the WIDGET object type.
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(CalbedexMeError.ErrorType.REMOTE_DECODE_FAILURE, CalbedexMeError.ObjectType.WIDGET, widgetId, "JSON Parsing failed", e)
            )
            ApiResult.Error(JSONParsingException(e))
        } catch (e: UnknownHostException) {
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(CalbedexMeError.ErrorType.NETWORK_ERROR, CalbedexMeError.ObjectType.WIDGET, widgetId, "Unknown host", e)
            )
            ApiResult.Error(NoInternetConnectionException(e))
        } catch (e: Exception) {
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(CalbedexMeError.ErrorType.NETWORK_ERROR, CalbedexMeError.ObjectType.WIDGET, widgetId, "Network error", e)
            )
            ApiResult.Error(e)
        }
    }

    companion object {
        // Lazily initialized singleton instance
        private val lazyInstance: Lazy<HttpService> = lazy { HttpService() }

        // Public getter to access the singleton instance
        val INSTANCE: HttpService
            get() = lazyInstance.value
    }
}
