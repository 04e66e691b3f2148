/*
 * Answers section questions about an issue from its pagesByLayoutDeskCont list, whose entries pair
 * a section name key with a list of page ids. A group position is an entry's index in that list,
 * so names, first page ids and positions all follow its order. It also remembers the selected
 * group and page index, plus the group that was selected before the current one.
 */
package com.valtalia.enews.manager

import com.valtalia.enews.model.Issue

object CCIPageViewSectionManager {
    var selectedGroupPos = -1
        private set

    /** index of selected item inside section   */
    private var mSelectedPageIndex = -1
    private var mLastSelectedGroup: Int = -1

    fun setLastSelectedInfo(
        issue: Issue?,
        groupPos: Int,
        pageIndex: Int
    ) {
        // The previous group is recorded only when the group changes, so a new page in the same
        // group keeps it.
        if (selectedGroupPos != groupPos) {
            mLastSelectedGroup = selectedGroupPos
        }

        selectedGroupPos = groupPos
        mSelectedPageIndex = pageIndex

    }

    fun hasSection(
        issue: Issue,
        sectionName: String
    ): Boolean {
        for (groupName in getGroupNames(issue)) {
            if (sectionName == groupName) {
                return true
            }
        }
        return false
    }

    fun getGroupPosByPageId(
        issue: Issue,
        pageId: String
    ): Int {
        // The break leaves only the inner loop, so if a page id appears in several groups the last
        // one wins; -1 means no group holds it.
        var result = -1
        for (groupPos in 0 until issue.pagesByLayoutDeskCont.size) {
            val pageIds = issue.getPageIdsBySectionPos(groupPos)
            for (pId in pageIds) {
                if (pId == pageId) {
                    result = groupPos
                    break
                }
            }
        }
        return result
    }

    fun getGroupNameByPageId(
        issue: Issue,
        pageId: String?
    ): String? {
        if (pageId == null || pageId.isEmpty()) {
            return null
        }

        val groupPos = getGroupPosByPageId(issue, pageId)
        if (groupPos < 0) {
            return null
        }
        // groupPos is non-negative here and came from an index below the list size.
        return issue.pagesByLayoutDeskCont.get(groupPos).key
    }

    /**
     * @return the section names of the issue
     */
    fun getGroupNames(issue: Issue): List<String> {
        val result: MutableList<String> =
            ArrayList()
        for (entry in issue.pagesByLayoutDeskCont) {
            val sectionName = entry.key as String
            result.add(sectionName)
        }
        return result
    }

    fun getFirstPageIdByGroupPosition(
        issue: Issue,
        position: Int
    ): String {
        // An out-of-range position or a group with no pages ends in an index exception.
        return issue.pagesByLayoutDeskCont[position].value[0]
    }

    /**
     * Adds the group name unless it equals the last one in the list.
     */
    private fun insertGroupName(
        groupNames: MutableList<String>,
        groupName: String
    ) {
        // E.g. ["A","B"] plus "B" stays unchanged, while plus "A" it becomes ["A","B","A"].
        if (!groupNames.isEmpty() && groupNames[groupNames.size - 1] == groupName) {
            return
        }
        groupNames.add(groupName)
    }
}
