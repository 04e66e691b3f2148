/*
 * Pulls page and publication details out of an e-paper event, for the three event types that carry
 * them. Any other event type, or a null event, gives null.
 */
package com.selvivex.ui.epaper

import com.valtalia.enews.events.CCIArticleEvent
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.CCISectionEvent
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation

object EpaperTrackingUtils {

    /**
     * Article, page and section events each expose eventPageInformation, but the calls are typed
     * separately because each branch relies on a smart cast.
     */
    fun getPageInformation(eventModel: CCIEventModel?): EventPageInformation? {
        return when(eventModel) {
            is CCIArticleEvent -> eventModel.eventPageInformation()
            is CCIPageEvent -> eventModel.eventPageInformation()
            is CCISectionEvent -> eventModel.eventPageInformation()
            else -> null
        }
    }

    /**
     * Uses the same type split as getPageInformation, so a new event type must be added to both
     * methods.
     */
    fun getPublicationInformation(eventModel: CCIEventModel?): EventIssueInformation? {
        return when(eventModel) {
            is CCIArticleEvent -> eventModel.eventPublicationInformation()
            is CCIPageEvent -> eventModel.eventPublicationInformation()
            is CCISectionEvent -> eventModel.eventPublicationInformation()
            else -> null
        }
    }

}
