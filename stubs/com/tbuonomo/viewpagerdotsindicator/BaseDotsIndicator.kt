// Stand-in for com.tbuonomo:dotsindicator (not served by the registry: its POM needs Compose),
// written for this project: a row of dots, one per page of the pager it is given, the current page
// drawn in the selected colour. refreshDots() redraws it from the pager on the main loop's next turn, once
// what the caller has just dispatched has moved the pager.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

abstract class BaseDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Pager {
        val isNotEmpty: Boolean
        val currentItem: Int
        val isEmpty: Boolean
        val count: Int
        fun setCurrentItem(item: Int, smoothScroll: Boolean)
        fun removeOnPageChangeListener()
        fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper)
    }

    var dotsColor: Int = Color.LTGRAY
    var selectedDotColor: Int = Color.DKGRAY

    private var pager: Pager? = null
    private val row = LinearLayout(context).apply { gravity = Gravity.CENTER }

    init {
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** The dots shown, one per page. */
    val dots: List<View> get() = (0 until row.childCount).map { row.getChildAt(it) }

    fun setPager(pager: Pager?) {
        this.pager?.removeOnPageChangeListener()
        this.pager = pager
        pager?.addOnPageChangeListener(object : OnPageChangeListenerHelper() {
            override val pageCount: Int get() = pager.count
            override fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float) = refreshDots()
            override fun resetPosition(position: Int) = refreshDots()
        })
        refreshDots()
    }

    fun refreshDots() {
        post { redrawDots() }
    }

    private fun redrawDots() {
        val p = pager
        val count = if (p == null || p.isEmpty) 0 else p.count
        val size = (8 * resources.displayMetrics.density).toInt()
        while (row.childCount > count) row.removeViewAt(row.childCount - 1)
        while (row.childCount < count) {
            row.addView(View(context), LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        for (i in 0 until count) {
            row.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == p?.currentItem) selectedDotColor else dotsColor)
            }
            row.getChildAt(i).isSelected = i == p?.currentItem
        }
    }
}
