/*
 * Loads a widget's stories for the UI as a Flow of Result values, combining the local Room cache
 * with network responses. loadData emits Loading and then the cached widget for the first page. It
 * then calls the network, writes the response into the database through the mapper classes, and
 * rereads it with loadFromDatabase. That reread also orders stories by live state, seen state and
 * explicit position. A per-query timestamp in shared preferences throttles repeated first-page
 * calls. Fresh data is emitted only when it differs from the cached data. The other methods are
 * thin DAO reads and writes plus a separate ads request.
 */
package com.calbedex.android_sdk.repository

import androidx.room.withTransaction
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeError
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.db.relation.WidgetWithStories
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.network.http.HttpService
import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.network.model.StoriesResponse
import com.calbedex.android_sdk.repository.exceptions.EmptyFlowResultException
import com.calbedex.android_sdk.repository.exceptions.EndOfPaginationException
import com.calbedex.android_sdk.repository.exceptions.NetworkLoadException
import com.calbedex.android_sdk.repository.mapper.AdsConfigMapper
import com.calbedex.android_sdk.repository.mapper.ConfigurationMapper
import com.calbedex.android_sdk.repository.mapper.FontMapper
import com.calbedex.android_sdk.repository.mapper.StoriesMapper
import com.calbedex.android_sdk.repository.mapper.WidgetBaseTemplateMapper
import com.calbedex.android_sdk.repository.mapper.WidgetMapper
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Lets a predicate be tested with the in operator, as in { it.id == 5 } in list. It stops at the
 * first matching element and returns true; an empty iterable returns false.
 */
operator fun <T> Iterable<T>.contains(action: (T) -> Boolean): Boolean {
    for (elem in this) if (action(elem)) return true
    return false
}

/**
 * Scoped to one widget and one optional config; tags, contentType and language are recomputed from
 * that config on every read, so DAO filters and the throttle key follow the same config. widgetId
 * may be null here, but loadFromDatabase dereferences it with !!, so loadData needs it set.
 */
