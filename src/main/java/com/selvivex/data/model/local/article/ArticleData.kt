/*
 * Plain article model with a no-arg default form. It converts into a ContentItem, which is used
 * for lists and parcels. liveStreamUrl yields the first space-separated word of tag, but only when
 * tag has at least two words.
 */
package com.selvivex.data.model.local.article

import java.util.Date

class ArticleData(
    var id: Int,
    var type: Int,
    var kicker: String,
    var title: String,
    var image: ArticleImage? = null,
    var lead: String,
    var author: String,
    var date: Date,
    var content: List<Content>? = null,
    var channels: List<Channel>? = null,
    var tag: String?
) {
    constructor() : this(0, 0, "", "", null, "", "", Date(), null, null,null)

    val headerImgUrl: String?
        get() = image?.webUrl

    fun liveStreamUrl(): String? {
        if(tag == null) {
            return null
        } else {
            // A tag of "abc live" gives "abc", while a single word "abc" gives null.
            val split = tag?.split(" ")
            if(split != null && split.size > 1) {
                return split[0]
            }
        }
        return null
    }

    fun toContentItem(): ContentItem {
        val c = ArrayList<Channel>()
        channels?.let {
            c.addAll(it)
        }
        // Channels are copied into a fresh list. desc and link become empty strings, a null tag
        // becomes "", and comments are left null.
        return ContentItem(id, type, kicker, title, lead, author, date, image, "", c, null, tag ?: "", "")
    }
}
