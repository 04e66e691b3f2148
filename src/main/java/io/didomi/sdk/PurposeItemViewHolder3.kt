/*
 * Binds one purpose row in a list: a label with an optional inline icon, then either an essential
 * caption or a toggle, plus accessibility data. Click and toggle callbacks report the row's id and
 * purposeId. bind sets up the whole row and ends by calling bindToggle, which can also run on its
 * own to refresh only the switch.
 */
package io.didomi.sdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import io.didomi.sdk.view.mobile.DidomiToggle

internal class PurposeItemViewHolder3(
    private val binding: PurposeItemBinding,
    private val callbacks: PurposesAdapter.ItemCallbacks,
    private val themeProvider: ThemeProvider
) : ThemedViewHolder2(binding, themeProvider) {

    fun bind(data: PurposeListItem, itemPosition: Int) {
        super.bind(data)

        if (data.iconResId > 0) {
            // Only a positive resource id is decoded; 0 or less means no icon, and the else branch
            // shows the plain label.
            val bitmap = BitmapFactory.decodeResource(itemView.resources, data.iconResId)
            val iconSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.didomi_purpose_item_icon_size)

            binding.purposeItemText.apply {
                // The icon span covers only the first of these three spaces (range 0 to 1), so the
                // image takes its place and two spaces remain between the icon and the label.
                val placeholder = "   "
                this.text = SpannableString(placeholder + data.label).apply {
                    applyTheme(themeProvider.viewHelper.getPrimaryTextTheme())
                    setSpan(
                        ImageSpan(
                            context,
                            Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, false),
                            ImageSpan.ALIGN_BOTTOM
                        ),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } else {
            binding.purposeItemText.apply {
                applyTheme(themeProvider.viewHelper.getPrimaryTextTheme())
                this.text = data.label
            }
        }

        binding.purposeItemIcon.setColorFilter(themeProvider.disabledColor)

        if (data.isEssential) {
            binding.textHolderPurposeItemEssentialTitle.apply {
                applyTheme(themeProvider.viewHelper.getSecondaryTextTheme())
                this.text = data.essentialTitle
                visibility = View.VISIBLE
            }
            // Hiding the switch also drops any callback left over from an earlier bind of this
            // holder.
            binding.switchHolderPurposeItem.apply {
                visibility = View.GONE
                setCallback(null)
            }
        } else {
            binding.textHolderPurposeItemEssentialTitle.visibility = View.GONE
            binding.switchHolderPurposeItem.visibility = View.VISIBLE
        }

        // Accessibility support
        itemView.setAccessibilityProperties(
            label = data.contentDescription,
            stateDescription = data.stateDescription,
            collectionItemPosition = itemPosition,
            viewRole = ViewRole.BUTTON
        )

        // Set before bindToggle assigns data.state to the switch.
        binding.switchHolderPurposeItem.hasMiddleState = !data.hasNoMiddleState
        itemView.setOnClickListener { callbacks.onItemClicked(data.id, data.purposeId) }
        bindToggle(data)
    }

    fun bindToggle(data: PurposeListItem) {
        // If purpose is essential then we don't show the toggle at all
        if (data.isEssential) {
            return
        }

        // actionDescriptions and stateDescriptions are indexed by state ordinal, so each needs one
        // entry for every DidomiToggle.State value.
        val actionDescription = data.actionDescriptions[data.state.ordinal]

        // Reset to the correct state
        binding.switchHolderPurposeItem.apply {
            // The callback is removed first, so the state assignment below reaches no listener
            // from a previous bind.
            setCallback(null)

            if (this.state != data.state) {
                // The switch jumps straight to the bound state without animation; post turns
                // animation back on only after the messages queued ahead of it have run.
                animate = false
                state = data.state
                post { animate = true } // Re-enabling the animation with a delay
            }

            setAccessibilityProperties(
                label = data.label,
                stateDescription = data.stateDescriptions[data.state.ordinal],
                description = actionDescription,
                announceState = data.announceState
            )

            // announceState is one-shot: it is cleared after use so later rebinds of the same item
            // stay silent.
            if (data.announceState) {
                data.announceState = false
            }

            setCallback(object : DidomiToggle.ToggleCallback {
                override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
                    callbacks.onToggleChanged(data.id, data.purposeId, state)
                }
            })
        }
    }

    companion object
}
