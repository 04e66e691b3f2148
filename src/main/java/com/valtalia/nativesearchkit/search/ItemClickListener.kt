/*
 * Callback that gets a tapped list item and its adapter position.
 */
package com.valtalia.nativesearchkit.search

interface ItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
