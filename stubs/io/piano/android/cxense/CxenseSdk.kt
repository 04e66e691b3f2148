package io.piano.android.cxense

import io.piano.android.cxense.model.WidgetItem

/**
 * Stand-in for the Piano (Cxense) SDK (not served by any registry). The recommendation service is
 * not rebuilt: a widget has no recommended items here, and clicks on items are only counted.
 */
class CxenseSdk private constructor() {

    private val clicked = mutableListOf<WidgetItem>()

    /** The items whose clicks were tracked, in order. */
    val clickedItems: List<WidgetItem> get() = synchronized(this) { clicked.toList() }

    fun loadWidgetRecommendations(
        widgetId: String,
        experienceId: String? = null,
        callback: LoadCallback<List<WidgetItem>>,
    ) {
        callback.onSuccess(emptyList())
    }

    fun trackClick(item: WidgetItem, callback: LoadCallback<Unit>) {
        synchronized(this) { clicked += item }
        callback.onSuccess(Unit)
    }

    companion object {
        private var instance: CxenseSdk? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CxenseSdk = instance ?: CxenseSdk().also { instance = it }
    }
}
