package com.valtalia.enews.util

import android.content.Context
import com.valtalia.enews.events.CCIArticleEvent
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIIssueEvent
import com.valtalia.enews.events.EnvironmentInformation
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.Page

/**
 * Builds analytics event objects from issues, pages and articles and hands them to Notifier.
 * Reading events go to Notifier.readingEventOccurred, either as a plain CCIEventModel or as a
 * CCIIssueEvent carrying issue details, plus page details in reportEventWithPageInformation.
 * Article events go to Notifier.articleEventOccurred. Every overload that takes a Context reads
 * environment information from SystemInformationUtil on each call. The private helpers map an
 * Issue or a Page onto the event information types, and all members sit in the companion object so
 * they are called on the class itself.
 */
class AnalyticsHelper {
    companion object {
        fun reportEvent(
            cciEventModel: CCIEventModel,
        ) {
            Notifier.readingEventOccurred(
                cciEventModel,
            )
        }

        fun reportEvent(
            issue: Issue,
            contextEnum: CCIEventContextEnum,
            actionEnum: CCIEventActionEnum,
            context: Context,
        ) {
            // Uses the issue name as the label and -1 as the value, and leaves extraInfo at its
            // empty default.
            reportEvent(
                issue,
                contextEnum,
                actionEnum,
                context,
                issue.issueName,
                -1f,
            )
        }

        /**
         * Builds a reading event with no issue data and an empty extra map.
         */
        fun reportEvent(
            contextEnum: CCIEventContextEnum,
            eventActionEnum: CCIEventActionEnum,
            label: String,
            value: Float,
            context: Context,
        ) {
            Notifier.readingEventOccurred(
                CCIEventModel(
                    contextEnum,
                    eventActionEnum,
                    label,
                    value,
                    emptyMap(),
                    SystemInformationUtil.getEnvironmentInformation(context),
                ),
            )
        }

        /**
         * Issue-level reading event; extraInfo defaults to an empty map so callers may omit it.
         */
        fun reportEvent(
            issue: Issue,
            contextEnum: CCIEventContextEnum,
            actionEnum: CCIEventActionEnum,
            context: Context,
            label: String,
            value: Float,
            extraInfo: Map<String, String> = emptyMap(),
        ) {
            Notifier.readingEventOccurred(
                CCIIssueEvent(
                    contextEnum,
                    actionEnum,
                    label,
                    value,
                    extraInfo,
                    SystemInformationUtil.getEnvironmentInformation(context),
                    getEventIssueInformation(issue),
                ),
            )
        }

        /**
         * Same as the Context overload without issue data, but takes the environment information
         * directly, so it needs no Context.
         */
        fun reportEvent(
            contextEnum: CCIEventContextEnum,
            eventActionEnum: CCIEventActionEnum,
            envIno: EnvironmentInformation,
            label: String,
            value: Float,
        ) {
            val cciEventModel = CCIEventModel(contextEnum, eventActionEnum, label, value, emptyMap(), envIno)
            Notifier.readingEventOccurred(cciEventModel)
        }

        /**
         * issue.id is passed twice, filling two separate positions of EventIssueInformation.
         */
        private fun getEventIssueInformation(issue: Issue): EventIssueInformation =
            EventIssueInformation(
                issue.publicationName,
                issue.issueName,
                issue.zoneCont,
                issue.editionCont,
                issue.date,
                issue.dataState.cCIObjectsJsonUrl,
                issue.id,
                issue.id,
                issue.issueInternalId,
            )

        /**
         * Like the issue overload of reportEvent, but also attaches information about
         * issue.currentPage.
         */
        fun reportEventWithPageInformation(
            issue: Issue,
            contextEnum: CCIEventContextEnum,
            actionEnum: CCIEventActionEnum,
            context: Context,
            label: String,
            value: Float,
            extraInfo: Map<String, String> = emptyMap(),
        ) {
            Notifier.readingEventOccurred(
                CCIIssueEvent(
                    contextEnum,
                    actionEnum,
                    label,
                    value,
                    extraInfo,
                    SystemInformationUtil.getEnvironmentInformation(context),
                    getEventIssueInformation(issue),
                    getEventPageInformation(issue.currentPage),
                ),
            )
        }

        /**
         * A null page yields five empty strings instead of null, so events for an absent page or
         * article still carry page information.
         */
        private fun getEventPageInformation(page: Page?): EventPageInformation =
            if (page != null) {
                EventPageInformation(
                    page.sectionName,
                    page.layoutDesk,
                    page.id,
                    page.pageNo,
                    page.name,
                )
            } else {
                EventPageInformation("", "", "", "", "")
            }

        /**
         * Each nullable article field is replaced by an empty string except the header, id and
         * articleHtmlUrl, which may stay null. The image count calls toString on a nullable Int,
         * so a null article or image list gives the text "null". The header serves as both the
         * event label and the article title.
         */
        fun reportArticleEvent(
            contextEnum: CCIEventContextEnum,
            eventActionEnum: CCIEventActionEnum,
            article: Article?,
            issue: Issue,
            value: Float,
            extraInfo: Map<String, String> = emptyMap(),
            context: Context,
            timeSpent: String?,
        ) {
            Notifier.articleEventOccurred(
                CCIArticleEvent(
                    contextEnum,
                    eventActionEnum,
                    article?.header,
                    value,
                    extraInfo,
                    SystemInformationUtil.getEnvironmentInformation(context),
                    getEventIssueInformation(issue),
                    getEventPageInformation(article?.page),
                    article?.header,
                    article?.id,
                    article?.onlineURL ?: "",
                    article?.name ?: "",
                    article?.byLine ?: "",
                    article?.cCIArticleImageModels?.size.toString(),
                    article?.articleHtmlString ?: "",
                    article?.htmlFile ?: "",
                    timeSpent ?: "",
                    article?.articleHtmlUrl,
                ),
            )
        }
    }
}
