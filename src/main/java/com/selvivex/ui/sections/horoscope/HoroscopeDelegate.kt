/*
 * Plugs the horoscope section into the section manager. It inflates the section layout into a
 * HoroscopeSectionViewHolder and, on bind, hands that holder the section at the given position.
 * The shared action flow is passed through so that clicks in the nested horoscope cells reach the
 * section's collector.
 */
package com.selvivex.ui.sections.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.SectionHoroscopeBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement

import kotlinx.coroutines.flow.MutableSharedFlow

class HoroscopeDelegate(
        private val sectionAction: MutableSharedFlow<SectionItemAction>
) : SectionItemViewHolderDelegate<HoroscopeSectionViewHolder> {

    override val itemType: Int = 8

    override fun createViewHolder(parent: ViewGroup): HoroscopeSectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SectionHoroscopeBinding.inflate(layoutInflater, parent, false)
        return HoroscopeSectionViewHolder(binding, sectionAction)
    }

    override fun bindViewHolder(
            viewHolder: HoroscopeSectionViewHolder,
            list: List<SectionItem>,
            position: Int,
            ressort: String?,
            navigationElement: GeneralNavigationElement?
    ) {
        // ressort and navigationElement are unused here, and onBind ignores any item at this
        // position that is not a horoscope section.
        viewHolder.onBind(list[position])
    }

}
