/*
 * Binds one data category row. It shows the item text, reports a click to callback.onVendorClicked
 * with the item's elementId, and makes a D-pad right release perform that same click.
 */
package io.didomi.sdk

import android.view.KeyEvent
import android.view.View

/**
 * A special ViewHolder item that renders a data category.
 */
internal class DataCategoryViewHolder(private val binding: TvVendorDetailArrowLinkBinding) :
    BaseBindingViewHolder2(binding) {
    fun bind(dataCategory: ListItem4.DataCategoryItem, callback: VendorDetailAdapter.Callback) {
        binding.textCtvVendorDetailArrowLink.text = dataCategory.text
        itemView.apply {
            setOnClickListener {
                callback.onVendorClicked(dataCategory.elementId)
            }
            setOnKeyListener { v, keyCode, event -> this.handleKey(v, keyCode, event) }
        }
    }

    /**
     * Consumes only the release of D-pad right. The press of that key and every other key return
     * false, so they reach the default handling.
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
