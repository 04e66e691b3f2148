/*
 * Sets the spacing around ressort list cells in a RecyclerView grid and draws a divider under some
 * of them. getItemOffsets picks the insets by view holder type. For RessortListItem adverts it
 * moves the spacing into the view's own padding and gives the view a grey background. onDrawOver
 * then runs drawVerticalDividers, which uses shouldDrawLine to choose holders and places the
 * drawable by grid column. Both paths call isAdvert on RessortListItem holders, so those holders
 * must already be bound.
 */
package com.selvivex.ui.sections.ressort

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.ui.base.BaseItemDecoration
import com.selvivex.ui.personalization.pushselection.PushSelectionItemViewHolder
import com.selvivex.ui.personalization.region.TagInterestItemViewHolder
import com.selvivex.ui.sections.ressort.item.RessortListItem
import com.selvivex.ui.sections.ressort.item.SectionItemFullImageViewHolder
import com.selvivex.ui.sections.ressort.title.RessortTitleViewHolder

/**
 * The spacing comes from the inherited top, bottom, left and right values, and the drawable is the
 * divider, whose intrinsic height sets the line thickness.
 */
class RessortItemDecoration(top: Int, bottom: Int, left: Int, right: Int, val drawable: Drawable) : BaseItemDecoration(top, bottom, left, right) {
    constructor(space: Int, drawable: Drawable) : this(space, space, space, space, drawable)

    /**
     * Draws a divider below each item that should have one, aligned to the item's grid column
     */
    private fun drawVerticalDividers(c: Canvas, parent: RecyclerView) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            if (holder.shouldDrawLine()) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                val bottom = top + drawable.intrinsicHeight
                // This cast needs a GridLayoutManager: with any other layout manager it throws for
                // every child that gets a line.
                val gridParams = child.layoutParams as GridLayoutManager.LayoutParams
                // A line in column 0 starts at the inset left edge: with parent paddingLeft 0,
                // child paddingLeft 8 and left 16, left is 24, and with width 300 and paddingRight
                // 8, right is 316.
                if (gridParams.spanIndex == 0) {
                    val left = parent.paddingLeft + child.paddingLeft + this.left
                    val right =
                            left + child.width - child.paddingRight
                    drawable.setBounds(left, top, right, bottom)
                } else {
                    // Lines in other columns are measured back from the canvas's right edge and
                    // end this.right short of it.
                    val right = c.width - parent.paddingRight - child.paddingRight
                    val left = right - child.width - this.right
                    val secondRight = right - this.right
                    drawable.setBounds(left, top, secondRight, bottom)
                }
                drawable.draw(c)
            }
        }
    }

    /**
     * Only tag interest holders, push selection holders and non-advert RessortListItem holders get
     * a line. The full-image branch comes before RessortListItem, so that holder gets no line even
     * if it also implements RessortListItem.
     */
    private fun RecyclerView.ViewHolder.shouldDrawLine(): Boolean = when (this) {
        is TagInterestItemViewHolder -> true
        is PushSelectionItemViewHolder -> true
        is SectionItemFullImageViewHolder -> false
        is RessortListItem -> !isAdvert()
        else -> false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val holder = parent.getChildViewHolder(view)
        if (position == 0 && holder is RessortListItem) outRect.top = top
        when (holder) {
            is RessortTitleViewHolder -> if (position > 0) outRect.top = top
            is SectionItemFullImageViewHolder -> with(outRect) {
                bottom = this@RessortItemDecoration.bottom
                left = this@RessortItemDecoration.left
                right = this@RessortItemDecoration.right
                top = this@RessortItemDecoration.top
            }
            is RessortListItem -> {
                // Non-advert list items get a larger gap below them: a bottom of 16 gives (16 *
                // 1.75).toInt() = 28.
                val spacerHeight = (bottom * 1.75).toInt()
                if (holder.isAdvert()) {
                    view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.grey_100))
                    // An advert carries the spacing as padding, so the grey background fills that
                    // space, and it reports zero insets.
                    view.setPadding(left, top, right, spacerHeight)
                    outRect.set(0, 0, 0, 0)
                } else {
                    // Views are recycled, so a view that last showed an advert must lose its grey
                    // background and padding here.
                    view.background = null
                    view.setPadding(0, 0, 0, 0)
                    with(outRect) {
                        bottom = spacerHeight
                        left = this@RessortItemDecoration.left
                        right = this@RessortItemDecoration.right
                        top = this@RessortItemDecoration.top
                    }
                }
            }
            is TagInterestItemViewHolder -> {
                view.setPadding(0, 0, 0, 0)
                with(outRect) {
                    bottom = this@RessortItemDecoration.bottom
                    left = this@RessortItemDecoration.left
                    right = this@RessortItemDecoration.right
                    top = this@RessortItemDecoration.top
                }
            }
            is PushSelectionItemViewHolder -> {
                with(outRect) {
                    bottom = this@RessortItemDecoration.bottom
                    left = this@RessortItemDecoration.left
                    right = this@RessortItemDecoration.right
                    top = this@RessortItemDecoration.top
                }
            }
        }
    }

    /**
     * This runs after the children are drawn, so the lines sit on top of the items.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVerticalDividers(c, parent)
    }
}
