/*
 * Callback that gets the EditText and the onTextChanged arguments for each edit.
 */
package com.valtalia.nativesearchkit.search

import android.widget.EditText

interface SearchTextListener {
    fun onSearchTextChanged(editText: EditText, s: CharSequence, start: Int, before: Int, count: Int)
}
