/*
 * Data-binding adapters that turn XML attribute values into view changes: text colours, tints,
 * margins, visibility, error text, images, listeners and styled text. The binding framework picks
 * an adapter by attribute name and by the type of the bound value, so several attributes have Int,
 * Float and String overloads. Many adapters accept a null view and skip the change for a 0 colour
 * or a null value, which leaves the view's current state in place.
 */
package com.selvivex.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.selvivex.R
import com.selvivex.util.extensionfunctions.html
import com.selvivex.util.views.CustomFontTextView
import com.selvivex.util.views.PaddingBackgroundColorSpan
import com.squareup.picasso.Picasso
import timber.log.Timber

object BindingAdapters {

    /**
     * A colour of 0 is ignored, so fully transparent black can never be set through this adapter.
     */
    @JvmStatic
    @BindingAdapter("android:textColor")
    fun setTextColor(textView: TextView?, colorInt: Int) {
        if (textView != null) {
            if (colorInt != 0)
                textView.setTextColor(colorInt)
        }
    }

    /**
     * The value is a colour resource id, resolved against the view's context. An id of 0 is
     * skipped.
     */
    @JvmStatic
    @BindingAdapter("bind:textColorRes")
    fun setTextColorRes(textView: TextView?, @ColorRes color: Int) {
        if (textView != null) {
            if (color != 0)
                textView.setTextColor(ContextCompat.getColor(textView.context, color))
        }
    }

    /**
     * A null text leaves the current text untouched.
     */
    @JvmStatic
    @BindingAdapter("android:text")
    fun setHtmlText(textView: TextView, text: String?) {
        text?.let {
            textView.text = it.html()
        }
    }

    /**
     * A null message turns the error state off, and any other value, even an empty one, turns it
     * on.
     */
    @JvmStatic
    @BindingAdapter("bind:errorMessage")
    fun setErrorMessage(view: TextInputLayout, errorMessage: String?) {
        view.isErrorEnabled = errorMessage != null
        view.error = errorMessage
    }

    /**
     * The layout params must be MarginLayoutParams or the cast throws. The new margin is written
     * into the existing params object.
     */
    @JvmStatic
    @BindingAdapter("android:layout_marginTop")
    fun setMarginTop(view: View?, margin: Int) {
        if (view != null) {
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = margin
        }
    }

    /**
     * The fraction is dropped, so 12.7 becomes a 12 px margin.
     */
    @JvmStatic
    @BindingAdapter("android:layout_marginTop")
    fun setMarginTop(view: View?, margin: Float) {
        if (view != null) {
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = margin.toInt()
        }
    }

    /**
     * Hidden views use GONE, so they also stop taking space in the layout.
     */
    @JvmStatic
    @BindingAdapter("bind:visibilityOnView")
    fun setVisibilityOnView(view: View?, visible: Boolean) {
        if (view != null)
            view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("bind:textColor")
    fun setTextColor(textView: TextView?, color: String?) {
        if (textView != null) {
            color?.let {
                if ("" != color.trim { it <= ' ' }) {
                    textView.setTextColor(Color.parseColor(it))
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bind:setTintColour")
    fun setTintColour(imageView: ImageView?, colour: Int) {
        if (imageView != null)
            if (colour != 0)
                imageView.setColorFilter(colour)
    }

    /**
     * Unlike the Int overload, there is no guard here, so a string parseColor cannot read throws.
     */
    @JvmStatic
    @BindingAdapter("bind:setTintColour")
    fun setTintColour(imageView: ImageView?, colour: String) {
        if (imageView != null)
            imageView.setColorFilter(Color.parseColor(colour))
    }

    /**
     * A resource id of 0 clears the tint instead of leaving it as it was.
     */
    @JvmStatic
    @BindingAdapter("bind:backgroundTint")
    fun setBackgroundTint(fab: FloatingActionButton, @ColorRes bg_color_res: Int) {
        fab.backgroundTintList = if (bg_color_res != 0) ColorStateList.valueOf(ContextCompat.getColor(fab.context, bg_color_res)) else null
    }

    @JvmStatic
    @BindingAdapter("bind:setDrawable")
    fun setDrawable(imageView: ImageView?, drawable: Drawable?) {
        if (imageView != null)
            if (drawable != null)
                imageView.setImageDrawable(drawable)
    }

    /**
     * requireAll = false lets either attribute be bound alone. When the inverse listener is
     * present, the user's listener runs first and then data binding is told the rating changed.
     */
    @JvmStatic
    @BindingAdapter("bind:listeners", "bind:ratingChange", requireAll = false)
    fun setListeners(view: RatingBar, listener: RatingBar.OnRatingBarChangeListener?, ratingChange: InverseBindingListener?) {
        if (ratingChange == null)
            view.onRatingBarChangeListener = listener
        else {
            view.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                listener?.onRatingChanged(ratingBar, rating, fromUser)
                ratingChange.onChange()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("onClick")
    fun setOnClickListener(v: View, runnable: Runnable) {
        v.setOnClickListener { runnable.run() }
    }

    /**
     * Only the indeterminate drawable is tinted, using SRC_IN so the colour replaces the
     * drawable's own colours. A colour of 0 is skipped.
     */
    @JvmStatic
    @BindingAdapter("indeterminateTint")
    fun setProgressTint(progress: ProgressBar?, @ColorInt color: Int) {
        if (progress != null) {
            if (color != 0) {
                progress.indeterminateDrawable
                        .setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("whiteBackgroundText")
    fun setWhiteBackgroundText(textView: TextView, text: String?) {
        text ?: return

        // The transparent shadow with radius 10 sets a shadow layer that draws nothing.
        textView.setShadowLayer(10f, 0f, 0f, Color.TRANSPARENT)
        val string = SpannableString(text)
        // The span covers the whole string with a white background and a padding argument of 10.
        string.setSpan(PaddingBackgroundColorSpan(getColorInt(R.color.white), 10),
                0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = string
    }

    @JvmStatic
    @BindingAdapter("android:textColor")
    fun setTextColour(view: View?, colour: String) {
        // A String value bound to android:textColor selects this overload, which sets the text
        // colour of a TextView.
        if (view is TextView)
            view.setTextColor(Color.parseColor(colour))
    }

    @JvmStatic
    @JvmOverloads
    @BindingAdapter("imageUrl", "centerCrop", requireAll = false)
    fun loadImageFromUrlAndCatchOOM(imageView: ImageView, url: String?, centerCrop: Boolean = true) {
        // A picture too large for the memory left leaves the view empty instead of ending the app.
        try {
            // Blank URLs become null because Picasso rejects an empty path but accepts null as no
            // image.
            val request = Picasso.get().load(url?.takeIf { it.isNotBlank() })
            // fit() waits until the view is measured, and centerCrop then fills the view's bounds.
            if (centerCrop) request.fit().centerCrop()
            request.into(imageView)
        } catch (e: OutOfMemoryError) {
            Timber.e(e)
        }
    }

    @JvmStatic
    @BindingAdapter("customText")
    fun setCustomText(textView: CustomFontTextView, text: String?) {
        textView.text = text
    }
}
