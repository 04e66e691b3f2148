/*
 * Draws the dividers of a vendor list and can keep a copy of the "all vendors" row pinned at the
 * top. Resources, paint and the inflated copy of that row are created lazily, the first time a
 * drawing pass needs them. onDraw and getItemOffsets act on rows whose view type is 1 when the
 * flag is set, or 0 when it is not. onDrawOver binds the extra view holder at adapter position 1
 * and draws it at the top of the canvas. It does this only when the flag is set, accessibility is
 * off and the first visible child is not the header holder.
 */
package io.didomi.sdk

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] that handles two features:
 *
 * - Display of an extra item, below the header, at the beginning of the vendor list when
 * [shouldHandleAllVendorsState] is set to `true`
 * - Drawing the divider between items
 */
internal class VendorListItemDecoration(
    recyclerView: RecyclerView,
    private val shouldHandleAllVendorsState: Boolean,
    private val themeProvider: ThemeProvider
) : RecyclerView.ItemDecoration() {

    /**
     * Each lazy captures the RecyclerView passed at construction and is resolved once, on first
     * use.
     */
    private val accessibilityManager: Lazy<AccessibilityManager> = lazy {
        recyclerView.context.accessibilityManager
    }
    private val itemHeight: Lazy<Float> = lazy {
        recyclerView.resources.getDimension(R.dimen.didomi_vendors_item_height)
    }
    private val allVendorsViewHolder: Lazy<AllVendorsViewHolder> = lazy {
        val inflater = LayoutInflater.from(recyclerView.context)
        val binding = VendorsBulkActionBinding.inflate(inflater, recyclerView, false)
        AllVendorsViewHolder(themeProvider, binding)
    }

    /**
     * When the flag is false, rows of view type 0 get the divider treatment instead.
     */
    private val allVendorsViewType: Int = if (shouldHandleAllVendorsState) 1 else 0
    /**
     * Centres content on wide screens. Example: a 1200 px screen with an 800 px maximum gives 200
     * px on each side; a narrower screen gives 0.
     */
    private val horizontalPadding: Lazy<Int> = lazy {
        // Check if the screen size is larger than our max content width
        val maxScreenContentWidthPixels: Int =
            recyclerView.resources.getDimensionPixelSize(R.dimen.didomi_content_max_width)
        val screenWidthPixels: Int = recyclerView.resources.displayMetrics.widthPixels
        if (screenWidthPixels > maxScreenContentWidthPixels) {
            // Compute the size of padding we need to add (on each side)
            (screenWidthPixels - maxScreenContentWidthPixels) / 2
        } else 0
    }
    private val dividerPaint: Lazy<Paint> = lazy {
        Paint().apply {
            val color = ContextCompat.getColor(
                recyclerView.context,
                if (themeProvider.isDarkTheme) {
                    R.color.didomi_dark_divider
                } else {
                    R.color.didomi_light_divider
                }
            )
            this.color = color
        }
    }

    private val separatorHeight: Lazy<Float> = lazy {
        recyclerView.resources.getDimension(R.dimen.didomi_vendors_separator_height)
    }
    private val separatorMarginBottom: Lazy<Float> = lazy {
        recyclerView.resources.getDimension(R.dimen.didomi_vendors_separator_margin_bottom)
    }
    private val separatorMarginHorizontal: Lazy<Float> = lazy {
        recyclerView.resources.getDimension(R.dimen.didomi_vendors_separator_margin_horizontal)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val viewHolder = parent.getChildViewHolder(view)
        // Only the matching row gets a bottom offset, which makes room for the divider height plus
        // its bottom margin.
        if (viewHolder.itemViewType == allVendorsViewType) {
            outRect.set(0, 0, 0, (separatorHeight.value + separatorMarginBottom.value).toInt())
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Loops over positions 0 to itemCount - 1, stopping early at the first missing child. Only
        // the first matching visible row gets a divider, because the loop returns after drawing
        // it.
        val itemCount = parent.adapter?.itemCount?.minus(1) ?: return
        for (i in 0..itemCount) {
            val child = parent.getChildAt(i) ?: return
            val childViewHolder = parent.getChildViewHolder(child)
            if (childViewHolder.itemViewType == allVendorsViewType) {
                canvas.drawRect(
                    horizontalPadding.value + separatorMarginHorizontal.value,
                    child.bottom.toFloat(),
                    horizontalPadding.value + child.width - separatorMarginHorizontal.value,
                    child.bottom + separatorHeight.value,
                    dividerPaint.value
                )
                return
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // With accessibility on, no pinned copy is drawn.
        if (shouldHandleAllVendorsState && !accessibilityManager.value.isEnabled) {
            val firstChild = parent.getChildAt(0) ?: return
            if (parent.getChildViewHolder(firstChild) is PreferencesHeaderViewHolder) {
                // Header is visible then do not handle the all vendors item as it will be in it
                return
            }

            // Reset items for recycling if needed
            for (i in parent.children) {
                // Visible holders that implement ResettableViewHolder are reset on every pass,
                // before the pinned copy is drawn over them.
                @Suppress("UNCHECKED_CAST")
                val resettable =
                    parent.getChildViewHolder(i) as? ResettableViewHolder<Any> ?: continue
                resettable.reset()
            }

            val allVendorsHolder = allVendorsViewHolder.value
            // The pinned holder is bound as adapter position 1, the row just after the header.
            @Suppress("UNCHECKED_CAST")
            val adapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            adapter?.onBindViewHolder(allVendorsHolder, 1)

            val allVendorsView = allVendorsHolder.itemView
            // Width is fixed to the first child's width plus one side's padding. Height follows
            // the first child's measured height but is left unspecified.
            allVendorsView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    horizontalPadding.value + firstChild.measuredWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(firstChild.measuredHeight, View.MeasureSpec.UNSPECIFIED)
            )
            // Laid out at y = 0 and itemHeight tall, so the copy stays at the top of the list
            // whatever the scroll offset. The right edge adds padding for both sides.
            allVendorsView.layout(
                firstChild.left,
                0,
                firstChild.right + horizontalPadding.value * 2,
                itemHeight.value.toInt()
            )
            // Left padding shifts the row's content to line up with the centred list items.
            allVendorsView.setPadding(horizontalPadding.value, 0, 0, 0)
            allVendorsView.draw(canvas)

            // Draws the divider just below the pinned row, with the same horizontal bounds that
            // onDraw uses for the in-list divider.
            canvas.drawRect(
                getSeparatorMarginHorizontal() + horizontalPadding.value,
                itemHeight.value,
                firstChild.width - getSeparatorMarginHorizontal() + horizontalPadding.value,
                itemHeight.value + getSeparatorHeight(),
                getDividerPaint()
            )
        }
    }

    private fun getAccessibilityManager(): AccessibilityManager = accessibilityManager.value

    private fun getItemHeight(): Float = itemHeight.value

    private fun getAllVendorsViewHolder(): AllVendorsViewHolder = allVendorsViewHolder.value

    private fun getHorizontalPadding(): Int = horizontalPadding.value

    private fun getDividerPaint(): Paint = dividerPaint.value

    private fun getSeparatorHeight(): Float = separatorHeight.value

    private fun getSeparatorMarginBottom(): Float = separatorMarginBottom.value

    private fun getSeparatorMarginHorizontal(): Float = separatorMarginHorizontal.value
}
