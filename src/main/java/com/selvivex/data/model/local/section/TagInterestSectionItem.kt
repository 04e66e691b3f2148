/*
 * Wraps one interest for a section list; its type is always INTEREST_TAG.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.local.interests.InterestItem

class TagInterestSectionItem(
    val interest: InterestItem,
    override val placement: String?
) : SectionItem {

    override val type: Int = SectionItem.INTEREST_TAG
}
