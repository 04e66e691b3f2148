/*
 * Tells the over-scroll effect that the article is never at its start, and is at its end once it
 * can no longer scroll down.
 */
package com.selvivex.ui.article

import androidx.core.widget.NestedScrollView
import me.everything.android.ui.overscroll.adapters.StaticOverScrollDecorAdapter

class ArticleScrollAdapter(private val fragment: ArticleFragment, view: NestedScrollView) : StaticOverScrollDecorAdapter(view) {
    override fun isInAbsoluteStart() = false
    override fun isInAbsoluteEnd(): Boolean =
        fragment.binding.scrollview.canScrollVertically(1).not()
}
