/*
 * Shows search result Docs in a RecyclerView through ListAdapter, which diffs each submitted list
 * using DocDiffCallback. Each row is inflated as a DocViewHolder. It is bound with the portal URL,
 * click listener and shared DataHolder given to the constructor.
 */
package com.valtalia.nativesearchkit.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valtalia.enews.Doc
import com.valtalia.nativesearchkit.DataHolder
import databinding.ResultItemBinding

class SearchResultsAdapter(
    private val portalUrl: String,
    private val listener: ItemClickListener<Doc>,
    private val searchDataHolder: DataHolder
) : ListAdapter<Doc, DocViewHolder>(DocDiffCallback()) {

    /**
     * Submitting an empty list makes the diff remove every row.
     */
    fun clearResults() {
        this.submitList(ArrayList())
    }

    /**
     * Items count as the same when they are equal, and their contents count as unchanged when
     * their ids match.
     */
    class DocDiffCallback : DiffUtil.ItemCallback<Doc>() {
        override fun areItemsTheSame(oldItem: Doc, newItem: Doc): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Doc, newItem: Doc): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocViewHolder {
        val binding = ResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener, portalUrl, searchDataHolder)
    }
}
