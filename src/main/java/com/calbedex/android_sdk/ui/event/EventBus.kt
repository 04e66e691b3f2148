/*
 * Process-wide fan-out of story state changes: StoriesView instances register and unregister
 * themselves, and each notify call forwards the event to every registered view in registration
 * order.
 */
package com.calbedex.android_sdk.ui.event

import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.ui.view.StoriesView

internal object EventBus {

    /**
     * A view added twice receives each event twice, and one removeObserver call drops only one of
     * its entries.
     */
    private val observers = ArrayList<StoriesView>()

    fun addObserver(view: StoriesView) {
        observers.add(view)
    }

    fun removeObserver(view: StoriesView) {
        observers.remove(view)
    }

    fun notifyStoryPresented(presentationEntity: PresentationEntity) {
        observers.forEach { it.markStoryAsPresented(presentationEntity) }
    }

    fun notifyStorySeen(seenEntity: SeenEntity) {
        observers.forEach { it.markStoryAsSeen(seenEntity) }
    }

    fun notifyStoryClosed(widgetId: Long, storyId: Long) {
        observers.forEach { it.storyClosed(widgetId, storyId) }
    }
}
