/*
 * Footer of the purposes screen with a save button, bulk agree and disagree buttons, a logo and a
 * description text. Injection in init supplies themeProvider, which onFinishInflate then uses to
 * theme the description and tint the logo. updateButtons sets which buttons are visible and
 * enabled, and showDescription and hideDescription keep the description's visibility opposite to
 * the save button's enabled state.
 */
package io.didomi.sdk.purpose.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import io.didomi.sdk.Didomi
import io.didomi.sdk.FooterBinding3
import io.didomi.sdk.ThemeProvider
import io.didomi.sdk.applyTheme
import io.didomi.sdk.disableView
import io.didomi.sdk.enableView
import io.didomi.sdk.setTint
import javax.inject.Inject

internal class PurposesFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var themeProvider: ThemeProvider

    /**
     * Null until onFinishInflate and again after detach, so every getter below returns null then
     * and the calls through them do nothing.
     */
    private var binding: FooterBinding3? = null
    internal val agreeToAllButton: Button?
        get() = binding?.agreeToAllButton
    internal val disagreeToAllButton: Button?
        get() = binding?.disagreeToAllButton
    internal val logoImage: ImageView?
        get() = binding?.logoImage
    internal val saveButton: Button?
        get() = binding?.saveButton

    /**
     * The value is stored even while the description is hidden, so a later showDescription
     * displays the latest text.
     */
    var descriptionText: String? = null
        set(value) {
            field = value
            // Only refresh the text while the description is shown
            binding?.descriptionTextView?.let {
                if (it.isVisible) {
                    it.text = value
                    requestLayout()
                }
            }
        }

    /**
     * Edit mode skips injection, which leaves themeProvider unset, so onFinishInflate repeats the
     * same check before using it.
     */
    init {
        if (!isInEditMode) {
            Didomi.getInstance().component.visit(this)
        }
    }

    /**
     * With showSaveButton true and saveButtonEnabled false, save stays visible but disabled and
     * the description appears. If save is hidden, saveButtonEnabled is ignored and only the
     * description is hidden.
     */
    fun updateButtons(
        showSaveButton: Boolean,
        saveButtonEnabled: Boolean,
        showBulkButtons: Boolean,
        bulkButtonsEnabled: Boolean? = null
    ) {
        saveButton?.visibility = if (showSaveButton) View.VISIBLE else View.GONE
        agreeToAllButton?.visibility = if (showBulkButtons) View.VISIBLE else View.GONE
        disagreeToAllButton?.visibility = if (showBulkButtons) View.VISIBLE else View.GONE

        if (showSaveButton) {
            if (saveButtonEnabled) {
                hideDescription()
            } else {
                showDescription()
            }
        } else {
            binding?.descriptionTextView?.visibility = View.GONE
        }

        // A null value leaves the current enabled state of both bulk buttons as it is.
        bulkButtonsEnabled?.let {
            if (it) {
                agreeToAllButton?.enableView()
                disagreeToAllButton?.enableView()
            } else {
                agreeToAllButton?.disableView()
                disagreeToAllButton?.disableView()
            }
        }
    }

    fun showDescription() {
        saveButton?.disableView()
        binding?.descriptionTextView?.let {
            it.text = descriptionText
            it.visibility = View.VISIBLE
        }
    }

    fun hideDescription() {
        saveButton?.enableView()
        binding?.descriptionTextView?.let {
            // Clearing the text on hide means a later show takes its text only from
            // descriptionText.
            it.text = null
            it.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Passing true attaches the inflated layout to this view as its child.
        binding = FooterBinding3.inflate(LayoutInflater.from(context), this, true)

        if (!isInEditMode) {
            binding?.descriptionTextView?.applyTheme(themeProvider.viewHelper.getDescriptionStyle())
            logoImage?.setTint(themeProvider.logoColor)
        }
    }
}
