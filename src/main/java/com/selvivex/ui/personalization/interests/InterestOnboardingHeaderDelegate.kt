/*
 * Creates and binds the onboarding header rows of a section list: createViewHolder inflates the
 * header layout and hands the shared action flow to a new holder, and bindViewHolder passes the
 * item at the given position to that holder's onBind.
 */
package com.selvivex.ui.personalization.interests

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.InterestHeaderItemBinding
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement

import kotlinx.coroutines.flow.MutableSharedFlow

class InterestOnboardingHeaderDelegate(private val sectionAction: MutableSharedFlow<SectionItemAction>) :
    SectionItemViewHolderDelegate<InterestOnboardingHeaderHolder> {
    override val itemType: Int = 37

    override fun createViewHolder(parent: ViewGroup): InterestOnboardingHeaderHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false gives the view its layout params while leaving
        // the attaching to the RecyclerView.
        val binding = InterestHeaderItemBinding.inflate(inflater, parent, false)
        return InterestOnboardingHeaderHolder(binding, sectionAction)
    }

    override fun bindViewHolder(
        viewHolder: InterestOnboardingHeaderHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        viewHolder.onBind(list[position])
    }
}
