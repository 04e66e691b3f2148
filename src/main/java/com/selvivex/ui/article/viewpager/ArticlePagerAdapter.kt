/*
 * Builds an ArticleFragment for each content item, passing the item and its immediate neighbours.
 * setArticleOverviewList must be called before the pager queries the adapter, since the list is
 * lateinit.
 */
package com.selvivex.ui.article.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.injection.qualifier.ActivityFragmentManager
import com.selvivex.injection.scope.PerActivity
import com.selvivex.ui.article.ArticleFragment

@PerActivity
class ArticlePagerAdapter(
    @ActivityFragmentManager fm: FragmentManager
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private lateinit var contentItemList: List<ContentItem>

    override fun getCount(): Int = contentItemList.size

    /**
     * With three items, position 0 gets [1], position 1 gets [0, 2] and position 2 gets [1]. A
     * single item gets no neighbours.
     */
    override fun getItem(position: Int): Fragment {
        val argList = mutableListOf<ContentItem>()
        if (position > 0) argList.add(contentItemList[position - 1])
        if (position < contentItemList.size - 1) argList.add(contentItemList[position + 1])

        return ArticleFragment.newInstance(contentItemList[position], argList)
    }

    fun setArticleOverviewList(contentItemList: List<ContentItem>) {
        this.contentItemList = contentItemList
    }
}
