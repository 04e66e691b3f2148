/*
 * Downloads the base HTML template and stores it in the database for later reads.
 * fetchBaseHtmlTemplate moves status from IDLE to SYNCING and then to SUCCESS or FAILED. It
 * returns at once while syncing or after success, so only a failed or never-run fetch reaches the
 * network.
 */
package com.calbedex.android_sdk.repository

import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.db.entity.BaseTemplate
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.network.http.HttpService
import org.json.JSONObject

internal class TemplatesRepository(private val database: StorifymeDatabase) {

    companion object {
        const val BASE_TEMPLATE_STORIES_PLACEHOLDER = "/*** STORY_SLIDES_TEMPLATE ***/"
        const val BASE_TEMPLATE_STORY_JSON = "/*** STORY_MOBILE_DATA ***/"
        const val DYNAMIC_DATA_JSON = "/*** STORY_MOBILE_DYNAMIC_DATA ***/"
    }

    /**
     * HttpService is resolved on the first fetch.
     */
    private val httpServiceLazy = lazy { HttpService.INSTANCE }

    private var status = BaseHtmlTemplateStatus.IDLE

    suspend fun fetchBaseHtmlTemplate() {
        if (status == BaseHtmlTemplateStatus.SYNCING) return
        if (status == BaseHtmlTemplateStatus.SUCCESS) return
        status = BaseHtmlTemplateStatus.SYNCING
        val response = httpServiceLazy.value.getBaseTemplate()
        when(response.status){
            RequestStatus.SUCCESS -> {
                // Success is recorded before parsing, so a response without an html key stores
                // nothing and is not fetched again.
                status = BaseHtmlTemplateStatus.SUCCESS
                response.data?.let { data ->
                    val jsonData = JSONObject(data)
                    val templateHtml = if(jsonData.has("html")) jsonData.getString("html") else null
                    templateHtml?.let {
                        database.baseTemplateDao().insert(BaseTemplate(html = it))
                    }
                }
            }
            RequestStatus.FAILED -> {
                status = BaseHtmlTemplateStatus.FAILED
            }
            else -> { }
        }
    }

    suspend fun getBaseHtmlTemplate(): BaseTemplate?{
        return database.baseTemplateDao().get()
    }
}
