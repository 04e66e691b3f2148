/*
 * Dismisses a dialog fragment when a visibility flow from ConsentNoticeState emits false, and
 * collects only while the fragment's view lifecycle is at least RESUMED. Both register methods
 * store their coroutine in the one job field, so cancelJobs cancels only the most recently
 * registered collection. The coroutine also stops when the view lifecycle is destroyed, because it
 * runs in that lifecycle's scope.
 */
package io.didomi.sdk

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FragmentDismissHelper {

    private var job: Job? = null

    fun registerForNoticeState(fragment: DialogFragment, uiProvider: ConsentNoticeState) {
        val visibility = uiProvider.getNoticeVisibility()
        // viewLifecycleOwner is only valid from onCreateView until onDestroyView, so registration
        // has to happen within that window.
        val lifecycle = fragment.viewLifecycleOwner
        job = lifecycle.lifecycleScope.launch {
            // Collection restarts on each resume and stops below RESUMED, so a false emitted while
            // paused is only seen on resume if the flow replays its latest value.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                visibility.collect {
                    if (!it) fragment.dismiss()
                }
            }
        }
    }

    fun cancelJobs() {
        job?.let {
            it.cancel()
            // Clearing the field makes repeated calls no-ops.
            job = null
        }
    }

    fun registerForPreferencesState(fragment: DialogFragment, uiProvider: ConsentNoticeState) {
        val visibility = uiProvider.getSubScreenVisibilityFlow()
        val lifecycle = fragment.viewLifecycleOwner
        job = lifecycle.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                visibility.collect {
                    if (!it) fragment.dismiss()
                }
            }
        }
    }
}
