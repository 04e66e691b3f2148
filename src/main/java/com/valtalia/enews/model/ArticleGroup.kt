/*
 * Holds a group's name, color, index and its articles in insertion order.
 */
package com.valtalia.enews.model

class ArticleGroup {
    var name: String? = null
    var color: String? = null
    var index: Int = 0
    val articles: MutableList<Article> = mutableListOf()

    fun addArticle(article: Article) {
        articles.add(article)
    }
}
