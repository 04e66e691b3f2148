package com.selvivex.ui.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that holds the gaps its subclasses apply on each side of an item.
 */
open class BaseItemDecoration(
    val top: Int,
    val bottom: Int,
    val left: Int,
    val right: Int
) : RecyclerView.ItemDecoration() {

    /** The same gap on all four sides. */
    constructor(space: Int) : this(space, space, space, space)
}
