/*
 * Adapts notification section items for the section list: createViewHolder inflates the
 * notification layout into a NotificationSectionViewHolder, and bindViewHolder passes the item at
 * the given position to that holder's view model, which copies out its texts and link.
 */
package com.selvivex.ui.sections.notification

import android.view.ViewGroup

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.SectionItemViewHolderDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.Utils

class NotificationSectionDelegate : SectionItemViewHolderDelegate<NotificationSectionViewHolder> {
    override val itemType: Int = SectionItem.NOTIFICATION

    /**
     * list[position] must be a valid index; the item is handed over unchanged, and the view model
     * skips items that are not NotificationSectionItem.
     */
    override fun bindViewHolder(
        viewHolder: NotificationSectionViewHolder,
        list: List<SectionItem>,
        position: Int,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) =
        viewHolder.viewModel.update(list[position])

    override fun createViewHolder(parent: ViewGroup): NotificationSectionViewHolder =
        Utils.createViewHolder(parent, layout, ::NotificationSectionViewHolder)
}
