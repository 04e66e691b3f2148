package io.didomi.sdk

import android.view.View
import io.didomi.sdk.view.ctv.DidomiTVSwitch

/**
 * TV Category view holder.
 */
internal class TvCategoryViewHolder(
    private val binding: TvPurposeItemBinding
) : BindingViewHolder2(binding) {

    /**
     * Bind the view holder to a category item.
     *
     * @param category the item to bind to the view
     * @param callback called when the check state changes
     */
    fun bind(category: ListItem2.Category, callback: (isChecked: Boolean) -> Unit) {
        binding.titleView.text = category.title
        binding.subtitleView.text = category.subtitle
        // Cleared first so that setting the state of a recycled holder cannot fire the previous
        // item's callback.
        binding.switchView.callback = null

        // Set the initial check state without animation
        binding.switchView.animate = false
        // Animation is off while the bound state is set, so no transition shows.
        binding.switchView.isChecked = category.isChecked

        if (category.isEssential) {
            binding.switchView.isEnabled = false
            // INVISIBLE keeps the row layout unchanged. Without a callback, essential rows never
            // report changes.
            binding.switchView.visibility = View.INVISIBLE
        } else {
            binding.switchView.isEnabled = true
            binding.switchView.visibility = View.VISIBLE
            binding.switchView.callback = CategorySwitchListener(callback)
            // A row click forwards to the switch, so the whole row toggles.
            binding.root.setOnClickListener {
                // Simulate a click on the switch
                performSwitchClick(binding.switchView, it)
            }

            // Post the animation enabling operation
            binding.switchView.post { startSwitchAnimation(binding.switchView) }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun performSwitchClick(switchView: DidomiTVSwitch, view: View) {
        switchView.callOnClick()
    }

    private fun startSwitchAnimation(switchView: DidomiTVSwitch) {
        switchView.animate = true
    }

    /**
     * Category switch toggle listener.
     */
    private class CategorySwitchListener(
        private val callback: (isChecked: Boolean) -> Unit
    ) : DidomiTVSwitch.ToggleListener {
        /**
         * Switch state has changed
         */
        override fun onCheckedChanged(switch: DidomiTVSwitch, isChecked: Boolean) {
            callback(isChecked)
        }
    }
}
