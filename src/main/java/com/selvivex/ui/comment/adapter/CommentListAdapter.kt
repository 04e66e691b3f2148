/*
 * Shows comments and their nested comments as one flat RecyclerView list. Positions and the item
 * count are recomputed on every call by expanding comments through getInnerComments and blocking
 * on the result, so no flattened copy is kept. onBindViewHolder reads a row's neighbours to tell
 * the row view model whether the row ends a thread or opens a deeper level.
 */
package com.selvivex.ui.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.data.model.remote.comments.UserComment
import com.selvivex.injection.scope.PerActivity
import io.reactivex.rxkotlin.toFlowable

@PerActivity
class CommentListAdapter : RecyclerView.Adapter<CommentListItemViewHolder>() {

    var contentItemId: Int = 0
    var comments: ArrayList<UserComment> = arrayListOf()

    fun setList(list: List<UserComment>, contentItemId: Int) {
        comments.clear()
        appendList(list)
        this.contentItemId = contentItemId
        notifyDataSetChanged()
    }

    fun appendList(list: List<UserComment>) {
        // Changes the caller's objects: each incoming comment has showReplies reset before it is
        // stored.
        list.forEach { it.showReplies = false }
        comments.addAll(list)
        notifyDataSetChanged()
    }

    // Positions refer to the flattened list of comments including their replies
    fun getItem(position: Int): UserComment? =
        comments.toFlowable().flatMap { it.getInnerComments(it, 0) }.skip(position.toLong()).firstElement().blockingGet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentListItemViewHolder =
        CommentListItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment_list, parent, false), this)

    override fun onBindViewHolder(holder: CommentListItemViewHolder, position: Int) {

        val comment = getItem(position)
        // E.g. with levels 0,1,1,0, position 2 is last because the next row is top level.
        val isLast = (getItem(position + 1)?.level == 0) || (position == itemCount - 1)
        val isNewLevel = (getItem(position - 1)?.level ?: 0) < (comment?.level ?: 0)

        holder.viewModel().update(comment!!, contentItemId, isLast, isNewLevel)
        holder.executePendingBindings()
    }

    override fun getItemCount(): Int = comments.toFlowable().flatMap { it.getInnerComments(it, 0) }.count().blockingGet().toInt()
}
