/*
 * Screen listing the comments of one content item. It reads the item and its header data from
 * intent extras, hands them to the view model, and lays the list out vertically. Scrolling near
 * the end asks the view model for the next page, and pull-to-refresh asks it to refresh. Through
 * the view interface, the view model can reset the paging listener and toggle toolbar collapsing.
 * The list's layout manager state is kept across recreation in the saved instance state.
 */
package com.selvivex.ui.comment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.selvivex.R
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.databinding.ActivityCommentListBinding
import com.selvivex.ui.base.BaseActivity
import com.selvivex.util.decoration.BottomOffsetDecoration
import com.selvivex.util.views.behavior.EndlessRecyclerViewScrollListener

class CommentListActivity : BaseActivity<ActivityCommentListBinding, CommentListMvvm.ViewModel>(), CommentListMvvm.View {

    companion object {
        const val EXTRA_CONTENTITEM = "content_item"
        const val EXTRA_KICKER = "arg_kicker"
        const val EXTRA_TITLE = "arg_title"
        const val EXTRA_CONTENT_ITEM_ID = "content_id"
        const val EXTRA_COMMENT_ID = "comment_id"
        const val EXTRA_COLOR = "color"
    }

    /**
     * Created in onCreate and removed in onDestroy; resetLoadMoreListener reaches it so paging can
     * start over.
     */
    var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 7467 is handled here, and the view model gets neither the result code
        // nor the data.
        if (requestCode == 7467) viewModel.onActivityResult()
        else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        setAndBindContentView(savedInstanceState, R.layout.activity_comment_list)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            n(true)
            p(R.drawable.ic_arrow_back_black_24dp)
        }

        // The content item extra is required, and a launch without it fails here. The other extras
        // fall back to an empty string, 0 or white.
        val item: ContentItem = intent.getParcelableExtra(EXTRA_CONTENTITEM)!!
        val kicker: String = intent.getStringExtra(EXTRA_KICKER) ?: ""
        val title: String = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val contentId: Int = intent.getIntExtra(EXTRA_CONTENT_ITEM_ID, 0)
        val color: Int = intent.getIntExtra(EXTRA_COLOR, Color.WHITE)
        viewModel.setData(item, kicker, title, contentId, color)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.addItemDecoration(BottomOffsetDecoration(200, false))

        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // page and totalItemsCount are ignored; the view model is only told to load more.
                viewModel.loadNextPage()
            }
        }
        binding.recyclerview.addOnScrollListener(scrollListener!!)

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    override fun resetLoadMoreListener() {
        scrollListener?.resetState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under a fixed key, which onRestoreInstanceState reads back after calling super.
        outState.putParcelable("comments", binding.recyclerview.layoutManager?.onSaveInstanceState())
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.recyclerview.layoutManager?.onRestoreInstanceState(savedInstanceState.getParcelable("comments"))
    }

    override fun setCollapsingEnabled(collapsing: Boolean) {
        // Skips the change when the toolbar is not laid out by an AppBarLayout, since scroll flags
        // exist only on its layout params.
        if (binding.collapsingToolbar.layoutParams !is AppBarLayout.LayoutParams) return
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // scroll flags of the collapsing toolbar
        params.scrollFlags = if (collapsing) 3
        else 0
        // Assigning the params back makes the view apply the new flags.
        binding.collapsingToolbar.layoutParams = params
    }

    override fun onDestroy() {
        // Both listeners reference the view model, so they are detached before the activity is
        // destroyed.
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        scrollListener!!.let { binding.recyclerview.removeOnScrollListener(it) }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
