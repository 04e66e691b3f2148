/*
 * Hosts a piano composer slot in a list row and drives the row from the composer's result flow.
 * Binding a new item cancels any earlier collection and starts the composer in the hosting
 * activity for the item's content id and tag. It then collects the results, toggling row
 * visibility and forwarding each result as a section action. Rebinding an equal item starts
 * nothing new.
 */
package com.selvivex.ui.sections.pianocomposer

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.model.local.section.PianoComposerSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.ItemPianoComposerBinding
import com.selvivex.ui.sections.manager.PianoComposerItemAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.ressort.title.getActivity
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.PianoComposeResult
import com.selvivex.util.startComposer

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PianoComposerItemViewHolder(
    val binding: ItemPianoComposerBinding,
    val sectionAction: MutableSharedFlow<SectionItemAction>,
    val tracker: Tracker
) : RecyclerView.ViewHolder(binding.root) {

    private var sectionItem: SectionItem? = null

    private var composerJob: Job? = null

    fun onBind(section: SectionItem) {
        // Other item types leave sectionItem and the running job unchanged.
        if (section !is PianoComposerSectionItem) return

        if (sectionItem != section) {
            // Collection runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed or the holder is rebound to a different item.
            composerJob?.cancel()
            // If no activity is found, the job becomes null and nothing collects.
            composerJob = binding.root.context.getActivity()?.let { activity ->
                (activity as FragmentActivity).startComposer(
                    section.contentId,
                    tracker,
                    null,
                    tag = section.tag,
                    prefDataRepo = null,
                    inlineWebViewProvider = { _, _ -> binding.root }
                ).onEach { piano ->
                    when (piano) {
                        // Only StartingController shows the row. OpenArticle keeps the current
                        // visibility, and every other result hides it.
                        PianoComposeResult.StartingController -> binding.root.isVisible = true
                        PianoComposeResult.NonSite -> binding.root.isGone = true
                        is PianoComposeResult.OpenArticle -> Unit
                        else -> binding.root.isGone = true
                    }
                    // Every result is forwarded, and tryEmit drops it if the flow cannot accept it
                    // without suspending.
                    sectionAction.tryEmit(PianoComposerItemAction.OnComposerAction(piano))
                }
                    .launchIn(activity.lifecycleScope)
            }
        }
        sectionItem = section
    }
}
