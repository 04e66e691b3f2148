package com.valtalia.enews.network

import com.valtalia.enews.SearchResultResponse
import com.valtalia.enews.model.OldIssueDateResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit interface of the archive search (Solr select handler) and the config service. Each
 * call names its full URL; the organization, the platform ("os:android") and the publication are
 * Solr filter queries (fq), so their order does not matter, and a null publication adds none.
 */
interface ApiInterface {
    @GET
    fun getSearchResult(
        @Url url: String,
        @Query("fq") organizationId: String,
        @Query("fq") os: String,
        @Query("fq") publicationId: String?,
        @QueryMap queryParams: Map<String, String>
    ): Call<SearchResultResponse?>

    @GET
    fun getOldestIssueDate(
        @Url url: String,
        @Query("fq") os: String,
        @Query("fq") organizationId: String,
        @Query("fq") publicationId: String?,
        @QueryMap queryParams: Map<String, String>
    ): Call<OldIssueDateResponse?>

    @GET
    fun getConfigStringForKey(@Url url: String, @Query("key") key: String): Call<ResponseBody>

    @GET
    fun getInterstitialPlacementString(@Url url: String): Call<String>
}
