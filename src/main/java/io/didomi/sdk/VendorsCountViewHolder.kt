/*
 * Binds one vendors-count row in a TV purpose detail list: a title, plus a button whose focus,
 * click and right-arrow key events go to the adapter listener. Focus scrolls the list to the row.
 * A click or a right-arrow release opens the vendors for the row's type.
 */
package io.didomi.sdk

import android.view.KeyEvent
import android.view.View

internal class VendorsCountViewHolder(
    private val binding: TvPurposeAdditionalInfoVendorsCountBinding
) : BindingViewHolder5(binding) {

    /**
     * Focus event handler
     */
    private fun onFocusChanged(
        callback: TvPurposeDetailAdapter.PurposesAdapterListener,
        position: Int,
        view: View,
        hasFocus: Boolean
    ) {
        // Only gaining focus scrolls; losing focus does nothing.
        if (hasFocus) {
            callback.scrollToPosition(position)
        }
    }

    /**
     * Click event handler
     */
    private fun onClick(
        callback: TvPurposeDetailAdapter.PurposesAdapterListener,
        vendorsCount: DescriptionItem.VendorsCount,
        view: View
    ) {
        callback.showPurposeVendors(vendorsCount.type)
    }

    /**
     * Key event handler
     */
    private fun onKey(
        callback: TvPurposeDetailAdapter.PurposesAdapterListener,
        vendorsCount: DescriptionItem.VendorsCount,
        view: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only the key release is consumed. The press and every other key return false and keep
        // their default handling, such as focus moves.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_UP) {
            callback.showPurposeVendors(vendorsCount.type)
            return true
        }
        return false
    }

    fun bindVendorsCount(
        callback: TvPurposeDetailAdapter.PurposesAdapterListener,
        position: Int,
        vendorsCount: DescriptionItem.VendorsCount
    ) {
        binding.textCtvPurposeAdditionalInfoVendorsCountTitle.text = vendorsCount.title
        val vendorsCountButton = binding.buttonCtvPurposeAdditionalInfoVendorsCount
        vendorsCountButton.text = vendorsCount.text

        // Each listener set here replaces the one from an earlier bind, so a recycled holder
        // reports the position and item it was last bound to.
        vendorsCountButton.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(callback, position, view, hasFocus)
        }
        vendorsCountButton.setOnClickListener { view ->
            onClick(callback, vendorsCount, view)
        }
        vendorsCountButton.setOnKeyListener { view, keyCode, event ->
            onKey(callback, vendorsCount, view, keyCode, event)
        }
    }
}
