/*
 * Shows a titled horizontal strip of horoscopes. The nested RecyclerView and its adapter are set
 * up once per holder, and each bind only swaps the title and the adapter's list.
 */
package com.selvivex.ui.sections.horoscope

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.section.HoroscopeListSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionHoroscopeBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.util.decoration.SpacesItemDecoration

import kotlinx.coroutines.flow.MutableSharedFlow

class HoroscopeSectionViewHolder(
        val binding: SectionHoroscopeBinding,
        private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = HoroscopeAdapter(sectionAction)

    /**
     * Setup runs once in init, because adding the decoration on every bind would stack the
     * spacing.
     */
    init {
        binding.recyclerviewHorizontal.apply {
            setHasFixedSize(true)
            addItemDecoration(
                    SpacesItemDecoration(
                            0,
                            0,
                            KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
                            KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
                            true
                    )
            )
            // Inside apply, a bare adapter refers to the RecyclerView's property, so the label is
            // needed to reach this holder's field.
            adapter = this@HoroscopeSectionViewHolder.adapter
        }
    }

    fun onBind(section: SectionItem) {
        // For any other section type, the previous title and list stay in place.
        if (section !is HoroscopeListSectionItem) return
        binding.customFontTextView.text = section.title
        adapter.setListAndNotify(section.horoscopes)
    }

}
