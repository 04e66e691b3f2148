/*
 * A header that shows either a logo image or a themed title. bindLogo sets the title text, hides
 * the logo and lets the LogoProvider pick one of three callbacks: a bitmap or resource logo hides
 * the title, and an absent logo reveals it. showTitle skips the logo and also sets the title
 * gravity, which updatePadding later reads to choose symmetric or end-only padding on phones. The
 * lateinit themeProvider and resourcesHelper must be set before these methods run.
 */
package io.didomi.sdk.view.mobile

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import io.didomi.sdk.Didomi
import io.didomi.sdk.HeaderBinding
import io.didomi.sdk.LocalizedResources
import io.didomi.sdk.LogoProvider
import io.didomi.sdk.R
import io.didomi.sdk.ThemeProvider
import io.didomi.sdk.applyTheme

/**
 * A header view, holding a logo or title
 */
internal class HeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    private val binding: HeaderBinding

    /**
     * Used by bindLogo and showTitle to style the title text.
     */
    lateinit var themeProvider: ThemeProvider
    /**
     * Used by updatePadding to leave tablets untouched.
     */
    lateinit var resourcesHelper: LocalizedResources

    init {
        binding = HeaderBinding.inflate(LayoutInflater.from(context), this, true)

        if (!isInEditMode) {
            Didomi.getInstance().component.visit(this)
        }
    }

    fun bindLogo(logoProvider: LogoProvider, lifecycleOwner: LifecycleOwner, title: String, accessibilityTitle: String? = null) {
        binding.textHeaderTitle.apply {
            // Apply theme to text view
            text = title
            // The accessibility title becomes the hint only when both it and the title are
            // non-blank; otherwise the hint is cleared.
            hint = if (title.isBlank() || accessibilityTitle.isNullOrBlank()) {
                null
            } else {
                accessibilityTitle
            }
            applyTheme(themeProvider.viewHelper.theme)
        }

        // Hide the logo initially
        binding.imageHeaderLogo.visibility = View.GONE

        // The title's visibility is not changed here; whichever callback fires decides whether the
        // title or the logo ends up visible.
        logoProvider.updateLogo(lifecycleOwner, this::onBitmapLogo, this::onResourceLogo, this::onLogoAbsent)
    }

    fun showTitle(title: String, accessibilityTitle: String? = null, titleGravity: Int = Gravity.CENTER) {
        binding.imageHeaderLogo.visibility = View.GONE
        binding.textHeaderTitle.apply {
            text = title
            hint = if (title.isBlank() || accessibilityTitle.isNullOrBlank()) {
                null
            } else {
                accessibilityTitle
            }
            applyTheme(themeProvider.viewHelper.theme)
            setGravity(titleGravity)
            visibility = View.VISIBLE
        }
    }

    /**
     * A null bitmap still hides the title and shows an empty logo view.
     */
    private fun onBitmapLogo(bitmap: Bitmap?) {
        binding.textHeaderTitle.visibility = View.GONE
        binding.imageHeaderLogo.apply {
            setImageBitmap(bitmap)
            visibility = View.VISIBLE
        }
    }

    private fun onResourceLogo(resourceId: Int) {
        binding.textHeaderTitle.visibility = View.GONE
        binding.imageHeaderLogo.apply {
            setImageResource(resourceId)
            visibility = View.VISIBLE
        }
    }

    fun updatePadding() {

        // Do nothing for tablets
        if (resourcesHelper.isTablet()) {
            return
        }

        val paddingHeaderWithCross = resources.getDimensionPixelOffset(R.dimen.didomi_title_horizontal_padding_with_cross)

        // Adjust the padding to take the cross button into account
        if (binding.textHeaderTitle.gravity == Gravity.CENTER) {
            // Same padding on both sides keeps the centered title in the middle
            setPadding(paddingHeaderWithCross, paddingTop, paddingHeaderWithCross, paddingBottom)
        } else {
            // A title that is not centered keeps its start padding and reserves room for the cross
            // only at the end.
            setPadding(paddingStart, paddingTop, paddingHeaderWithCross, paddingBottom)
        }
    }

    private fun onLogoAbsent() {
        binding.textHeaderTitle.visibility = View.VISIBLE
    }
}
