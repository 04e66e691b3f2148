/*
 * Declares the requests to the archive search and the publication config service. All but
 * getPublicConfigStringForKey answer later through a ResponseCallBack's onSuccess or onError. That
 * one returns its string directly and may return null.
 */
package com.valtalia.enews.network

import com.valtalia.enews.SearchResultResponse
import com.valtalia.enews.model.ResponseCallBack

/**
 * Requests to the archive search (Solr) and the publication config service; ApiServiceImpl
 * sends them through ApiInterface.
 */
interface ApiService {
    fun checkForSolarServer(requestUrl: String, responseCallBack: ResponseCallBack<Int>)

    fun getInterstitialPlacementString(
        publicationUrl: String,
        publicationId: String,
        responseCallBack: ResponseCallBack<String>
    )

    /**
     * A null publicationID is allowed, and the date comes back as text through the callback.
     */
    fun getOldestIssueDate(
        url: String,
        organizationId: String,
        publicationID: String?,
        queryParams: Map<String, String>,
        responseCallBack: ResponseCallBack<String>
    )

    fun getPublicConfigStringForKey(configApiEndpointUrl: String, key: String): String?

    fun getSearchResult(
        hostUrl: String,
        organizationId: String,
        publicationID: String?,
        queryParams: Map<String, String>,
        responseCallBack: ResponseCallBack<SearchResultResponse>
    )
}
