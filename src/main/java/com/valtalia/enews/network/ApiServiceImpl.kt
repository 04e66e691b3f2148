/*
 * Carries out ApiService's network calls. Each one reports through a ResponseCallBack, except the
 * config lookup, which returns its value directly. The server check sends a HEAD request inside a
 * coroutine in a background scope. The other asynchronous calls build an ApiInterface proxy from
 * ApiClient's shared Retrofit and enqueue the call, and Retrofit then invokes the callback.
 * Transport failures go to onError. In the search and oldest-date calls, a non-success response
 * has its error body turned into a message by NetworkUtility.parseErrorMessage.
 */
package com.valtalia.enews.network

import android.util.Log

import com.valtalia.enews.ApiDataHelper
import com.valtalia.enews.NetworkUtility
import com.valtalia.enews.SearchResultResponse
import com.valtalia.enews.model.OldIssueDateResponse
import com.valtalia.enews.model.ResponseCallBack

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ApiServiceImpl : ApiService {
    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later server checks can
     * still start.
     */
    private val helperJob = SupervisorJob()
    private val helperScope = CoroutineScope(Dispatchers.Default + helperJob)
    override fun checkForSolarServer(
        requestUrl: String,
        responseCallBack: ResponseCallBack<Int>
    ) {

        // Runs on a Dispatchers.Default worker thread, so the callback is invoked from that
        // background thread.
        helperScope.launch(Dispatchers.Default) {

            // Declared outside try so that finally can disconnect even when a later step throws.
            var openedConn: URLConnection? = null
            try {
                val url = URL(
                    requestUrl
                )

                val conn: URLConnection = url.openConnection()
                openedConn = conn

                // HEAD request only checks whether the server answers
                if (conn is HttpURLConnection) {
                    conn.addRequestProperty("Accept-Encoding", "identity")
                    conn.requestMethod = "HEAD"
                    // Reading responseCode sends the request and blocks until the status line
                    // arrives.
                    conn.responseCode.apply {
                        Log.d("RESPONSE", this.toString())
                        when (this) {
                            // Only 200, 201 and 202 count as reachable. For example, a 204 or 404
                            // goes to onError, and return@launch still passes through finally,
                            // which disconnects.
                            HttpURLConnection.HTTP_ACCEPTED, HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_OK
                            -> responseCallBack.onSuccess(this)

                            else -> {
                                responseCallBack.onError(Exception(""))
                                return@launch
                            }
                        }
                    }
                }
                conn.getInputStream().close()
            } catch (e: Exception) {
                // Malformed URLs, I/O errors and timeouts all end up here.
                responseCallBack.onError(e)
            } finally {
                (openedConn as? HttpURLConnection)?.disconnect()
            }
        }
    }

    override fun getInterstitialPlacementString(
        publicationUrl: String,
        publicationId: String,
        responseCallBack: ResponseCallBack<String>
    ) {
        // Builds an ApiInterface proxy from the shared Retrofit each time this is called.
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        // ApiDataHelper derives the request URL from the publication URL and id.
        val hostUrl = ApiDataHelper.getHostUrl(publicationUrl, publicationId)

        apiService?.getInterstitialPlacementString(hostUrl)?.enqueue(
            object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    responseCallBack.onError(t)
                }

                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>,
                ) {
                    // Every HTTP response reaches onSuccess, including non-2xx ones, and a missing
                    // body becomes an empty string.
                    responseCallBack.onSuccess(response.body() ?: "")
                }
            }
        )
    }

    override fun getOldestIssueDate(
        url: String,
        organizationId: String,
        publicationID: String?,
        queryParams: Map<String, String>,
        responseCallBack: ResponseCallBack<String>
    ) {
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        // The fixed "os:android" value is sent with every request, next to the organization and
        // publication ids.
        apiService?.getOldestIssueDate(url, "os:android", organizationId, publicationID, queryParams)
            ?.enqueue(object : Callback<OldIssueDateResponse?> {
                override fun onResponse(
                    call: Call<OldIssueDateResponse?>,
                    response: Response<OldIssueDateResponse?>
                ) {
                    if (response.isSuccessful) {
                        // Only the first doc's issue_date is reported, so the order of the result
                        // list decides which date comes back.
                        if (response.body()!!.response.docs.isNotEmpty()) {
                            Log.d("issue_date", response.body()!!.response.docs[0].issue_date)
                            responseCallBack.onSuccess(response.body()!!.response.docs[0].issue_date)
                        } else {
                            responseCallBack.onError(Throwable("No date found"))
                        }
                    } else {
                        // A non-2xx response gets its message from the parsed error body.
                        responseCallBack.onError(
                            Throwable(NetworkUtility.parseErrorMessage(response.errorBody()))
                        )
                    }
                }

                override fun onFailure(call: Call<OldIssueDateResponse?>, t: Throwable) {
                    responseCallBack.onError(t)
                }
            })
    }

    /**
     * Runs synchronously through execute(), so it blocks the calling thread and passes I/O
     * failures up as IOException.
     */
    @Throws(IOException::class)
    override fun getPublicConfigStringForKey(configApiEndpointUrl: String, key: String): String? {
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        val responseBodyCall = apiService?.getConfigStringForKey(configApiEndpointUrl, key)
        // Returns the body text on success, an empty string on a non-2xx status, and null when the
        // body is absent.
        return responseBodyCall?.execute()?.let { response ->
            if (response.isSuccessful) {
                response.body()?.string()
            } else
                ""
        }
    }

    override fun getSearchResult(
        hostUrl: String,
        organizationId: String,
        publicationID: String?,
        queryParams: Map<String, String>,
        responseCallBack: ResponseCallBack<SearchResultResponse>
    ) {
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        apiService?.getSearchResult(
            hostUrl,
            organizationId,
            "os:android",
            publicationID,
            queryParams
        )
            ?.enqueue(object : Callback<SearchResultResponse?> {
                override fun onResponse(
                    call: Call<SearchResultResponse?>,
                    response: Response<SearchResultResponse?>
                ) {
                    // Only exactly 200 counts as success, so other 2xx codes are treated as errors
                    // and go through the error-body parser.
                    if (response.code() == 200) {
                        response.body()?.let {
                            responseCallBack.onSuccess(it)
                        }
                    } else {
                        val errorMessageFromErrorBody =
                            NetworkUtility.parseErrorMessage(response.errorBody())
                        responseCallBack.onError(Throwable(errorMessageFromErrorBody))
                    }
                }

                override fun onFailure(call: Call<SearchResultResponse?>, t: Throwable) {
                    responseCallBack.onError(t)
                }
            })
    }
}
