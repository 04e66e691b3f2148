/*
 * Supplies a placeholder row's text by choosing between two sets of string resources: the topics
 * set when the current item's title equals "Interessenauswahl", and the region set for any other
 * title. On click it publishes that same choice through PlaceholderManager. update swaps in a new
 * PlaceholderSectionItem and calls notifyChange so bindings re-read every getter.
 */
package com.selvivex.ui.sections.placeholder

import android.content.res.Resources

import com.selvivex.R
import com.selvivex.data.model.local.section.PlaceholderSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel

@PerViewHolder
open class PlaceholderViewModel(
    val navigator: Navigator,
    val res: Resources
) : PlaceholderMvvm.ViewModel,
    BaseViewModel<PlaceholderMvvm.View>() {
    /**
     * Starts as a default item, so any getter called before the first update resolves against that
     * item's title.
     */
    private var placeholder: PlaceholderSectionItem = PlaceholderSectionItem()

    override fun getTitle(): String =
        when (placeholder.title) {
            "Interessenauswahl" ->
                res.getString(R.string.onboarding_topics_title)
            else ->
                res.getString(R.string.onboarding_region_title)
        }

    override fun getSubtitle(): String =
        when (placeholder.title) {
            "Interessenauswahl" ->
                res.getString(R.string.onboarding_topics_subtitle)
            else ->
                res.getString(R.string.onboarding_region_subtitle)
        }

    override fun getButtonText(): String =
        when (placeholder.title) {
            "Interessenauswahl" ->
                res.getString(R.string.onboarding_follow_topics)
            else ->
                res.getString(R.string.onboarding_follow_region_button)
        }

    override fun onClick() {
        // Emits true for the "Interessenauswahl" placeholder and false for any other title.
        PlaceholderManager.goToPersonalizationView(placeholder.title == "Interessenauswahl")
    }

    override fun update(section: SectionItem) {
        if (section is PlaceholderSectionItem) {
            placeholder = section
            notifyChange()
        }
    }
}
