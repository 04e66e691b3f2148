/*
 * Forwards text changes from each attached EditText to one shared SearchTextListener. Because this
 * is a singleton, every attached field reports to the callback that was set most recently.
 * setCallback must run before any text changes, since the watcher uses callback!!.
 */
package com.valtalia.nativesearchkit.search

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object SearchInputBinder {

    private var callback: SearchTextListener? = null

    /**
     * Returns the object so that attachTo and setCallback can be chained.
     */
    fun attachTo(editText: EditText): SearchInputBinder {
        editText.addTextChangedListener(SearchTextWatcher(editText))
        return this
    }

    fun setCallback(callback: SearchTextListener): SearchInputBinder {
        this.callback = callback
        return this
    }

    class SearchTextWatcher(private val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
           callback!!.onSearchTextChanged(editText, s, start, before, count)
        }

        override fun afterTextChanged(editable: Editable) {}
    }

}
