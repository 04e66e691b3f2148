/*
 * Renders an additional data processing section in the purposes list. It shows a themed
 * description and one themed button per processing item. bind sets the description every time but
 * inflates the buttons only on a first pass. A button click passes the item's dataProcessing to
 * the adapter's ItemCallbacks.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton

internal class ButtonItemViewHolder(
    private val binding: AdditionalDataProcessingBinding,
    private val callbacks: PurposesAdapter.ItemCallbacks,
    private val themeProvider: ThemeProvider
) : ThemedViewHolder2(binding, themeProvider) {

    fun bind(data: PurposeDisplayAdditionalDataProcessing) {
        super.bind(data)

        // Description TextView
        binding.additionalDataProcessingSectionDescription.run {
            applyTheme(themeProvider.viewHelper.titleStyle)
            text = data.sectionDescription
        }

        // Create buttons
        if (binding.root.childCount <= 1) {
            data.dataProcessingList.forEach { item ->
                val bindingLabel = AdditionalDataProcessingItemBinding.inflate(LayoutInflater.from(itemView.context), binding.root, true)
                bindingLabel.root.apply {
                    applyTheme(themeProvider.viewHelper.buttonStyle)
                    text = item.name
                    setOnClickListener { onButtonClick(this, this@ButtonItemViewHolder, item, it) }
                    setAccessibilityProperties(
                        description = data.dataProcessingAccessibilityAction
                    )
                }
            }
        }
    }

    private fun onButtonClick(button: AppCompatButton, holder: ButtonItemViewHolder, item: PurposeDisplayAdditionalDataProcessing.DataProcessingItem, view: View) {
        // The clicked button is marked important for accessibility before the click is forwarded
        // to the callbacks.
        button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        holder.callbacks.onDataProcessingClick(item.dataProcessing)
    }

    companion object
}
