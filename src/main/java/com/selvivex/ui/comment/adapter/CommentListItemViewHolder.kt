/*
 * Row view for one comment that also acts as the row view model's View, passing its requests on to
 * the shared CommentListAdapter and to snackbars anchored on the row.
 */
package com.selvivex.ui.comment.adapter

import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.databinding.ItemCommentListBinding
import com.selvivex.ui.base.BaseViewHolder

class CommentListItemViewHolder(itemView: View, val adapter: CommentListAdapter)
    : BaseViewHolder<ItemCommentListBinding, CommentListItemMvvm.ViewModel>(itemView),
        CommentListItemMvvm.View {
    init {
        viewHolderComponent().inject(this)
        bindContentView(itemView)
    }

    /**
     * Refreshes this row, then inserts count rows directly after it; e.g. at position 3 with count
     * 2, rows 4 and 5 are the new ones.
     */
    override fun notifyItemsInserted(count: Int) {
        adapter.notifyItemChanged(adapterPosition)
        adapter.notifyItemRangeInserted(adapterPosition + 1, count)
    }

    override fun showErrorSnackbar(messageRes: Int) {
        Snackbar.make(itemView, messageRes, Snackbar.LENGTH_LONG).show()
    }

    override fun showSuccessSnackbar(messageRes: Int) {
        Snackbar.make(itemView, messageRes, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * LENGTH_INDEFINITE keeps it shown until it is dismissed or its action is clicked. The action
     * text is tinted red by treating the snackbar's first child as a SnackbarContentLayout.
     */
    override fun showErrorSnackbar(@StringRes messageRes: Int, @StringRes actionRes: Int, onClickListener: android.view.View.OnClickListener) {
        val snackbar = Snackbar.make(itemView, messageRes, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionRes, onClickListener)

        val color = ContextCompat.getColor(KlzApp.instance.applicationContext, R.color.red)
        (snackbar.view.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
        snackbar.show()
    }

}
