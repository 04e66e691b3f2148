/*
 * Binds one device storage disclosure row. It shows the item text, reports a click to
 * callback.onItemRemoved with the disclosure's index, and makes a D-pad right release perform that
 * same click.
 */
package io.didomi.sdk

import android.view.KeyEvent
import android.view.View

/**
 * A special ViewHolder item that renders a device storage disclosure link.
 */
internal class DeviceStorageViewHolder(private val binding: TvVendorDetailArrowLinkBinding) :
    BaseBindingViewHolder2(binding) {
    fun bind(deviceStorageDisclosure: ListItem4.DeviceStorageDisclosureItem, callback: VendorDetailAdapter.Callback) {
        binding.textCtvVendorDetailArrowLink.text = deviceStorageDisclosure.text
        itemView.apply {
            setOnClickListener {
                callback.onItemRemoved(deviceStorageDisclosure.index)
            }
            setOnKeyListener { v, keyCode, event -> this.handleKey(v, keyCode, event) }
        }
    }

    /**
     * Returns true only for the ACTION_UP of D-pad right. The matching key-down and all other keys
     * go unconsumed.
     */
    private fun View.handleKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Click if on a D-Pad right event
            KeyEvent.KEYCODE_DPAD_RIGHT ->
                if (event.action == KeyEvent.ACTION_UP) {
                    callOnClick()
                    true
                } else {
                    false
                }
            else -> false
        }
    }
}
