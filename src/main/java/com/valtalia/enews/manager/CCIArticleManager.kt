/*
 * Tracks which article group and article index of one issue are selected, plus the group that was
 * selected before the current one. initWithIssue must run first: it stores the issue and resets
 * every position to -1. It then selects the given positions, or, when either is -1, index 0 of the
 * first article's group. The id-based setter resolves positions through the issue's article model,
 * so it needs the issue to be set.
 */
package com.valtalia.enews.manager

import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue

object CCIArticleManager {
    private var mIssue: Issue? = null

    var selectedGroupPos = -1
        private set

    var selectedArticleIndex = -1
        private set

    var lastSelectedGroupPos = -1
        private set

    private fun setIssue(pIssue: Issue?) {
        mIssue = pIssue
        selectedGroupPos = -1
        selectedArticleIndex = -1
        lastSelectedGroupPos = -1
    }

    fun setLastSelectedArticleInfo(
        pSelectedGroupPos: Int,
        pSelectedArticleIndex: Int
    ) {
        // The previous group changes only when the group itself changes, so picking another
        // article in the same group keeps the earlier group.
        if (selectedGroupPos != pSelectedGroupPos)
            lastSelectedGroupPos = selectedGroupPos

        selectedGroupPos = pSelectedGroupPos
        selectedArticleIndex = pSelectedArticleIndex
    }

    fun setLastSelectedArticleInfo(pArticleId: String?) {
        setLastSelectedArticleInfo(
            mIssue!!.cciArticleJsonModel.getGroupPosByArticleId(pArticleId),
            mIssue!!.cciArticleJsonModel.getArticlePosInGroup(pArticleId)
        )
    }

    fun initWithIssue(
        pIssue: Issue?,
        pLastSelectedGroupPos: Int,
        pSelectedArticleIndex: Int
    ) {
        setIssue(pIssue)

        // With no articles, all positions stay at -1 after the reset.
        if (mIssue!!.cciArticleJsonModel.articles.isNotEmpty()) {

            if (pLastSelectedGroupPos == -1 || pSelectedArticleIndex == -1) {
                setLastSelectedArticleInfo((mIssue!!.cciArticleJsonModel.articles[0] as Article).groupPos, 0)
            } else {
                setLastSelectedArticleInfo(pLastSelectedGroupPos, pSelectedArticleIndex)
            }
        }
    }
}
