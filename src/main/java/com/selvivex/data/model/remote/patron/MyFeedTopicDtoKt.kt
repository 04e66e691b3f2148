/*
 * Turns a feed topic into an interest item keyed by reid, with one fixed colour for every topic.
 */
package com.selvivex.data.model.remote.patron

import android.graphics.Color
import com.selvivex.data.local.interests.InterestItem

fun MyFeedTopicDto.toInterestItem(): InterestItem {
    return InterestItem(
        reid, name, Color.parseColor("#B70B0D"), section = section
    )
}
