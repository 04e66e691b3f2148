package com.calbedex.android_sdk.ui.view

import androidx.recyclerview.widget.DiffUtil
import com.calbedex.android_sdk.db.relation.StoryWithSeen

/**
 * This logic is going to handle the story list
 * Creating a uniq key which allows to keep the ID in the list
 *
 * @param oldList list
 * @param newList list
 */
internal class StoryDiffUtil(
    private val oldList: List<StoryWithSeen>,
    private val newList: List<StoryWithSeen>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    /**
     * Identity is the story id alone, so a change in seen state counts as a content change, not a
     * new item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].story.id == newList[newItemPosition].story.id

    /**
     * Uses StoryWithSeen equality; any difference rebinds the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
