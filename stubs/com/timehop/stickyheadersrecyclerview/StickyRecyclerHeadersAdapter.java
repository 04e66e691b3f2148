// Stand-in for the sticky-headers library's adapter contract (com.timehop.stickyheadersrecyclerview);
// the served library is built on android.support RecyclerView, which this androidx app cannot use.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose items fall into groups, each shown under a header. */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    /** Items with the same id share one header; a negative id means no header. */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
