/*
 * Drives one section. update accepts only MySiteRessortSectionItem, passes at most its first ten
 * items with the section id as thema to the adapter, and refreshes both the row and the header
 * bindings. The header colour and interest text come from the stored item, and a title tap opens
 * SingleRessortActivity for that section id.
 */
package com.selvivex.ui.sections.mysiteressort

import android.graphics.Color
import android.os.Bundle
import com.selvivex.data.model.local.section.MySiteRessortSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.ressort.SingleRessortActivity

@PerViewHolder
class MySiteRessortSectionViewModel(
    private val adapter: MySiteRessortAdapter,
    private val navigator: Navigator
) : BaseViewModel<MySiteRessortSectionMvvm.View>(), MySiteRessortSectionMvvm.ViewModel {

    private var sectionItem: MySiteRessortSectionItem? = null

    override fun update(section: SectionItem) {
        // Other section types are ignored, and the previous state stays.
        if (section is MySiteRessortSectionItem) {
            sectionItem = section
            adapter.setData(section.items.take(10), section.id)
            adapter.notifyDataSetChanged()
            notifyChange()
        }
    }

    override fun getAdapter(): MySiteRessortAdapter = adapter

    /**
     * 0 until a section has been stored.
     */
    override fun getColor(): Int = sectionItem?.let { Color.parseColor(it.color) } ?: 0

    override fun getInterest(): String = sectionItem?.title ?: ""

    override fun onTitleClick() {
        // Taps before the first update do nothing.
        val section = sectionItem ?: return
        val bundle = Bundle()
        bundle.putString("EXTRA_RESSORT_ID", section.id)
        navigator.startActivity(SingleRessortActivity::class.java, bundle)
    }
}
