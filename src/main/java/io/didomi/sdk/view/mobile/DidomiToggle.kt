/*
 * A three-state switch view whose sliding icon takes its position, tint and image from the current
 * State. Setting state redraws the icon and notifies the registered callback, and clicks advance
 * it through nextState, which reaches UNKNOWN only when hasMiddleState is true. The constructor
 * inflates the layout, calls component.visit outside edit mode and applies XML attributes.
 * onFinishInflate then paints the rounded track, replaces an unreachable UNKNOWN state, turns on
 * animation and installs the click listener.
 */
package io.didomi.sdk.view.mobile

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Switch
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import io.didomi.sdk.Didomi
import io.didomi.sdk.R
import io.didomi.sdk.SdkState
import io.didomi.sdk.ThemeProvider
import io.didomi.sdk.ToggleBinding

/**
 * An opt-in or opt-out toggle view with an optional middle state
 */
@Keep
internal class DidomiToggle @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    interface ToggleCallback {
        fun onStateChanged(toggle: DidomiToggle, state: State)
    }

    @Keep
    enum class State(val colorRes: Int, val iconRes: Int = 0) {
        DISABLED(R.color.didomi_toggle_disabled, R.drawable.didomi_ic_toggle_cross),
        ENABLED(R.color.didomi_toggle_enabled, R.drawable.didomi_ic_toggle_check),
        UNKNOWN(R.color.didomi_toggle_unknown);

        /**
         * With the middle state the cycle is ENABLED → DISABLED → UNKNOWN → ENABLED; without it,
         * ENABLED and DISABLED alternate and UNKNOWN moves to ENABLED.
         */
        fun nextState(hasMiddleState: Boolean): State {
            return when (this) {
                ENABLED -> DISABLED
                DISABLED -> if (hasMiddleState) UNKNOWN else ENABLED
                UNKNOWN -> ENABLED
            }
        }
    }

    private val binding: ToggleBinding

    /**
     * Every assignment, even of the same value, redraws the icon and then fires the callback;
     * during init the callback is still null, so states read from XML are not reported.
     */
    var state = State.UNKNOWN
        set(value) {
            field = value
            toggleView()
            callback?.onStateChanged(this, state)
        }

    private var callback: ToggleCallback? = null

    fun setCallback(callback: ToggleCallback?) {
        this.callback = callback
    }

    /**
     * Reports the view as a Switch so accessibility services announce it like one.
     */
    override fun getAccessibilityClassName() = Switch::class.java.name

    /**
     * Setting true installs a 150 ms CHANGING transition on the container only while SdkState is
     * uninitialized; otherwise the transition is cleared and gravity changes apply instantly.
     */
    var animate = !SdkState.initialized.get()
        set(value) {
            field = value
            var transition: LayoutTransition? = null

            if (value && !SdkState.initialized.get()) {
                transition = LayoutTransition()
                transition.setDuration(150)
                transition.enableTransitionType(LayoutTransition.CHANGING)
                transition.setInterpolator(LayoutTransition.CHANGING, androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            }

            binding.toggleContainer.layoutTransition = transition
        }

    /**
     * Read in onFinishInflate outside edit mode, so it must be assigned by then or the lateinit
     * access throws.
     */
    lateinit var themeProvider: ThemeProvider

    var hasMiddleState: Boolean = true

    init {
        binding = ToggleBinding.inflate(LayoutInflater.from(context), this, true)

        if (!isInEditMode) {
            Didomi.getInstance().component.visit(this)
        }

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DidomiToggle)

            if (typedArray.hasValue(R.styleable.DidomiToggle_didomi_enabled)) {
                isEnabled = typedArray.getBoolean(R.styleable.DidomiToggle_didomi_enabled, true)
            }

            if (typedArray.hasValue(R.styleable.DidomiToggle_didomi_has_middle_state)) {
                hasMiddleState = typedArray.getBoolean(R.styleable.DidomiToggle_didomi_has_middle_state, true)
            }

            if (typedArray.hasValue(R.styleable.DidomiToggle_didomi_state)) {
                // The integer attribute is used as an ordinal: 0 is DISABLED, 1 is ENABLED and 2
                // is UNKNOWN.
                state = State.values()[typedArray.getInt(R.styleable.DidomiToggle_didomi_state, 0)]
            }

            typedArray.recycle()
        }
    }

    private fun toggleView() {
        binding.toggleIcon.apply {
            // adjust icon alignment
            layoutParams = LayoutParams(layoutParams).apply {
                // The icon sits at the end for ENABLED, at the start for DISABLED and in the
                // center for UNKNOWN, always vertically centered.
                gravity = when (state) {
                    State.ENABLED -> Gravity.END
                    State.DISABLED -> Gravity.START
                    State.UNKNOWN -> Gravity.CENTER
                } or Gravity.CENTER_VERTICAL
            }
            // adjust icon background color
            ViewCompat.setBackgroundTintList(
                    this,
                    ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, state.colorRes))
            )
            // UNKNOWN has iconRes 0, so it sets no check or cross image.
            setImageResource(state.iconRes)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // set toggle background
        binding.toggleBackground.background = GradientDrawable().apply {
            // The radius is far larger than the track height (360 px at density 2.0), which gives
            // the track fully rounded ends.
            cornerRadius = 180 * resources.displayMetrics.density
            setColor(androidx.core.content.ContextCompat.getColor(context, if (isInEditMode) {
                android.R.color.darker_gray
            } else if (themeProvider.isDarkTheme) {
                R.color.didomi_dark_divider
            } else {
                R.color.didomi_light_divider
            }))
        }

        // set initial toggle state
        if (!hasMiddleState && state == State.UNKNOWN) {
            // Without a middle state, clicks can never reach UNKNOWN, so it is replaced; this
            // assignment also redraws the icon and notifies the callback.
            state = State.DISABLED
        } else {
            toggleView()
        }

        // Turned on only after the initial state is drawn, so that first draw does not animate.
        animate = true

        // handle click to toggle
        setOnClickListener {
            toggleState()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled toggles are drawn at 60% opacity.
        alpha = if (enabled) 1f else 0.6f
    }

    fun toggleState() {
        state = state.nextState(hasMiddleState)
        toggleView()
    }
}
