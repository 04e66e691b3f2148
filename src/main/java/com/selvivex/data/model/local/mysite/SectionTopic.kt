/*
 * Topic subtype that carries a mutable list of content items, empty by default, while the other
 * fields go to Topic.
 */
package com.selvivex.data.model.local.mysite

import com.selvivex.data.model.local.article.ContentItem

class SectionTopic(id: String = "", index: Int = -1, title: String = "", var items: List<ContentItem> = emptyList()) : Topic(id, index, title)
