/*
 * Looks up pages in an issue and parses page-number strings. getPageById returns the first page
 * whose id matches, or null for a null or empty id. pageHasRealArticles is true as soon as one
 * article is not a dummy. Page numbers fall back from a plain integer to the part before a slash,
 * with -1 for anything unparseable.
 */
package com.valtalia.enews.manager

import android.util.Log
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.Page

enum class CCIPageManager {
    INSTANCE;
    fun getPageById(issue: Issue, pageId: String?): Page? {
        if (pageId == null || pageId.isEmpty()) {
            return null
        }

        val pages = issue.pages
        for (page in pages) {
            if (page.id == pageId) {
                return page
            }
        }
        return null
    }

    /**
     * Checks if the page contains any real article
     */
    fun pageHasRealArticles(page: Page): Boolean {
        val articles = page.articles
        for (article in articles) {
            if (!article.isDummy) {
                return true
            }
        }
        return false
    }

    fun parsePageNoFromString(pageNo: String?): Int {
        if (pageNo == null) {
            return -1
        } else if (pageNo.isEmpty()) {
            return -1
        }

        // E.g. "12" gives 12 and "12/13" gives 12 through its first part. "A/3" logs and gives -1,
        // and "abc" with no slash gives -1.
        return try {
            Integer.parseInt(pageNo)
        } catch (nfe: NumberFormatException) {
            if (pageNo.contains("/")) {
                val split = pageNo.split("/".toRegex()).toTypedArray()
                if (split.isNotEmpty()) {
                    try {
                        val number = split[0]
                        return Integer.parseInt(number)
                    } catch (numberFormatException: NumberFormatException) {
                        Log.e(TAG, "Couldn't parse number from : $pageNo", numberFormatException)
                        return -1
                    }

                }
            }
            -1
        }

    }

    companion object {
        private val TAG = "INSTANCE"
    }
}
