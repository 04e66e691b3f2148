/*
 * Binds an arrow link row in the vendor detail list. It sets the link text, sends clicks to one
 * VendorDetailAdapter.Callback method chosen by the link's action type, and turns a D-pad right
 * press on a TV remote into a click.
 */
package io.didomi.sdk

import android.view.KeyEvent
import android.view.View

/**
 * A view holder to show a link with an arrow.
 */
internal class LinkViewHolder(private val binding: TvVendorDetailArrowLinkBinding) : BaseBindingViewHolder2(binding) {

    fun bindLink(callback: VendorDetailAdapter.Callback, link: ListItem4.ArrowLinkItem) {
        binding.textCtvVendorDetailArrowLink.text = link.text
        // The listeners capture the bound link, so rebinding replaces them with listeners for the
        // new item.
        itemView.setOnClickListener { view -> onLinkClick(link, callback, view) }
        itemView.setOnKeyListener { view, keyCode, event -> onLinkKey(itemView, view, keyCode, event) }
    }

    companion object {
        private fun onLinkClick(link: ListItem4.ArrowLinkItem, callback: VendorDetailAdapter.Callback, view: View) {
            // Each action type maps to exactly one callback; for example, Iab triggers
            // onRefreshRequested. The view argument is unused.
            when (link.actionType) {
                ListItem4.ArrowLinkItem.ActionType.PrivacyPolicy -> {
                    callback.onShowDisclaimer()
                }

                ListItem4.ArrowLinkItem.ActionType.Iab -> {
                    callback.onRefreshRequested()
                }

                ListItem4.ArrowLinkItem.ActionType.LegIntClaim -> {
                    callback.onAllConsentsClicked()
                }

                ListItem4.ArrowLinkItem.ActionType.EssentialPurpose -> {
                    callback.onBackClicked()
                }

                ListItem4.ArrowLinkItem.ActionType.AdditionalDataProcessing -> {
                    callback.onCloseClicked()
                }
            }
        }

        private fun onLinkKey(itemView: View, view: View, keyCode: Int, event: KeyEvent): Boolean {
            // if user presses right on the TV remote control, click the link
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_UP) {
                itemView.callOnClick()
                return true
            }
            return false
        }
    }
}
