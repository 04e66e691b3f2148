/*
 * Binds a PurposeSdkStorageDisclosure item to a themed text button whose clicks are forwarded to
 * the adapter's ItemCallbacks.
 */
package io.didomi.sdk

import android.view.View

/**
 * A view holder to show a button with a title.
 */
internal class ButtonViewHolder2(
    private val binding: ItemButtonBinding,
    private val callback: PurposesAdapter.ItemCallbacks,
    private val themeProvider: ThemeProvider
) : ThemedViewHolder2(binding, themeProvider) {

    fun bind(data: PurposeSdkStorageDisclosure) {
        // Runs the base ThemedViewHolder2 binding before this holder applies its own label, theme
        // and listener.
        super.bind(data)
        binding.root.apply {
            // Set accessibility properties
            setAccessibilityProperties(data.getLabel(), data.getAccessibilityLabel())

            applyTextButtonTheme(themeProvider.viewHelper.getTextButtonTheme())
            text = data.getLabel()
            // The listener ignores both the item and the clicked view, so every click only calls
            // onButtonClicked; rebinding replaces the previous listener.
            setOnClickListener { onButtonClick(this@ButtonViewHolder2, it) }
        }
    }

    companion object {
        private fun onButtonClick(holder: ButtonViewHolder2, view: View) {
            holder.callback.onButtonClicked()
        }
    }
}