internal class StoriesRepository(
    private val widgetId: Long?,
    private val config: CalbedexMeWidgetConfig? = null,
    internal val database: StorifymeDatabase,

    ) {

    /**
     * Falls back to ALL when there is no config; ALL is also the only type for which loadData
     * throttles first-page calls.
     */
    public val contentType: CalbedexMeWidgetContentType
        get() = config?.contentType ?: CalbedexMeWidgetContentType.ALL
    /**
     * Plain concatenation of the include and exclude segment strings, used as a query filter and
     * key part. Example: "A" and "B" give "AB"; with no config it is empty.
     */
    public val tags: String
        get() {
            val segmentFilter = config?.segmentsAsQueryParams ?: ""
            val exceptSegmentsFilter = config?.exceptSegmentsAsQueryParams ?: ""

            return segmentFilter + exceptSegmentsFilter
        }
    private val language: String
        get() {
            return config?.language ?: ""
        }
    /**
     * Read from the CalbedexMe singleton only once it is initialized, otherwise empty; accessToken
     * below follows the same rule.
     */
    private val accountId: String
        get() {
            return if (CalbedexMe.isInitialized()) CalbedexMe.instance.accountId
            else ""
        }
    private val accessToken: String
        get() {
            return if (CalbedexMe.isInitialized()) CalbedexMe.instance.accessToken
            else ""
        }
    private val httpService = HttpService.INSTANCE

    /**
     * Looks up by the argument, not the constructor's widgetId.
     */
    public suspend fun getAdsConfig(widgetId: Long): AdsConfigEntity? =
        database.widgetsDao().getAdsConfig(widgetId)

    /**
     * Filtered by the current tags and content type, the same filters loadFromDatabase uses.
     */
    public suspend fun getStories(widgetId: Long): List<StoryWithSeen> =
        database.storiesDao()
            .getStories(widgetId = widgetId, tags = tags, contentType = contentType.rawValue)

    public suspend fun insertPresentation(presentationEntity: PresentationEntity) =
        database.storiesDao().insert(presentationEntity)

    public suspend fun insertSeen(seenEntity: SeenEntity) =
        database.storiesDao().insert(seenEntity)

    /**
     * Emits Loading, then one value chosen by the request status. A successful response with null
     * data emits nothing more, and a failure without an error object falls back to
     * NetworkLoadException.
     */
    public fun loadAds(adsConfig: AdsConfigEntity): Flow<Result<AdsResponse>> = flow {
        emit(Result.Loading())

        val result = httpService.getAds(widgetId = widgetId, adsConfig = adsConfig)
        when (result.status) {
            RequestStatus.SUCCESS -> result.data?.let { data -> emit(Result.Success(data)) }
            RequestStatus.FAILED -> emit(Result.Error(result.error ?: NetworkLoadException()))
            RequestStatus.LOADING -> emit(Result.Loading())
        }
    }

    /**
     * Page 1 refreshes the whole widget and may be throttled. Later pages only add stories and
     * always end with one Success or Error. On page 1 collectors can get two Success values: the
     * cache first, then fresh data.
     */
    public fun loadData(page: Int = 1, size: Int = 50): Flow<Result<WidgetWithStories>> = flow {

        emit(Result.Loading())

        // Only page 1 reads and emits the cache first; for later pages cachedData stays null, so a
        // FAILED request always emits an error there.
        val cachedData = if (page == 1) loadFromDatabase() else null
        cachedData?.let { emit(Result.Success(it)) }

        // Each combination of account, token, widget, language, tags and content type gets its own
        // throttle timestamp, stored in seconds.
        val baseUrlHashKey =
            "calbedex_me_${accountId}_${accessToken}_${widgetId}_${language}_${tags}_${contentType.rawValue}"
        val currentTime = System.currentTimeMillis() / 1000

        if (contentType == CalbedexMeWidgetContentType.ALL && page == 1) {
            val lastCallTime = CalbedexMe.instance.sharedPrefs.getLong(
                baseUrlHashKey,
                0L
            )
            // The timestamp is written only after a successful reload. So after a call at second
            // 1000, a call at 1059 is refused with EmptyFlowResultException and one at 1060
            // proceeds. Any cached data has already been emitted by then.
            if (currentTime - lastCallTime < 60) {
                emit(Result.Error(EmptyFlowResultException()))
                return@flow
            }
        }

        val result = httpService.getStories(widgetId = widgetId, config = config, page = page, size = size)
        when (result.status) {
            RequestStatus.SUCCESS -> {
                // Page 1 rewrites the widget, configuration and stories, then falls through to the
                // comparison below.
                if (page == 1) {
                    parseAndSaveResponse(result.data)
                } else {
                    val wasAnyStory = parseResponseAndSaveOnlyStories(result.data)

                    if (!wasAnyStory) {
                        // Only an explicit hasNext of false means the end; a null template or null
                        // hasNext gives EmptyFlowResultException instead.
                        if (result.data?.widgetBaseTemplate?.hasNext == false) {
                            emit(Result.Error(EndOfPaginationException()))
                        } else {
                            emit(Result.Error(EmptyFlowResultException()))
                        }
                        return@flow
                    } else {
                        // Rereads the whole widget, so the Success holds every cached story so
                        // far, not just this page.
                        val newData = loadFromDatabase()
                        emit(Result.Success(newData))
                        return@flow
                    }
                }
            }

            RequestStatus.FAILED -> {
                // With a cache already emitted, the failure is swallowed and the caller keeps the
                // cached list.
                if (cachedData == null) {
                    emit(Result.Error(result.error ?: NetworkLoadException()))
                }
                return@flow
            }

            RequestStatus.LOADING -> {
                emit(Result.Loading())
                return@flow
            }
        }

        val newData = loadFromDatabase()

        // With both empty nothing can be shown, so the listener is told and an error is emitted.
        // If a cache exists but the reread is null, nothing further is emitted.
        if (cachedData == null && newData == null) {
            CalbedexMe.instance.eventListener?.onFail(
                CalbedexMeError(
                    type = CalbedexMeError.ErrorType.STORY_LOAD_FAILED,
                    objectType = CalbedexMeError.ObjectType.WIDGET,
                    objectId = widgetId,
                    message = "Failed to load stories",
                    error = result.error
                )
            )
            emit(Result.Error(result.error ?: NetworkLoadException()))
            return@flow
        } else if (newData != null) {
            // Records the successful call for the throttle check above.
            CalbedexMe.instance.sharedPrefs.edit().putLong(baseUrlHashKey, currentTime).apply()

            // A missing cache also counts as a changed hash, so the first load triggers the
            // template fetch.
            newData.widgetBaseTemplate?.baseTemplateLastHash?.let { newHash ->
                if (cachedData?.widgetBaseTemplate?.baseTemplateLastHash != newHash) {
                    CalbedexMe.instance.fetchBaseHtmlTemplateIfNeeded()
                }
            }

            // A changed widget updatedAt is enough to emit, without comparing stories.
            if (newData.widgetWithConfig?.widget?.updatedAt != cachedData?.widgetWithConfig?.widget?.updatedAt) {
                emit(Result.Success(newData))
            } else {
                // Reached without a cache only when both updatedAt values are null, and that case
                // ends with EmptyFlowResultException.
                val oldStoryList = cachedData?.stories?.toMutableList()
                    ?: return@flow run {
                        emit(Result.Error(EmptyFlowResultException()))
                    }
                val newStoryList = newData.stories

                var hasAllOldStories = true

                // Fresh data is dropped only when ids match in the same order and no story's
                // updatedAt changed. Example: cached [1,2,3] and new [1,2,3] with the same times
                // emit nothing, while new [1,3,2] or [1,2] emits.
                if (checkArrayOrder(oldStoryList, newStoryList)) {
                    for (story in oldStoryList) {
                        // The story changed or is no longer in the list
                        if (
                            newStoryList.any { it.story.id == story.story.id && it.story.updatedAt != story.story.updatedAt } ||
                            newStoryList.none { it.story.id == story.story.id }
                        ) {
                            hasAllOldStories = false
                            break
                        }
                    }
                } else {
                    hasAllOldStories = false
                }

                if (hasAllOldStories) {
                    return@flow
                } else {
                    emit(Result.Success(newData))
                }
            }

        }

    }

    /**
     * True only for equal sizes and the same story id at every index; updatedAt is not compared
     * here.
     */
    private fun checkArrayOrder(list1: List<StoryWithSeen>, list2: List<StoryWithSeen>): Boolean {
        if (list1.size != list2.size) return false
        for (i in list1.indices) {
            if (list1[i].story.id != list2[i].story.id) {
                return false
            }
        }
        return true
    }

    /**
     * Returns null when no widget row matches these filters; the story and template queries run
     * first anyway.
     */
    private suspend fun loadFromDatabase(): WidgetWithStories? {
        val widgetWithConfig = database.widgetsDao().getWidgetWithConfig(
            widgetId!!,
            tags = tags,
            contentType = contentType.rawValue,
            accountId = CalbedexMe.instance.accountId
        )
        val stories =
            database.storiesDao()
                .getStories(widgetId, tags = tags, contentType = contentType.rawValue)
        val widgetBaseTemplate = database.widgetBaseTemplateDao().get()

        if (widgetWithConfig == null) return null

        // Seen stories move back only when the widget config enables itemMarkAsSeen; otherwise
        // every story counts as unseen.
        val itemMarkAsSeen = widgetWithConfig.configuration.itemMarkAsSeen

        // Only the first 50 stories are reordered
        val (liveStories, notLiveStories) = stories.take(50).partition { it.isLive }

        val (liveSeenStories, liveNotSeenStories) = liveStories.partition {
            it.isSeen && itemMarkAsSeen
        }

        val (notLiveSeenStories, notLiveNotSeenStories) = notLiveStories.partition {
            it.isSeen && itemMarkAsSeen
        }

        // partition keeps the DAO order inside each group, and the groups run live unseen, live
        // seen, non-live unseen, then non-live seen.
        var orderedResults = liveNotSeenStories + liveSeenStories + notLiveNotSeenStories + notLiveSeenStories

        try {
            // Skip the whole thing if no story has an explicit position
            if (orderedResults.any { it.story.position != null }) {
                // size is at least 1 here because any() found an element, so the clamp range below
                // is valid.
                val size = orderedResults.size

                // Create a new nullable array directly
                val arr = arrayOfNulls<StoryWithSeen>(size)

                // Place the items into the correct positions
                for (s in orderedResults) {
                    s.story.position?.let { pos ->
                        // Clamp the position to the array bounds
                        var idx = pos.toInt().coerceIn(0, size - 1)
                        // When two stories claim one index, the one earlier in orderedResults
                        // keeps it.
                        if (arr[idx] == null) arr[idx] = s
                    }
                }

                // Fill the null positions with the remaining stories
                val it = orderedResults.filter { s -> arr.none { p -> p === s } }.iterator()
                for (i in arr.indices) {
                    if (arr[i] == null && it.hasNext()) arr[i] = it.next()
                }

                // Every slot is filled, because the number of stories left equals the number of
                // empty slots, so no story is lost.
                orderedResults = arr.filterNotNull()
            }
        } catch (e: Exception) {
        }

        // Stories beyond the first 50 keep their original order
        val newList = orderedResults + stories.drop(50)
        return WidgetWithStories(
            widgetWithConfig,
            newList,
            widgetBaseTemplate
        )
    }

    /**
     * Does nothing when the response or its widget is null. Otherwise it maps every part first and
     * then writes them all in one Room transaction, so a throw in any insert rolls all of them
     * back.
     */
    private suspend fun parseAndSaveResponse(response: StoriesResponse?) {
        val remoteWidget = response?.widget ?: return
        val widgetEntity = WidgetMapper()
            .fromRemote(remoteWidget)

        // The mapper leaves tags empty; both fields are set to this query's values so they match
        // what loadFromDatabase queries with.
        widgetEntity.apply {
            tags = this@StoriesRepository.tags
            contentType = this@StoriesRepository.contentType.rawValue
        }

        // A widget without configuration still gets a ConfigurationEntity built from its id alone.
        val configurationEntity = remoteWidget.configuration?.let {
            ConfigurationMapper(remoteWidget)
                .fromRemote(it)
        } ?: ConfigurationEntity(widgetId = remoteWidget.id)

        val adsConfigEntity = remoteWidget.adsConfig?.let {
            AdsConfigMapper(remoteWidget)
                .fromRemote(it)
        }

        // Stories use widgetEntity.tags, which now holds this repository's tags.
        val storiesEntities = response.stories?.map { story ->
            StoriesMapper(
                widgetEntity.id,
                widgetEntity.tags,
                contentType.rawValue
            )
                .fromRemote(story)
        } ?: listOf()

        val fontFaces = remoteWidget.configuration?.let {
            FontMapper(remoteWidget)
                .fromRemote(it)
        }

        val widgetBaseTemplateEntity = response.widgetBaseTemplate?.let {
            WidgetBaseTemplateMapper()
                .fromRemote(it)
        }

        database.withTransaction {
            database.widgetsDao().insert(widgetEntity)
            database.widgetsDao().insert(configurationEntity)
            adsConfigEntity?.let { database.widgetsDao().insert(it) }
            fontFaces?.let { database.widgetsDao().insert(it) }
            database.storiesDao().insert(storiesEntities)
            widgetBaseTemplateEntity?.let { database.widgetBaseTemplateDao().insert(it) }
        }
    }

    /**
     * Used for later pages: writes only stories, not the widget or its config. Returns true only
     * when at least one story was inserted; a null response, null widget, or null or empty story
     * list returns false.
     */
    private suspend fun parseResponseAndSaveOnlyStories(response: StoriesResponse?): Boolean {
        val remoteWidget = response?.widget ?: return false
        val widgetEntity = WidgetMapper()
            .fromRemote(remoteWidget)
        widgetEntity.apply {
            tags = this@StoriesRepository.tags
            contentType = this@StoriesRepository.contentType.rawValue
        }

        // Convert the stories list to StoryEntities
        val orderedStoryEntities = response.stories?.map { story ->
            StoriesMapper(widgetEntity.id, widgetEntity.tags, contentType.rawValue)
                .fromRemote(story)
        }

        if (orderedStoryEntities != null && orderedStoryEntities.isNotEmpty()) {
            database.withTransaction {
                database.storiesDao().insert(orderedStoryEntities)
            }
            return true
        } else {
            return false
        }
    }


}
