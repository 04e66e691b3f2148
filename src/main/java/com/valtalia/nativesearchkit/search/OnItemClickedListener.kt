package com.valtalia.nativesearchkit.search

import com.valtalia.enews.Doc
import java.io.Serializable

/** Told of the search hit the reader taps; handed to SearchFragment as an argument or by its host. */
interface OnItemClickedListener : Serializable {
    fun onItemClicked(item: Doc)
}
