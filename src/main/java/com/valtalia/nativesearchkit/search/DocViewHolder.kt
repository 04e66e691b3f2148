/*
 * Binds one search result Doc into a list row: headline, text snippet, a details line of date,
 * page and publication, a thumbnail, a click handler and a selection background. The adapter calls
 * bind for each visible position and passes the shared DataHolder, whose getPosition decides which
 * row is highlighted.
 */
package com.valtalia.nativesearchkit.search

import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import app.util.SearchUtils
import com.valtalia.enews.Doc
import com.valtalia.nativesearchkit.ColorResources
import com.valtalia.nativesearchkit.DataHolder
import com.valtalia.nativesearchkit.StringIds
import com.valtalia.nativesearchkit.loadImage
import java.util.Date
import databinding.ResultItemBinding

class DocViewHolder(private val binding: ResultItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: Doc,
        listener: ItemClickListener<Doc>,
        portalUrl: String,
        searchDataHolder: DataHolder
    ) {
        // 1. Header Text
        binding.tvHeadline.text = item.articleheadline?.get(0) ?: item.publication_name
        binding.tvContent.setText(item.CONTENT.get(0))

        // 2. Date & Page Info
        val date = if (!item.issue_name.isNullOrEmpty()) {
            item.issue_name
        } else {
            DateUtils.formatDate(Date(DateUtils.parseToMillis(item.issue_date)))
        }

        // layoutdesk is preferred; otherwise the localized page label, a space and pageno are
        // used.
        val page = if (!item.layoutdesk.isNullOrEmpty()) {
            item.layoutdesk
        } else {
            binding.tvDetails.context.getString(StringIds.text_page) + " " + item.pageno
        }

        // 3. Set Details
        val details = date + " | " + page + " | " + item.publication_name
        binding.tvDetails.text = details
        
        // The accessibility text is the details line, then the button trait string, then "
        // article".
        binding.root.contentDescription = "$details${binding.root.context.getString(StringIds.accessibility_button_trait)} article"

        // 4. Image
        val imageUrl = if (item.articlephoto != null) {
            SearchUtils.buildImageUrl(portalUrl, item.issue_id, item.articlephoto, item.publication_id)
        } else {
            SearchUtils.buildImageUrl(portalUrl, item.issue_id, item.pagethumbnail, item.publication_id)
        }
        binding.ivThumb.loadImage(imageUrl)

        // 5. Click Listener
        binding.root.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time.
            listener.onItemClick(item, adapterPosition)
        }

        // 6. Highlighting for selection
        if (adapterPosition == searchDataHolder.getPosition()) {
            binding.root.setBackgroundColor(androidx.core.content.ContextCompat.getColor(binding.root.context, ColorResources.selected_bg))
        } else {
            binding.root.setBackgroundColor(androidx.core.content.ContextCompat.getColor(binding.root.context, ColorResources.white))
        }
    }
}
