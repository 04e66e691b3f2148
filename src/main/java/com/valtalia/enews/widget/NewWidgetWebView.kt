/*
 * WebView that, once given a positive width-to-height ratio, sizes itself so its area inside
 * padding keeps that ratio. prepare or setAspectRatio stores the ratio and requests layout.
 * onMeasure then fixes whichever side the parent sets exactly and derives the other from the
 * ratio. With no ratio, it measures as a plain WebView.
 */
package com.valtalia.enews.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

internal class NewWidgetWebView : WebView {

    /**
     * Any value at or below zero means no ratio is set.
     */
    private var aspectRatio: Float = -1f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Obtain the measure spec modes and sizes
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // paddingH holds the horizontal sum (left+right) and paddingW the vertical sum; the ratio
        // applies to the area inside the padding.
        val paddingH = paddingLeft + paddingRight
        val paddingW = paddingTop + paddingBottom

        val measuredWidth: Int
        val measuredHeight: Int

        when {
            widthMode == View.MeasureSpec.EXACTLY && widthSize > 0 -> {
                measuredWidth = widthSize
                // Example: a width of 1000, horizontal padding of 20 and a ratio of 2.0 give a
                // height of (1000-20)/2 = 490, plus the vertical padding.
                measuredHeight = ((measuredWidth - paddingH)
                    .coerceAtLeast(0) / aspectRatio).toInt() + paddingW
            }

            heightMode == View.MeasureSpec.EXACTLY && heightSize > 0 -> {
                measuredHeight = heightSize
                measuredWidth = ((measuredHeight - paddingW)
                    .coerceAtLeast(0) * aspectRatio).toInt() + paddingH
            }

            else -> {
                // Neither side is exact: the WebView measures normally, keeps the width it gets
                // and derives the height from the ratio.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                measuredWidth = this.measuredWidth
                measuredHeight = ((measuredWidth - paddingH)
                    .coerceAtLeast(0) / aspectRatio).toInt() + paddingW
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun prepare(ratio: Float) {
        // Zero or negative input clears the ratio instead of storing it.
        this.aspectRatio = if (ratio > 0f) ratio else -1f
        this.requestLayout()
    }

    fun setAspectRatio(ratio: Float) {
        this.aspectRatio = if (ratio > 0f) ratio else -1f
        requestLayout()
    }

}
