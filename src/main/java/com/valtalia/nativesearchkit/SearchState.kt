/*
 * A sealed set of search screen states: idle, error or warning text, a pair for the page position,
 * loading and refreshing flags, and a list of result docs.
 */
package com.valtalia.nativesearchkit

import com.valtalia.enews.Doc

sealed class SearchState {
    object Idle : SearchState()
    class Error(val msg: String) : SearchState()
    class Warning(private val msg: String) : SearchState()
    class PagePosition(val pair: Pair<Int, Int>) : SearchState()
    class Loading(val isLoading: Boolean) : SearchState()
    class Refreshing(val isLoading: Boolean) : SearchState()
    class Results(val data: List<Doc>) : SearchState()
}
