package io.didomi.sdk

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ItemDecoration] drawn on top of the different views in the recycler view. The goal of this
 * decoration is to draw a section divider in specific places of the list
 */
internal class SectionDividerDecoration(
    context: Context,
    themeProvider: ThemeProvider,
    /** Show a divider after each [PreferenceViewHolder] (e.g. category header) */
    private val dividerForCategoryHeader: Boolean = false,
    /** Show a divider on top of each [ButtonViewHolder2] */
    private val topDividerForSdkStorageDisclosure: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * The colour is picked once, from the theme at construction, so a theme switch needs a new
     * decoration.
     */
    private val dividerDrawable: ColorDrawable = ColorDrawable(
        ContextCompat.getColor(
            context,
            if (themeProvider.isDarkTheme) R.color.didomi_dark_divider else R.color.didomi_light_divider
        )
    )

    /**
     * The same padding is applied on both sides, so dividers are inset from the list padding at
     * the start and at the end.
     */
    private val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.didomi_list_item_horizontal_padding)

    /**
     * ButtonViewHolder2 always gets a bottom divider. PreferenceViewHolder gets one only when
     * dividerForCategoryHeader is set.
     */
    private fun shouldDrawDivider(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder is PurposeItemViewHolder3 ||
                viewHolder is ToggleItemViewHolder ||
                (viewHolder is PreferenceViewHolder && dividerForCategoryHeader) ||
                viewHolder is ButtonViewHolder2
    }

    /**
     * A ButtonViewHolder2 can get both a top and a bottom divider when
     * topDividerForSdkStorageDisclosure is set.
     */
    private fun shouldDrawTopDivider(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder is ButtonViewHolder2 && topDividerForSdkStorageDisclosure
    }

    /**
     * onDrawOver paints after the children, so lines sit over item content. The one drawable is
     * reused and its bounds are reset before each draw.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingStart + horizontalPadding
        val dividerRight = parent.width - parent.paddingEnd - horizontalPadding

        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(child)

            if (shouldDrawDivider(viewHolder)) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The bottom margin is included, so the line falls past the margin. For bottom 200
                // and margin 8, the 1 px line covers row 208.
                val top: Int = child.bottom + params.bottomMargin
                val bottom: Int = top + 1

                dividerDrawable.setBounds(dividerLeft, top, dividerRight, bottom)
                dividerDrawable.draw(canvas)
            }

            if (shouldDrawTopDivider(viewHolder)) {
                // The top margin is ignored here, so the line covers the child's own first pixel
                // row.
                val top: Int = child.top
                val bottom: Int = top + 1

                dividerDrawable.setBounds(dividerLeft, top, dividerRight, bottom)
                dividerDrawable.draw(canvas)
            }
        }
    }
}
