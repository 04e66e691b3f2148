/*
 * Binds a purpose row in a TV list: the title, the subtitle and a DidomiTVSwitch showing the
 * purpose's checked state. Essential purposes get a disabled, invisible switch. Other purposes
 * forward toggles to the callback, and a click on the row is passed on to the switch.
 */
package io.didomi.sdk

import android.view.View

import io.didomi.sdk.view.ctv.DidomiTVSwitch

internal class PurposeItemViewHolder2(
    private val binding: TvPurposeItemBinding
) : BindingViewHolder2(binding) {
    fun bind(purpose: ListItem2.Purpose, callback: (Boolean) -> Unit) {
        with(binding) {
            titleView.text = purpose.title
            subtitleView.text = purpose.subtitle

            val switchView = this.switchView
            // The listener is cleared and animation is turned off before isChecked is set, so
            // restoring state for a reused row cannot reach the previous item's callback and is
            // set without animation.
            switchView.callback = null
            switchView.animate = false
            switchView.isChecked = purpose.isChecked
            if (purpose.purpose.isEssential) {
                switchView.isEnabled = false
                switchView.visibility = View.INVISIBLE
            } else {
                switchView.isEnabled = true
                switchView.visibility = View.VISIBLE
                switchView.callback = object : DidomiTVSwitch.ToggleListener {
                    override fun onCheckedChanged(switch: DidomiTVSwitch, isChecked: Boolean) {
                        callback((isChecked))
                    }
                }

                root.setOnClickListener {
                    switchView.callOnClick()
                }

                // Animation is re-enabled in a posted runnable, after the current bind has
                // finished, so only later toggles animate.
                switchView.post {
                    switchView.animate = true
                }
            }

        }
    }
}
