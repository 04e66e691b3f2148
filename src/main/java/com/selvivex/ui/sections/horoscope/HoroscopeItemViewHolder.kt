/*
 * Binds one HoroscopeItem into its cell. The image and date come from horoscopeMap, looked up by
 * the item's id. The title and the favorite marker come from the item itself, and a tap emits
 * HoroscopeItemAction.OnClick onto the shared flow.
 */
package com.selvivex.ui.sections.horoscope

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.local.section.HoroscopeItem
import com.selvivex.data.model.local.mysite.horoscopeMap
import com.selvivex.databinding.SectionHoroscopeItemBinding
import com.selvivex.ui.sections.manager.HoroscopeItemAction
import com.selvivex.ui.sections.manager.SectionItemAction

import androidx.core.content.ContextCompat

import kotlinx.coroutines.flow.MutableSharedFlow

class HoroscopeItemViewHolder(
        val binding: SectionHoroscopeItemBinding,
        private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(horoscopeItem: HoroscopeItem, position: Int) {
        // The listener is replaced on every bind, so a recycled view emits the item it now shows
        // rather than an earlier one.
        binding.root.setOnClickListener {
            // tryEmit never suspends, so if the flow has no free buffer slot it returns false and
            // the click is dropped.
            sectionAction.tryEmit(HoroscopeItemAction.OnClick(horoscopeItem))
        }
        // Ids missing from horoscopeMap clear the drawable, so no image from an earlier item
        // stays.
        horoscopeMap[horoscopeItem.id]?.let {
            binding.ivHoroscope.setImageDrawable(
                    ContextCompat.getDrawable(
                            binding.root.context,
                            it.first
                    )
            )
        } ?: binding.ivHoroscope.setImageDrawable(null)
        binding.tvTitle.text = horoscopeItem.title
        binding.tvDate.text = horoscopeMap[horoscopeItem.id]?.third ?: ""
        binding.icFavorite.visibility = if (horoscopeItem.isFavorite) View.VISIBLE else View.GONE
    }
}
