package io.didomi.sdk

/**
 * A view holder whose view can be put back in its unbound state before it is recycled (the vendor
 * list's decoration resets the visible ones before drawing its pinned row).
 */
internal interface ResettableViewHolder<T> {
    fun reset()
}
