/*
 * Supplies a horizontal RecyclerView with one horoscope cell per HoroscopeItem. Each
 * HoroscopeItemViewHolder it creates gets the adapter's shared action flow, so cell clicks reach
 * whoever collects that flow. The owner replaces the data through setListAndNotify.
 */
package com.selvivex.ui.sections.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.local.section.HoroscopeItem
import com.selvivex.databinding.SectionHoroscopeItemBinding
import com.selvivex.ui.sections.manager.SectionItemAction

import kotlinx.coroutines.flow.MutableSharedFlow

class HoroscopeAdapter(
        private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.Adapter<HoroscopeItemViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until setListAndNotify is first called.
     */
    private var list: List<HoroscopeItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoroscopeItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SectionHoroscopeItemBinding.inflate(layoutInflater, parent, false)

        return HoroscopeItemViewHolder(binding, sectionAction)
    }

    override fun onBindViewHolder(holder: HoroscopeItemViewHolder, position: Int) {
        holder.onBind(list[position], position)
    }

    override fun getItemCount(): Int = list.size

    fun setListAndNotify(list: List<HoroscopeItem>) {
        this.list = list
        // Rebinds every visible row without any per-item diffing.
        notifyDataSetChanged()
    }

}
