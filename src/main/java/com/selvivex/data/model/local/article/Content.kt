package com.selvivex.data.model.local.article

/**
 * One block of an article body: text, a flex module or an ad slot (CustomArticleDeserializer
 * picks the subtype from the JSON "type").
 */
abstract class Content {

    enum class Type {
        TEXT,
        FLEX_MODULE,
        AD
    }

    var type: Type = Type.TEXT
}
