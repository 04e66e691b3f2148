/*
 * Renders one row of a bulleted label plus a rounded duration badge, and places the two once the
 * row is laid out. The constructor inflates the layout into this LinearLayout and injects the
 * translation and theme helpers through the SDK component. bindItem then themes the texts and
 * bolds the words before the duration's first digit. It also registers a one-shot layout listener
 * that puts the badge beside or under the label, depending on how many lines the label wraps to.
 */
package io.didomi.sdk

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * Row displaying a bulleted label followed by its duration.
 */
internal class DurationRowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Filled by the component.visit call in init; reading either field before that call throws,
     * and bindItem depends on themeProvider.
     */
    @Inject lateinit var languagesHelper: TranslationManager
    @Inject lateinit var themeProvider: ThemeProvider

    private val binding: DurationRowBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with attachToParent set to true, so the row's views become children of this
        // LinearLayout.
        binding = DurationRowBinding.inflate(layoutInflater, this, true)
        Didomi.getInstance().component.visit(this)
    }

    fun bindItem(
        index: Int,
        label: String,
        durationLabel: String,
    ) {
        binding.bullet.also {
            it.applyTheme(themeProvider.viewHelper.textTheme)
            it.text = "•"
        }
        binding.label.also {
            it.applyTheme(themeProvider.viewHelper.textTheme)
            it.text = label
        }

        binding.duration.also {
            // The radius 4 is in dp: applyCornerBackground multiplies it by the screen density, so
            // a 2.0-density screen gets 8 px corners.
            it.applyCornerBackground(R.color.didomi_retention_time_background, 4)
            // Keeps the duration theme but forces black text, whatever textColor the theme sets,
            // over the fixed badge background color.
            val theme = themeProvider.viewHelper.durationTheme.copy(textColor = Color.BLACK)
            it.applyTheme(theme)

            val durationText = SpannableString(durationLabel).apply {
                // Bold the text preceding the first digit
                val firstNumberIndex = indexOfFirst { it.isDigit() }
                // Bold ends one before the first digit, e.g. "Duration: 3 days" bolds "Duration:"
                // (0–9). A digit at index 0 or 1, or no digit, leaves nothing to bold.
                if (firstNumberIndex - 1 > 0) {
                    setSpan(StyleSpan(Typeface.BOLD), 0, firstNumberIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            it.text = durationText
        }

        // Override default constraints based on number of lines
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on its first call, so the constraints are applied once per bindItem.
                // lineCount is only meaningful after layout, which is why the choice waits for
                // this callback.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val constraints = ConstraintSet()
                constraints.clone(binding.root)
                // A wrapped label spans to the parent end and the duration drops below it, aligned
                // to the label's start with no end constraint. A one-line label sits left of the
                // duration, which stretches to the parent end.
                if (binding.label.lineCount > 1) {
                    constraints.connect(binding.label.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constraints.connect(binding.duration.id, ConstraintSet.TOP, binding.label.id, ConstraintSet.BOTTOM)
                    constraints.connect(binding.duration.id, ConstraintSet.START, binding.label.id, ConstraintSet.START)
                    constraints.clear(binding.duration.id, ConstraintSet.END)
                } else {
                    constraints.connect(binding.label.id, ConstraintSet.END, binding.duration.id, ConstraintSet.START)
                    constraints.connect(binding.duration.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraints.connect(binding.duration.id, ConstraintSet.START, binding.label.id, ConstraintSet.END)
                    constraints.connect(binding.duration.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }

                constraints.applyTo(binding.root)
            }
        })

        // Announces both texts together: label "Cookies" and duration "3 days" give "Cookies, 3
        // days". The index is given as the position in the collection.
        this@DurationRowView.setAccessibilityProperties(
            label = "$label, $durationLabel",
            collectionItemPosition = index,
        )
    }

    private fun TextView.applyCornerBackground(colorId: Int, radius: Int) {
        background = GradientDrawable().also {
            it.cornerRadius = radius * resources.displayMetrics.density
            it.setColor(ContextCompat.getColor(context, colorId))
        }
    }

    companion object
}
