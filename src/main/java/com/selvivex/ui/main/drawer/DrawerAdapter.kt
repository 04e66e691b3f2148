/*
 * Supplies the navigation drawer's RecyclerView with a mixed list of section headings and section
 * entries, and picks a view holder for each element type. Clicks on entries are emitted as
 * DrawerItemAction values into a shared flow. Nested sub-section lists reuse this adapter and pass
 * the same flow down, so a click at any depth reaches one collector.
 */
package com.selvivex.ui.main.drawer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.model.remote.patron.SectionListItemDto
import com.selvivex.data.model.remote.patron.SectionTitleDto
import com.selvivex.databinding.DrawerRessortHolderBinding
import com.selvivex.databinding.DrawerTitleHolderBinding

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * If mainDrawerActionFlow is supplied, entry holders emit into it instead of the internal flow,
 * and actions then receives nothing from those holders.
 */
class DrawerAdapter(
    private val mainDrawerActionFlow: MutableSharedFlow<DrawerItemAction>? = null
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffUtil) {
    /**
     * With no replay and one extra buffer slot that drops the oldest value, tryEmit never suspends
     * or fails. A click emitted while nothing collects is lost, and a slow collector sees only the
     * latest pending click.
     */
    private val actionFlow = MutableSharedFlow<DrawerItemAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The ordinals double as RecyclerView view types, so getItemViewType and onCreateViewHolder
     * both depend on this order.
     */
    enum class DrawerType {
        Title, RessortItem
    }

    sealed class DrawerItemAction {
        data class RessortClick(val ressort: SectionListItemDto) : DrawerItemAction()

        // The drawer's fixed entries that MainScreenViewModel routes to MainDrawerManager.
        data object CLUB : DrawerItemAction()
        data object KLZ_TAPE : DrawerItemAction()
        data object EPAPER : DrawerItemAction()
        data object TAGEBOOK : DrawerItemAction()
        data object INFO : DrawerItemAction()
        data object SETTINGS : DrawerItemAction()
        data object FAQ : DrawerItemAction()
        data object WRITE_US : DrawerItemAction()
        data object LEGAL : DrawerItemAction()
        data object ABO : DrawerItemAction()
        data object RATE_APP : DrawerItemAction()
        data object OPEN_LINK_SAVER : DrawerItemAction()
    }

    val actions: Flow<DrawerItemAction> get() = actionFlow.asSharedFlow()

    /**
     * Any element that is neither a SectionListItemDto nor a SectionTitleDto throws
     * NotImplementedError, so submitted lists may hold only these two types.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SectionListItemDto -> DrawerType.RessortItem.ordinal
        is SectionTitleDto -> DrawerType.Title.ordinal
        else -> throw NotImplementedError()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder ignores items of the wrong type itself, so a type mismatch leaves the row
        // showing its earlier content instead of failing.
        when (holder) {
            is DrawerRessortHolder -> holder.onBind(getItem(position))
            is DrawerTitleHolder -> holder.onBind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal from getItemViewType; for example, 1 maps back to RessortItem.
        return when (DrawerType.values()[viewType]) {
            DrawerType.RessortItem -> DrawerRessortHolder(
                DrawerRessortHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                mainDrawerActionFlow ?: actionFlow
            )
            DrawerType.Title -> DrawerTitleHolder(
                DrawerTitleHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                // Entries count as the same row when their sectionPath matches, so a renamed
                // section is treated as a change rather than a removal and insertion. Titles are
                // matched by full equality.
                oldItem is SectionListItemDto && newItem is SectionListItemDto -> oldItem.sectionPath == newItem.sectionPath
                oldItem is SectionTitleDto && newItem is SectionTitleDto -> oldItem == newItem
                else -> false
            }

            // A difference in any property compared by the DTO's equality triggers a rebind of
            // that row.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                oldItem is SectionListItemDto && newItem is SectionListItemDto -> oldItem == newItem
                oldItem is SectionTitleDto && newItem is SectionTitleDto -> oldItem == newItem
                else -> false
            }
        }
    }
}
