/*
 * Shows a list of daily horoscope entries, one inflated row per entry, each filled by its view
 * holder. The list starts empty, so nothing appears until setListAndNotify replaces it; that call
 * swaps the whole reference and redraws every row without computing a diff.
 */
package com.selvivex.ui.mysite.horoscopedetail.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.local.section.HoroscopeDaily
import com.selvivex.databinding.ItemHoroscopeDetailBinding

class HoroscopeDetailAdapter : RecyclerView.Adapter<HoroscopeDetailItemViewHolder>() {
    private var list: List<HoroscopeDaily> = emptyList()

    override fun onBindViewHolder(holder: HoroscopeDetailItemViewHolder, position: Int) =
        holder.onBind(list[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoroscopeDetailItemViewHolder {
        val binding: ItemHoroscopeDetailBinding = ItemHoroscopeDetailBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HoroscopeDetailItemViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    fun setListAndNotify(list: List<HoroscopeDaily>) {
        this.list = list
        notifyDataSetChanged()
    }
}
