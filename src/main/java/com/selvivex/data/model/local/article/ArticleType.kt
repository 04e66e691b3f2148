/*
 * Pairs each article kind with a numeric id; getForId searches the values linearly and returns
 * UNDEFINED (id 0) when no id matches.
 */
package com.selvivex.data.model.local.article

enum class ArticleType(val id: Int) {
    ARTICLE(4193),
    GALLERY(4196),
    VIDEO(4206),
    FREEHTML(4194),
    TEASER(4195),
    DOSSIER(4201),
    UNDEFINED(0);

    companion object {
        @JvmStatic
        fun getForId(id: Int): ArticleType = values().find { it.id == id } ?: UNDEFINED
    }
}
