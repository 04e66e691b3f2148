/*
 * Launches one coroutine per widget item in the receiver scope to fetch its content item by id,
 * and returns before any fetch finishes; failed fetches are only logged.
 */
package com.selvivex.ui.article

import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.WidgetItemSerializable
import com.selvivex.data.model.remote.patron.fromWidgetItem
import io.piano.android.cxense.model.WidgetItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

fun CoroutineScope.loadRecommendationItems(
    data: List<WidgetItem>,
    model: ArticleFragmentControllerViewModel,
    widgetItemsLoaded: MutableList<Pair<Int, Pair<WidgetItemSerializable, ContentItemDto?>>>
) {
    data.forEachIndexed { index, widgetItem ->
        launch {
            // Items without a url are skipped, so the list can end with fewer entries than data.
            val urlString = widgetItem.url ?: return@launch
            val contentItemId = getContentId(urlString)
            model.articleProvider.getContentItemByIdSus(contentItemId)
                .onSuccess {
                    // Results arrive in completion order, so the index tag is what restores widget
                    // order.
                    widgetItemsLoaded.add(index to (fromWidgetItem(widgetItem) to it))
                }.onFailure {
                    Timber.e(it)
                }
        }
    }
}
