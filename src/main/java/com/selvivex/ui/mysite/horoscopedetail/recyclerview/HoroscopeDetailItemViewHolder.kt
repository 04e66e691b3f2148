/*
 * Holds one inflated row binding and fills its title and description text from a daily horoscope
 * entry each time the adapter binds a position.
 */
package com.selvivex.ui.mysite.horoscopedetail.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.local.section.HoroscopeDaily
import com.selvivex.databinding.ItemHoroscopeDetailBinding

class HoroscopeDetailItemViewHolder(
    val binding: ItemHoroscopeDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(horoscopeDaily: HoroscopeDaily) {
        binding.run {
            tvTitle.text = horoscopeDaily.title
            tvDescription.text = horoscopeDaily.text
        }
    }
}
