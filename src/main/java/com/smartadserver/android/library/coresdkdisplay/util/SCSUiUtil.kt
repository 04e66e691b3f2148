/*
 * Pads a view so its content clears display cutouts and system bars on the edges chosen by a
 * Position. applyWindowInsets forwards to applyWindowInsetsWhen, which registers a listener that
 * runs each time insets are dispatched. That listener either calls applyInsets, which computes
 * per-edge padding and sets it, or sets the padding to zero.
 */
package com.smartadserver.android.library.coresdkdisplay.util

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object SCSUiUtil {
	/**
	 * Each value names the edges that get inset padding; all other edges keep the view's current
	 * padding.
	 */
	enum class Position {
		TOP,
		TOP_LEFT,
        TOP_RIGHT,
        BOTTOM,
        BOTTOM_RIGHT,
        FULLSCREEN
    }

    @JvmStatic
    fun applyWindowInsets(view: View, position: Position) {
        applyWindowInsetsWhen(view, position)
    }

    /**
     * shouldApplyInsets is checked on every dispatch, so one listener can switch between inset
     * padding and zero padding. Setting a listener replaces any earlier one on the view.
     */
    @JvmStatic
    fun applyWindowInsetsWhen(
        view: View,
        position: Position,
        shouldApplyInsets: () -> Boolean = { true }
    ) {
        // Register listener applying the window insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            if (shouldApplyInsets()) {
                applyInsets(v, windowInsets, position)
                // Both branches return the insets unconsumed, so child views still receive them.
                windowInsets
            } else {
                // Force padding to be 0
                v.setPadding(0, 0, 0, 0)
                windowInsets
            }
        }
    }

    @JvmStatic
    fun applyInsets(view: View, windowInsets: WindowInsetsCompat, position: Position) {
    	val cutoutInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
        val navBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // System bar insets are added on the left, top and right sides only in landscape
        val width = view.context.resources.configuration.orientation == ORIENTATION_LANDSCAPE
        val leftPadding = cutoutInsets.left + if (width) navBarInsets.left else 0
        val topPadding = cutoutInsets.top + if (width) navBarInsets.top else 0
        val rightPadding = cutoutInsets.right + if (width) navBarInsets.right else 0
        val bottomPadding = cutoutInsets.bottom + navBarInsets.bottom

        when (position) {
        	Position.TOP_LEFT -> {
        		view.setPadding(
	                leftPadding,
	                topPadding,
	                view.paddingRight,
	                view.paddingBottom
	            )
            }

            Position.TOP -> {
                view.setPadding(
                    view.paddingLeft,
                    topPadding,
                    view.paddingRight,
                    view.paddingBottom
                )
            }

    		Position.TOP_RIGHT -> {
    			view.setPadding(
	                view.paddingLeft,
	                topPadding,
	                rightPadding,
	                view.paddingBottom
	            )
            }

            // BOTTOM also pads the left and right edges.
            Position.BOTTOM -> {
                view.setPadding(
                    leftPadding,
                    view.paddingTop,
                    rightPadding,
                    bottomPadding
                )
            }

            Position.BOTTOM_RIGHT -> {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    rightPadding,
                    bottomPadding
                )
            }

    		Position.FULLSCREEN -> {
    			view.setPadding(
	                leftPadding,
	                topPadding,
	                rightPadding,
	                bottomPadding
	            )
            }
        }
    }
}
