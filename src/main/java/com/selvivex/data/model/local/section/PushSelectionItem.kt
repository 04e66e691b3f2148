/*
 * Represents one push topic choice with its id, name and subscription state, with type 38 and
 * placement full by default.
 */
package com.selvivex.data.model.local.section

class PushSelectionItem(
        val id: String,
        val name: String,
        val subscribed: Boolean,
        override val type: Int = 38,
        override val placement: String? = "full"
) : SectionItem
