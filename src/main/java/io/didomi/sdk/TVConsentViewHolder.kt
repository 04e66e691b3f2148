/*
 * Binds one consent toggle row of the TV vendor detail list: it shows the title and on/off status
 * text, sets the switch without animation, and reports toggles and a save request to the adapter's
 * callback.
 */
package io.didomi.sdk

import android.view.KeyEvent
import android.view.View
import io.didomi.sdk.view.ctv.DidomiTVSwitch

internal class TVConsentViewHolder(
        private val binding: TvVendorDetailConsentBinding
) : BaseBindingViewHolder2(binding) {

    fun bind(consent: ListItem4.ConsentItem, callback: VendorDetailAdapter.Callback) {
        binding.textCtvVendorDetailConsentTitle.text = consent.text
        binding.textCtvVendorDetailConsentStatus.text = if (consent.isChecked) {
            consent.statusOn
        } else {
            consent.statusOff
        }

        val didomiSwitch = binding.switchCtvVendorDetailConsent

        // Disable animation from the beginning
        didomiSwitch.callback = null
        didomiSwitch.setAnimate(false)

        didomiSwitch.setChecked(consent.isChecked)
        didomiSwitch.callback = object : DidomiTVSwitch.ToggleListener {
            override fun onCheckedChanged(switch: DidomiTVSwitch, isChecked: Boolean) {
                // Keeps the status text in step with the switch before the change is reported.
                binding.textCtvVendorDetailConsentStatus.text = if (isChecked) consent.statusOn else consent.statusOff
                callback.onConsentChanged(isChecked)
            }
        }
        // A click anywhere on the row is forwarded to the switch.
        itemView.setOnClickListener { clickSwitch(didomiSwitch, it) }

        // Enable animation once the initial state has been applied
        didomiSwitch.post { enableAnimation(didomiSwitch) }
        // Handle the release of the DPAD right key
        itemView.setOnKeyListener { view, keyCode, keyEvent ->
            handleKeyEvent(callback, view, keyCode, keyEvent)
        }
    }

    private fun clickSwitch(didomiSwitch: DidomiTVSwitch, view: View) {
        didomiSwitch.callOnClick()
    }

    private fun enableAnimation(didomiSwitch: DidomiTVSwitch) {
        didomiSwitch.setAnimate(true)
    }

    private fun handleKeyEvent(
            callback: VendorDetailAdapter.Callback,
            view: View,
            keyCode: Int,
            keyEvent: KeyEvent
    ): Boolean {
        // Acts only on release of DPAD right, which saves and consumes the event; other keys
        // return false so default handling goes on.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.action == KeyEvent.ACTION_UP) {
            callback.onSaveClicked()
            return true
        }
        return false
    }
}
