/*
 * Topic that forwards its shared fields to the base class and adds a list of content items, empty
 * by default.
 */
package com.selvivex.data.model.remote.topic

import com.selvivex.data.model.local.article.ContentItem

class RemoteRessortTopic(
    id: String = "",
    type: String = "",
    color: String = "",
    title: String = "",
    var items: List<ContentItem> = emptyList()
) : BaseRemoteTopic(id, type, color, title)
