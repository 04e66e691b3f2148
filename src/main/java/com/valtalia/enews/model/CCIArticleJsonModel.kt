package com.valtalia.enews.model

import java.util.AbstractMap

/**
 * Article Layout JSON
 */

class CCIArticleJsonModel(articles: MutableList<Article>) {

    companion object {
        private val TAG: String = CCIArticleJsonModel::class.java.name
    }

    var articles: MutableList<Article> = mutableListOf()
        private set
    private var mArticleGroupList: MutableList<Map.Entry<String, MutableList<Article>>> = mutableListOf()
    private var mOPSDirPath: String? = null
    val groupNames: MutableList<String> = mutableListOf()

    /**
     * Groups are built once here. Later changes to the articles list are not regrouped.
     */
    init {
        this.articles = articles;
        populateArticleGroupList()
    }

    /**
     * according to article's id, get article's position in the group.
     *
     * @param pArticleId article id
     * @return article's position in the group.
     */
    fun getArticlePosInGroup(pArticleId: String?): Int {
        val groupPos = getGroupPosByArticleId(pArticleId)

        if (groupPos != -1) {
            val articles = getArticlesInGroup(groupPos)

            // Position within the article's own group run, not within the whole list.
            for ((index, article1) in articles.withIndex()) {
                if (article1.id == pArticleId) {
                    return index
                }
            }
        }

        return -1
    }

    /**
     * according position of the group, get all the article instance in the group.
     *
     * @param pGroupPos position of the group
     * @return the list of articles in the certain group
     */
    fun getArticlesInGroup(pGroupPos: Int): List<Article> {
        // Throws for -1 or any out-of-range position.
        return mArticleGroupList[pGroupPos].value
    }

    fun getArticlesInGroupByGroupName(pGroupName: String?): List<Article>? {
        val groupPos = getGroupPosByName(pGroupName)
        if (groupPos != -1) {
            return mArticleGroupList[groupPos].value
        }
        return null
    }

    /**
     * According to article's id, get the parsed article model from the list of all articles
     *
     * @param pArticleId article's id.
     * @return article object
     */
    fun getCCIArticleModelById(pArticleId: String?): Article? {
        val articleListSize = articles.size
        for (i in 0..(articleListSize - 1)) {
            if (articles[i].id == pArticleId) {
                return articles[i]
            }
        }

        return null
    }

    /**
     * According to current article pos, get the parsed article model from the list of all articles
     *
     * @param pos current article's position.
     * @return article object.
     */
    fun getCCIArticleModelByIndex(pos: Int): Article {
        return articles[pos]
    }


    /**
     * Matches the article's own index field rather than its list position.
     */
    fun getCCIArticleModelByOriginalIndex(pos: Int): Article? {
        for (article in articles) {
            if (article.index == pos)
                return article
        }
        return null
    }

    /**
     * get group position by current article's id.
     *
     * @param pArticleId article's id
     * @return group position
     */
    fun getGroupPosByArticleId(pArticleId: String?): Int {
        return getCCIArticleModelById(pArticleId)?.groupPos ?: -1
    }

    fun getGroupPosByName(groupName: String?): Int {
        if (groupName != null && !groupName.isEmpty()) {
            val size = mArticleGroupList.size
            for (i in 0..(size - 1)) {
                val key = mArticleGroupList[i].key
                // Names are compared trimmed and the first match wins. A null or empty name always
                // returns -1, even though "" groups can exist.
                if (key.trim { it <= ' ' } == groupName.trim { it <= ' ' }) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * according to article id, get article position by parsed article model list.
     *
     * @param pArticleId article id
     * @return article's position in parsed article model list.
     */
    fun getPosByArticleId(pArticleId: String?): Int {
        // Returns -1 when no article has this id.
        return articles.indexOf(getCCIArticleModelById(pArticleId))
    }

    /**
     * group articles according to group name, and store it into an array and provide information for further uses.
     */
    fun populateArticleGroupList() {
        // Groups are runs of consecutive articles sharing a name, not unique names. For example,
        // A, A, B, A yields three groups (A, B, A), so groupNames can repeat. A missing group name
        // becomes "".
        for (article in articles) {
            val groupName = article.group?.name ?: ""

            if (mArticleGroupList.isNotEmpty() && mArticleGroupList[mArticleGroupList.size-1].key == groupName) {
                mArticleGroupList[mArticleGroupList.size-1].value.add(article)
            } else {
                mArticleGroupList.add(AbstractMap.SimpleEntry<String, MutableList<Article>>(groupName, mutableListOf(article)))
                groupNames.add(groupName)
            }

            // groupPos is the index of the run this article landed in.
            article.groupPos = (mArticleGroupList.size - 1)
        }
    }
}
