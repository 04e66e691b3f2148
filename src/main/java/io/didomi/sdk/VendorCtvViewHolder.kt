/*
 * Binds one vendor row in a TV list: the title, the IAB tag, and either a live switch with its
 * status or a hidden, disabled switch when the vendor has no state.
 */
package io.didomi.sdk

import android.view.View
import io.didomi.sdk.view.ctv.DidomiTVSwitch

internal class VendorCtvViewHolder(private val binding: HolderTvVendorItemBinding) : BindingViewHolder(binding) {
    fun bindVendor(vendor: ListItem2.VendorItem, callback: (Boolean) -> Unit) {
        binding.textCtvVendorItemTitle.text = vendor.title
        binding.textCtvVendorItemIabTcfTag.visibility = if (vendor.isIAB()) View.VISIBLE else View.GONE
        if (vendor.hasState()) {
            binding.textCtvVendorItemStatus.text = vendor.status
            binding.textCtvVendorItemStatus.visibility = View.VISIBLE
            val switchWidget = binding.switchCtvVendorItem
            // Animation stays off while the recycled switch takes its new state. It is switched
            // back on in a posted call, so the initial state appears without animating.
            switchWidget.animate = false
            switchWidget.isEnabled = true
            switchWidget.visibility = View.VISIBLE
            // The listener is cleared before setting isChecked, so the new state never fires the
            // previously bound vendor's callback.
            switchWidget.callback = null
            switchWidget.isChecked = vendor.isChecked
            switchWidget.callback = object : DidomiTVSwitch.ToggleListener {
                override fun onCheckedChanged(switchView: DidomiTVSwitch, isChecked: Boolean) {
                    callback.invoke(isChecked)
                }
            }
            // Clicking anywhere on the row clicks the switch.
            binding.root.setOnClickListener { clickSwitch(switchWidget, it) }
            switchWidget.post { animateSwitch(switchWidget) }
        } else {
            binding.textCtvVendorItemStatus.visibility = View.GONE
            val switchWidget = binding.switchCtvVendorItem
            switchWidget.isEnabled = false
            // INVISIBLE keeps the switch's space, so rows with and without state stay aligned.
            switchWidget.visibility = View.INVISIBLE
            switchWidget.callback = null
        }
    }

    private fun clickSwitch(switchView: DidomiTVSwitch, view: View) {
        switchView.callOnClick()
    }

    private fun animateSwitch(switchView: DidomiTVSwitch) {
        switchView.animate = true
    }
}
