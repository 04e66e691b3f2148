/*
 * Feeds a RecyclerView with an e-paper archive made of section titles and two kinds of issue
 * tiles: issues loaded from an image URL and locally stored issues with a thumbnail file. Items
 * are diffed by the DiffUtil callback, and getItemViewType maps them to one of two view types,
 * which onCreateViewHolder turns back into a title holder or an issue holder. Issue holders share
 * the adapter's event flow and push click and long-click events into it, which callers read
 * through issueEvents. The adapter keeps a selection-mode flag, passes it to every issue bind, and
 * copies it into previousIsSelectionMode after each list change.
 */
package com.selvivex.ui.epaper.archive

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.setPadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valtalia.enews.model.IssueDownloadState
import com.selvivex.R
import com.selvivex.databinding.EpaperArchiveSectionTitleBinding
import com.selvivex.databinding.ItemArchivedEpaperIssueBinding
import com.selvivex.ui.epaper.archive.AllIssuesAdapterItem.EPaperArchiveTitle
import com.selvivex.ui.epaper.archive.AllIssuesAdapterItem.EpaperCCIIssue
import com.selvivex.ui.epaper.archive.AllIssuesAdapterItem.EpaperIssue
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class AllIssuesAdapter(
    private val isTablet: Boolean,
    var isSelectionMode: Boolean = false,
    private var previousIsSelectionMode: Boolean = false,
    private val mutableIssueEventFlow: MutableSharedFlow<AllIssueAdapterEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
) : ListAdapter<AllIssuesAdapterItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<AllIssuesAdapterItem>() {
    /**
     * Identity differs per kind: URL issues match on readerUrl, local issues on id, titles on full
     * equality. Items of different kinds never match, so DiffUtil treats a kind change as a
     * removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: AllIssuesAdapterItem, newItem: AllIssuesAdapterItem): Boolean {

        return if (oldItem is EpaperIssue && newItem is EpaperIssue) {
            oldItem.issue.readerUrl == newItem.issue.readerUrl
        } else if (oldItem is EpaperCCIIssue && newItem is EpaperCCIIssue) {
            oldItem.issue.id == newItem.issue.id
        } else if (oldItem is EPaperArchiveTitle && newItem is EPaperArchiveTitle) {
            oldItem == newItem
        } else {
            false
        }
    }

    override fun areContentsTheSame(
        oldItem: AllIssuesAdapterItem,
        newItem: AllIssuesAdapterItem
    ): Boolean {

        // Besides item equality, the nested download state is compared on its own, so a state
        // change alone triggers a rebind. Both branches also require the current and previous
        // selection-mode flags to be equal.
        return if (oldItem is EpaperIssue && newItem is EpaperIssue) {

            oldItem == newItem && oldItem.cciIssue?.dataState?.downloadState == newItem.cciIssue?.dataState?.downloadState &&
                isSelectionMode == previousIsSelectionMode

        } else if (oldItem is EpaperCCIIssue && newItem is EpaperCCIIssue) {
            // Only the fields the holder draws are compared: publication date, thumbnail path,
            // download state and selection.
            oldItem.issue.pubDateDate == newItem.issue.pubDateDate &&
                oldItem.issue.thumbnail == newItem.issue.thumbnail &&
                oldItem.issue.dataState.downloadState == newItem.issue.dataState.downloadState && oldItem.isSelected == newItem.isSelected &&
                isSelectionMode == previousIsSelectionMode
        } else if (oldItem is EPaperArchiveTitle && newItem is EPaperArchiveTitle) {
            oldItem.title == newItem.title
        } else {
            false
        }
    }

}) {
    val issueEvents = mutableIssueEventFlow.asSharedFlow()

    // Returns the position of the section title whose text equals id, or null instead of the -1
    // that indexOfFirst gives when nothing matches.
    fun findIndexOfTitle(id: String): Int? =
        currentList.indexOfFirst { it is EPaperArchiveTitle && it.title == id }.takeUnless { it == -1 }

    // Both issue kinds share one view type, because IssueViewHolder draws either of them. The
    // ordinal returned here is turned back into an enum entry in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is EPaperArchiveTitle -> EPaperArchiveItemType.Title.ordinal
            null -> throw Exception("AllIssuesAdapter ItemType not found")
            else -> EPaperArchiveItemType.EPaperItem.ordinal
        }
    }

    // Any holder or item pairing other than issue holder with an item, or title holder with a
    // title, is only logged and leaves the row unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)
        if (holder is IssueViewHolder && listItem != null) {
            holder.bind(listItem, isSelectionMode)
        } else if (holder is EPaperTitleViewHolder && listItem is EPaperArchiveTitle) {
            holder.setData(listItem)
        } else {
            Timber.d("checl: holder or itemtype mismatch Item: $listItem \nHolder: ${holder.itemViewType}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses the ordinal encoding from getItemViewType; a view type outside the enum's range
        // throws an index exception.
        val itemType = EPaperArchiveItemType.entries[viewType]
        return when (itemType) {
            EPaperArchiveItemType.Title -> EPaperTitleViewHolder(
                EpaperArchiveSectionTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            EPaperArchiveItemType.EPaperItem -> IssueViewHolder(
                ItemArchivedEpaperIssueBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ),
                isTablet,
                mutableIssueEventFlow
            )
        }
    }

    // Runs after each submitted list is applied, recording the selection mode that list was shown
    // under.
    override fun onCurrentListChanged(
        previousList: MutableList<AllIssuesAdapterItem>,
        currentList: MutableList<AllIssuesAdapterItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        previousIsSelectionMode = isSelectionMode
    }

    // Events carry the tapped item itself, split by issue kind so the receiver knows whether it
    // has a URL issue or a local one.
    sealed class AllIssueAdapterEvent {
        data class IssueClick(val item: EpaperCCIIssue) : AllIssueAdapterEvent()
        data class IssueLongClick(val item: EpaperCCIIssue) : AllIssueAdapterEvent()
        data class IssueClickUrl(val item: EpaperIssue) : AllIssueAdapterEvent()
        data class IssueLongClickUrl(val item: EpaperIssue) : AllIssueAdapterEvent()
    }

    // Holders are recycled between both issue kinds, so bind must reset every visual property it
    // sets: background, padding, color filter, checkmark, alpha and image.
    class IssueViewHolder(
        private val binding: ItemArchivedEpaperIssueBinding,
        private val isTablet: Boolean,
        private val mutableIssueEventFlow: MutableSharedFlow<AllIssueAdapterEvent>
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Drops everything from the first "T" onward and parses the rest as yyyy-MM-dd, then
         * formats it as a German weekday name, a comma and dd.MM.yy. On phones a line break
         * follows the comma, so the weekday sits above the date. Input that does not parse makes
         * SimpleDateFormat throw rather than return null.
         */
        private fun reformatDate(date: String): String? {
            val fileDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val reader = SimpleDateFormat(if (isTablet) "EEEE, dd.MM.yy" else "EEEE,\ndd.MM.yy", Locale.GERMAN)
            return fileDateFormat.parse(date.substringBefore("T"))?.let(reader::format)
        }

        fun bind(item: AllIssuesAdapterItem, isSelectionMode: Boolean) {
            // URL issues take their image from the network through Glide, and their date text
            // comes from the issue model instead of reformatDate.
            if (item is EpaperIssue) {
                Glide.with(itemView)
                    .load(item.issue.imageUrl)
                    .into(binding.ivIssue)

                // A selected tile gets the highlighted background, a small inset, a gray multiply
                // tint and the checkmark; the else branch undoes all four for recycled holders.
                if (item.isSelected) {
                    binding.ivIssue.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_epaper_issue_selected)
                    binding.ivIssue.setPadding(
                        binding.root.context.resources.getDimension(R.dimen.dp2).toInt()
                    )
                    binding.ivIssue.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
                    binding.ivChecked.visibility = View.VISIBLE
                } else {
                    binding.ivIssue.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_epaper_issue)
                    binding.ivIssue.setPadding(0)
                    binding.ivIssue.colorFilter = null
                    binding.ivChecked.visibility = View.GONE
                }

                // In selection mode, issues without a usable download are shown unselected and dimmed
                if (isSelectionMode && (
                        item.cciIssue == null ||
                            item.cciIssue.dataState?.downloadState == IssueDownloadState.FAILED
                        )
                ) {
                    // Runs after the selection styling and overrides it. In selection mode, a tile
                    // with no local issue or a failed download looks unselected and is drawn at
                    // half opacity.
                    binding.ivIssue.background =
                        AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_epaper_issue)
                    binding.ivIssue.setPadding(0)
                    binding.ivIssue.colorFilter = null
                    binding.ivChecked.visibility = View.GONE
                    binding.layout.alpha = 0.5f
                } else {
                    // Restores full opacity, because a recycled holder may still carry the 0.5
                    // alpha from another row.
                    binding.layout.alpha = 1f
                }

                // DOWNLOADING and SUSPENDED share the in-progress icon; a missing local issue, a
                // null state and any other state show the not-downloaded icon.
                val res = when (item.cciIssue?.dataState?.downloadState) {
                    IssueDownloadState.DOWNLOADED -> R.drawable.ic_epaper_downloaded
                    IssueDownloadState.DOWNLOADING,
                    IssueDownloadState.SUSPENDED -> R.drawable.ic_epaper_downloading
                    else -> R.drawable.ic_epaper_not_downloaded
                }
                binding.ivState.setImageResource(res)

                binding.tvDate.text = item.issue.publishedDateFormatted(isTablet, binding.root.context)

                // Listeners are reassigned on every bind so they capture the current item rather
                // than the one the holder showed before recycling.
                binding.ivIssue.setOnClickListener {
                    mutableIssueEventFlow.tryEmit(AllIssueAdapterEvent.IssueClickUrl(item))
                }
                binding.ivIssue.setOnLongClickListener {
                    mutableIssueEventFlow.tryEmit(AllIssueAdapterEvent.IssueLongClickUrl(item))
                }
            } else if (item is EpaperCCIIssue) {
                binding.ivIssue.colorFilter = null
                binding.layout.alpha = 1f
                // Cancels any Glide request left from a URL issue this holder showed before, so a
                // late network image cannot overwrite the local thumbnail.
                Glide.with(itemView).clear(binding.ivIssue)
                // BitmapFactory returns null for a missing or undecodable file, which clears the
                // image view.
                binding.ivIssue.setImageBitmap(BitmapFactory.decodeFile(item.issue.thumbnail))

                if (item.isSelected) {
                    binding.ivIssue.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_epaper_issue_selected)
                    binding.ivIssue.setPadding(
                        binding.root.context.resources.getDimension(R.dimen.dp2).toInt()
                    )
                    binding.ivChecked.visibility = View.VISIBLE
                } else {
                    binding.ivIssue.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_epaper_issue)
                    binding.ivIssue.setPadding(0)
                    binding.ivChecked.visibility = View.GONE
                }
                // When the date cannot be reformatted, the text view is left as it was.
                reformatDate(item.issue.pubDateDate)?.let {
                    binding.tvDate.text = it
                }
                val res = when (item.issue.dataState.downloadState) {
                    IssueDownloadState.DOWNLOADED -> R.drawable.ic_epaper_downloaded
                    IssueDownloadState.DOWNLOADING,
                    IssueDownloadState.SUSPENDED -> R.drawable.ic_epaper_downloading
                    else -> R.drawable.ic_epaper_not_downloaded
                }
                binding.ivState.setImageResource(res)

                // Replaces the filter reset above: a tile is tinted gray unless it is downloaded
                // and not selected, so selected tiles and tiles not yet downloaded both look
                // dimmed.
                if (item.issue.dataState.downloadState == IssueDownloadState.DOWNLOADED && item.isSelected.not()) {
                    binding.ivIssue.colorFilter = null
                } else {
                    binding.ivIssue.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
                }

                binding.ivIssue.setOnClickListener {
                    mutableIssueEventFlow.tryEmit(AllIssueAdapterEvent.IssueClick(item))
                }
                binding.ivIssue.setOnLongClickListener {
                    mutableIssueEventFlow.tryEmit(AllIssueAdapterEvent.IssueLongClick(item))
                }
            } else if (item is EPaperArchiveTitle) {
                // Title items are routed to EPaperTitleViewHolder by getItemViewType, so reaching
                // this branch means that routing was bypassed.
                throw Exception("Something is wrong in the AllIssueAdapter, shouldn't be here")
            }
        }
    }
}
