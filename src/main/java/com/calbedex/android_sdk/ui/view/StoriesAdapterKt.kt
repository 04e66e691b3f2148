/*
 * Provides a DiffUtil item callback for StoryWithSeen lists that matches items by story id and
 * contents by full equality.
 */
@file:JvmName("StoriesAdapterKt")

package com.calbedex.android_sdk.ui.view

import androidx.recyclerview.widget.DiffUtil
import com.calbedex.android_sdk.db.relation.StoryWithSeen

val diffUtil2 = object : DiffUtil.ItemCallback<StoryWithSeen>() {

    override fun areContentsTheSame(oldItem: StoryWithSeen, newItem: StoryWithSeen) =
        oldItem == newItem

    // Rows keep their identity across a reload as long as the story id is unchanged.
    override fun areItemsTheSame(oldItem: StoryWithSeen, newItem: StoryWithSeen) =
        oldItem.story.id == newItem.story.id

}
