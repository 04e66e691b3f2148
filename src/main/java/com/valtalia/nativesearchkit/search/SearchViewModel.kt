/*
 * Runs paged archive searches through ApiService and reports each stage as a SearchState on a
 * StateFlow, while saving the latest search to a DataHolder so it can be restored later.
 * getSearchedResult builds the query from the observed search text, the date range, the paging
 * offset and an optional publication filter. Each successful page is appended to results, and
 * setPreferenceData then stores a snapshot of the whole search. loadOldestIssueDate fetches the
 * earliest issue and publishes and stores its year and month. publicationUrl and publicationID are
 * lateinit, so they must be assigned before either request or setPreferenceData runs.
 */
package com.valtalia.nativesearchkit.search

import android.app.Application
import android.content.res.Configuration
import android.os.Build
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.util.DateUtils.DateHelper.formatDate
import app.util.DateUtils.DateHelper.formatUtc
import app.util.DateUtils.DateHelper.getDateAfterMonths
import app.util.DateUtils.DateHelper.getYearOffset
import app.util.DateUtils.DateHelper.parseYearMonth
import app.util.DateUtils.DateHelper.withDayBoundary
import app.util.SearchUtils.Companion.buildPublicationQuery
import app.util.SearchUtils.Companion.buildSearchQuery
import app.util.SearchUtils.Companion.buildSearchUrl
import app.util.SearchUtils.Companion.getOrganizationId
import app.util.SearchUtils.Companion.getSearchDateFormat
import app.util.SearchUtils.Companion.isOffline
import com.valtalia.enews.Doc
import com.valtalia.enews.SearchResultResponse
import com.valtalia.enews.events.CCIArchiveSearchEvent
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.EnvironmentInformation
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.model.ResponseCallBack
import com.valtalia.enews.network.ApiService
import com.valtalia.enews.util.TimeUtil
import com.valtalia.nativesearchkit.DataHolder
import com.valtalia.nativesearchkit.DataHolderProvider
import com.valtalia.nativesearchkit.SearchState
import com.valtalia.nativesearchkit.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Date
import java.util.HashMap

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    private var apiService: ApiService = DataHolderProvider.getApiService()
    /**
     * Picked on first access, so useLocalStore must be set before anything touches dataHolder;
     * changing it afterwards has no effect.
     */
    val dataHolder: DataHolder by lazy {
        if (useLocalStore) DataHolderProvider.createDataHolder(application)
        else DataHolderProvider.getDataHolder()
    }

    /**
     * Starts its own coroutine, so when called from setPreferenceData this write runs apart from
     * the writes around it.
     */
    private fun saveBoolean(key: String, value: Boolean) {
        viewModelScope.launch {
            dataHolder.saveBoolean(key, value)
        }
    }

    // Search state flow
    private val _uiState = MutableStateFlow<SearchState>(SearchState.Idle)
    val uiState: StateFlow<SearchState> get() = _uiState

    var searchFlag = false
    val selectedPosition = -1
    /**
     * The API range is stored as UTC strings: the start comes from
     * getDateAfterMonths(selectedPosition) and the end is the current time.
     */
    var fromDateApi: String = formatUtc(getDateAfterMonths(selectedPosition))
    var toDateApi: String = formatUtc(Date(System.currentTimeMillis()))

    val results: MutableList<Doc> = mutableListOf()

    // Observable properties
    val searchedText by lazy { ObservableField<String>() }

    var singlePublicationSearch = false
    lateinit var publicationUrl: String
    lateinit var publicationID: String

    /**
     * These display strings use the app's search date format and are kept separately from the API
     * strings; setPreferenceData saves both pairs.
     */
    var fromDate: String? =
        formatDate(getDateAfterMonths(selectedPosition), getSearchDateFormat(application.applicationContext))
    var toDate: String? = formatDate(Date(System.currentTimeMillis()), getSearchDateFormat(application.applicationContext))
    var pendingFlag = false
    var pendingCount = 0
    var useLocalStore = false

    var startPointOfSearch = ""
    val loadedCount = 0
    var totalResults = 0
    var isLoading = false
    /**
     * Sent as the "start" query value, raised by 10 after each successful page and reset to 0 by
     * clearResults.
     */
    var startOffset = 0
    /**
     * Holds the index of the last item before the newest page was appended, e.g. with 10 results
     * it is 9 and the new page starts at index 10.
     */
    var lastIndex = 0

    var startYear = 2019
    var startMonth = 0
    val minYear = getYearOffset(-10)
    val minMonth = 0

    /**
     * Runs on the IO dispatcher. When offline it reports Error and returns without changing
     * isLoading or the offset. The day range is widened with withDayBoundary (true for the start,
     * false for the end) and sent as a filter such as "issue_date:[A TO B]".
     */
    fun getSearchedResult(startDate: String, endDate: String) =
        viewModelScope.launch(Dispatchers.IO) {
            if (getApplication<Application>().isOffline()) {
                _uiState.value = SearchState.Error("No Internet")
                return@launch
            }

            _uiState.value = SearchState.Loading(true)
            isLoading = true
            val queryMap: MutableMap<String, String> = HashMap()

            val sort = getApplication<Application>().resources.getString(StringIds.search_sorted_by)
            queryMap["sort"] = sort
            val formattedFromDate = withDayBoundary(true, startDate)
            val formattedToDate = withDayBoundary(false, endDate)

            // Shadows the property with the field's current value, and null becomes an empty
            // string before buildSearchQuery.
            var searchedText = searchedText.get()

            queryMap["q"] = (searchedText ?: "").buildSearchQuery()
            queryMap["start"] = startOffset.toString()
            queryMap["fq"] =
                "issue_date:[$formattedFromDate TO $formattedToDate]"

            val portalUrl = publicationUrl.buildSearchUrl(getApplication<Application>())

            val orgId = getOrganizationId(publicationUrl)

            // The publication filter is sent only for single-publication searches; otherwise null
            // is passed.
            val pubCode =
                if (singlePublicationSearch) publicationID.buildPublicationQuery()
                else null

            apiService.getSearchResult(
                portalUrl,
                orgId,
                pubCode,
                queryMap,
                object : ResponseCallBack<SearchResultResponse> {
                    override fun onSuccess(data: SearchResultResponse) {
                        // advance to the next page of results
                        startOffset += 10
                        totalResults = data.response.numFound

                        _uiState.value = SearchState.Loading(false)
                        lastIndex = results.size - 1

                        results.addAll(data.response.docs)
                        // Emits the same mutable list that later pages keep filling.
                        _uiState.value = SearchState.Results(results)

                        isLoading = false
                        // Replaces the page's docs with a copy of all accumulated results, so the
                        // saved snapshot covers every page loaded, not just the last.
                        data.response.docs = results.toMutableList()
                        setPreferenceData(data)
                    }

                    // The offset is left unchanged, so a retry asks for the same page.
                    override fun onError(throwable: Throwable) {
                        _uiState.value = SearchState.Loading(false)
                        isLoading = false
                        _uiState.value = SearchState.Error(throwable.message ?: "")
                    }
                })
        }

    /**
     * Sends an archive-search event with the OS release, orientation, timestamp, current search
     * text, accumulated result count and API date strings. Any orientation other than landscape,
     * including missing resources, is reported as PORTRAIT.
     */
    fun sendReadingEvent(
        contextEnum: CCIEventContextEnum,
        eventActionEnum: CCIEventActionEnum,
        label: String, value: Float,
    ) {
        val customDimensions = emptyMap<String, String>()
        val sdkVersion = "Android ${Build.VERSION.RELEASE}"

        val resources = getApplication<Application>().resources
        val orientation = if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            "LANDSCAPE"
        } else {
            "PORTRAIT"
        }
        val timeStamp = TimeUtil.getCurrentTimeStamp()

        val environment = EnvironmentInformation(sdkVersion, orientation, timeStamp)

        val searchedText = searchedText.get()
        val size = results.size

        Notifier.readingEventOccurred(
            CCIArchiveSearchEvent(
                contextEnum,
                eventActionEnum,
                label,
                value,
                customDimensions,
                environment,
                searchedText,
                size,
                fromDateApi,
                toDateApi
            )
        )
    }

    /**
     * Does the same as saveInt.
     */
    fun saveDateInPreference(key: String, value: Int) {
        viewModelScope.launch {
            dataHolder.saveInt(key, value)
        }
    }

    fun saveInt(key: String, value: Int) {
        viewModelScope.launch {
            dataHolder.saveInt(key, value)
        }
    }

    /**
     * Runs on IO and reads the fields when the coroutine runs, not when it is called. The flag
     * KEY_IS_VALUE_SAVED goes through saveBoolean, which starts a separate coroutine.
     */
    fun setPreferenceData(data: SearchResultResponse) {
        viewModelScope.launch(Dispatchers.IO) {
            dataHolder.saveSearchedDataAsString(data.response)
            dataHolder.saveString("KEY_SEARCHED_TEXT", searchedText.get() ?: "")
            dataHolder.saveBoolean("KEY_SHOULD_SEARCH_SINGLE_PUB", singlePublicationSearch)
            dataHolder.saveInt("KEY_NUMBER_OF_RESULT", results.size)
            saveBoolean("KEY_IS_VALUE_SAVED", true)
            dataHolder.saveString("KEY_START_POINT_OF_SEARCH", startPointOfSearch)
            dataHolder.saveString("KEY_FROM_DATE", fromDate ?: "")
            dataHolder.saveString("KEY_TO_DATE", toDate ?: "")
            dataHolder.saveString("KEY_PORTAL_URL", publicationUrl)
            dataHolder.saveString("KEY_PUBLICATION_ID", publicationID)
            dataHolder.saveString("KEY_FROM_DATE_API", fromDateApi)
            dataHolder.saveString("KEY_TO_DATE_API", toDateApi)
        }
    }

    /**
     * Resets the stored search to empty strings, null data, zero count and -1 positions. The
     * single-publication flag, portal URL, publication ID and start point stay stored.
     */
    fun clearSavedData() {
        viewModelScope.launch {
            dataHolder.saveString("KEY_SEARCHED_TEXT", "")
            dataHolder.saveSearchedDataAsString(null)
            dataHolder.saveInt("KEY_NUMBER_OF_RESULT", 0)
            saveBoolean("KEY_IS_VALUE_SAVED", false)
            dataHolder.savePosition(-1)
            dataHolder.saveInt("KEY_OLDEST_ISSUE_DATE_YEAR", -1)
            dataHolder.saveInt("KEY_OLDEST_ISSUE_DATE_MONTH", -1)

            dataHolder.saveString("KEY_FROM_DATE_API", "")
            dataHolder.saveString("KEY_TO_DATE_API", "")
            dataHolder.saveString("KEY_FROM_DATE", "")
            dataHolder.saveString("KEY_TO_DATE", "")
        }
    }

    /**
     * Resets only the in-memory paging state, so a new query starts at offset 0 with an empty
     * list. uiState and lastIndex are left as they are.
     */
    fun clearResults() {
        isLoading = false
        startOffset = 0
        totalResults = 0
        results.clear()
    }

    fun getInt(key: String): Int {
        return dataHolder.getInt(key)
    }

    fun getString2(key: String): String {
        return dataHolder.getString(key)
    }

    /**
     * Returns the text stored by setPreferenceData, which clearSavedData resets to an empty
     * string.
     */
    fun getSavedSearchedText(): String {
        return dataHolder.getString("KEY_SEARCHED_TEXT")
    }

    // Publish the oldest issue date year and month values
    fun publishYearRange() {
        // Uses only stored values and makes no network call, unlike loadOldestIssueDate.
        val range = Pair(
            dataHolder.getOldestIssueDateYear(),
            dataHolder.getOldestIssueDateMonth()
        )

        _uiState.value = SearchState.PagePosition(range)
    }

    /**
     * Runs on the caller's thread without a coroutine. When offline it returns without any state
     * change.
     */
    fun loadOldestIssueDate() {
        if (getApplication<Application>().isOffline())
            return
        _uiState.value = SearchState.Refreshing(true)
        // Matches every document (q=*:*). Together with rows=1 and an ascending issue_date sort,
        // the response holds only the earliest issue.
        val portalUrl = "${
            publicationUrl.buildSearchUrl(getApplication<Application>())
        }?q=*:*"
        val orgId = getOrganizationId(publicationUrl)
        val pubCode =
            if (singlePublicationSearch) publicationID.buildPublicationQuery()
            else null

        val queryMap: MutableMap<String, String> = HashMap()
        queryMap["rows"] = "1"
        queryMap["sort"] = "issue_date asc"


        apiService.getOldestIssueDate(
            portalUrl,
            orgId,
            pubCode,
            queryMap, object : ResponseCallBack<String> {

                override fun onSuccess(data: String) {
                    _uiState.value = SearchState.Refreshing(false)

                    // parseYearMonth splits the response into a year and a month, which are
                    // published as PagePosition and then saved for publishYearRange.
                    val (year, month) = parseYearMonth(data)

                    _uiState.value = SearchState.PagePosition(Pair(year, month))
                    saveDateInPreference("KEY_OLDEST_ISSUE_DATE_YEAR", year)
                    saveDateInPreference("KEY_OLDEST_ISSUE_DATE_MONTH", month)
                }

                override fun onError(throwable: Throwable) {
                    _uiState.value = SearchState.Refreshing(false)
                    // Failures are reported as Warning rather than Error.
                    _uiState.value = SearchState.Warning(throwable.message ?: "")
                }
            })
    }

    /**
     * Reads the stored search snapshot from dataHolder, not the in-memory results list.
     */
    fun getDocs(): List<Doc> = dataHolder.getSearchedData()
}
