/*
 * Creates and binds the view holder for piano composer section items. Every holder it creates
 * shares the action flow and tracker passed in here. Binding only hands the item at the given
 * position to the holder and ignores the ressort and navigation element.
 */
package com.selvivex.ui.sections.pianocomposer

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemPianoComposerBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker

import kotlinx.coroutines.flow.MutableSharedFlow

class PianoComposerDelegate(
    val sectionAction: MutableSharedFlow<SectionItemAction>,
    val tracker: Tracker
) : SectionItemViewHolderDelegate<PianoComposerItemViewHolder> {

    override val itemType: Int = 39
    override fun bindViewHolder(
        viewHolder: PianoComposerItemViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        // This throws if position is outside the list. Items that are not piano composer sections
        // are dropped by onBind.
        viewHolder.onBind(list[position])
    }

    override fun createViewHolder(parent: ViewGroup): PianoComposerItemViewHolder {
        // Inflated against the parent without attaching, so the layout root's XML layout params are applied.
        return PianoComposerItemViewHolder(
            ItemPianoComposerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            sectionAction,
            tracker
        )
    }

}
