/*
 * Draws a copy of the current section's header row over the top of a RecyclerView. onDrawOver asks
 * getHeaderView for the header at or above the first laid-out row. getHeaderView binds and
 * measures that header once per position and caches it in header until the adapter reports any
 * change. When the next header reaches the copy's bottom edge, the copy is shifted up by the
 * overlap.
 */
package io.didomi.sdk

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header row of the section scrolled past drawn at the top of the list (a sticky
 * header); the next header pushes it up as it arrives. [isHeader] tells which positions are
 * headers.
 */
internal class HeaderItemDecoration(
    recyclerView: RecyclerView,
    private val isHeader: (position: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Header position paired with the holder bound to it. It is reused while the same header is
     * current and is null before the first draw or after any adapter change.
     */
    private var header: Pair<Int, RecyclerView.ViewHolder>? = null

    /**
     * The observer is registered only if the adapter is already set at construction; otherwise
     * nothing clears the cache when data changes.
     */
    init {
        // A changed list may bind another row at the cached header position
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                header = null
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                header = null
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                header = null
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                header = null
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                header = null
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The first laid-out child decides the section; with no children, or a child without an
        // adapter position, nothing is drawn.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val headerView = getHeaderView(topPosition, parent) ?: return
        // The copy is laid out at (0, 0), so its bottom is its measured height.
        val contactPoint = headerView.bottom
        // Finds the child spanning the copy's bottom edge: its top at or above that edge, its
        // bottom below it.
        val nextChild = (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it.bottom > contactPoint && it.top <= contactPoint }
        val nextPosition = nextChild?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        // save and restore keep the translation from reaching later drawing on the same canvas.
        c.save()
        if (nextChild != null && nextPosition != RecyclerView.NO_POSITION && isHeader(nextPosition)) {
            // Pushes the copy up by the overlap: with a 48 px header and the next header's top at
            // 30, it is drawn at -18, so its bottom meets that header's top.
            c.translate(0f, (nextChild.top - headerView.height).toFloat())
        }
        headerView.draw(c)
        c.restore()
    }

    private fun getHeaderView(itemPosition: Int, parent: RecyclerView): View? {
        // Walks back from the item to position 0; if no header precedes it, null is returned and
        // nothing is drawn.
        val headerPosition = (itemPosition downTo 0).firstOrNull { isHeader(it) } ?: return null
        header?.let { (position, holder) -> if (position == headerPosition) return holder.itemView }
        val adapter = parent.adapter ?: return null
        @Suppress("UNCHECKED_CAST")
        val typedAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Created and bound straight from the adapter, so this holder never joins the list's
        // children or recycled pool. The unchecked cast is what lets a plain ViewHolder be passed
        // to onBindViewHolder.
        val holder = typedAdapter.createViewHolder(parent, typedAdapter.getItemViewType(headerPosition))
        typedAdapter.onBindViewHolder(holder, headerPosition)
        layoutHeader(parent, holder.itemView)
        header = headerPosition to holder
        return holder.itemView
    }

    private fun layoutHeader(parent: ViewGroup, view: View) {
        // Width is exactly the list's, height unbounded, so the copy takes its content height. For
        // example, a 1080 px list with 16 px side paddings gives a MATCH_PARENT header 1048 px
        // wide.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
