package com.valtalia.nativesearchkit.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once a downward scroll shows the last loaded item, unless a page is
 * already loading.
 */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager?) :
    RecyclerView.OnScrollListener() {

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = layoutManager ?: return
        if (dy <= 0 || isLoading()) return
        if (manager.findFirstVisibleItemPosition() + manager.childCount >= manager.itemCount) {
            loadMoreItems()
        }
    }
}
