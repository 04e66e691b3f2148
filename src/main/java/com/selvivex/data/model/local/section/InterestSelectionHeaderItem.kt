/*
 * Marks the interest selection header, with type 37 and placement full by default.
 */
package com.selvivex.data.model.local.section

class InterestSelectionHeaderItem(
        override val type: Int = 37,
        override val placement: String? = "full"
) : SectionItem
