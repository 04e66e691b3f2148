/*
 * Shows search result Docs in a RecyclerView, inflating each row from ResultItemBinding and
 * handing the Doc, click listener, portal URL and DataHolder to DocViewHolder.bind; ListAdapter
 * diffs each submitted list with DocDiffCallback.
 */
package com.valtalia.nativesearchkit.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.valtalia.enews.Doc
import com.valtalia.nativesearchkit.DataHolder

import databinding.ResultItemBinding

class DocAdapter(
	private val portalUrl: String,
	private val listener: ItemClickListener<Doc>,
	private val searchDataHolder: DataHolder
) : ListAdapter<Doc, DocViewHolder>(DocDiffCallback()) {

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): DocViewHolder {
		// attachToParent is false because RecyclerView adds the row view itself.
		val binding = ResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return DocViewHolder(binding)
	}

	override fun onBindViewHolder(holder: DocViewHolder, position: Int) {
		holder.bind(getItem(position), listener, portalUrl, searchDataHolder)
	}

	class DocDiffCallback : DiffUtil.ItemCallback<Doc>() {

		override fun areItemsTheSame(oldItem: Doc, newItem: Doc): Boolean {
			return oldItem == newItem
		}

		override fun areContentsTheSame(oldItem: Doc, newItem: Doc): Boolean {
			return oldItem.id == newItem.id
		}
	}

	/**
	 * Submitting an empty list lets the differ remove every row.
	 */
	fun clearItems() {
		this.submitList(mutableListOf())
	}
}
