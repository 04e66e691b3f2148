/*
 * Forwards text changes from bound EditText views to one SearchTextListener stored in this
 * singleton, shared by every bound field. setTextChangedCallback must run before the first edit,
 * because onTextChanged dereferences the callback with !! and throws while it is null.
 */
package com.valtalia.nativesearchkit.search

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// utility class for binding to Android's EditText view
object EditTextSearchBinder {

	private var textChangedCallback: SearchTextListener? = null

	fun getTextChangedCallback() : SearchTextListener? {
		return textChangedCallback
	}

	class SearchTextWatcher(private val editText:EditText): TextWatcher {

		override fun afterTextChanged(editable: Editable) {
			// do nothing
		}

		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
			// do nothing
		}
		
		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			getTextChangedCallback()!!.onSearchTextChanged(editText, s, start, before, count)
		}
	}

	/**
	 * Binding one field twice adds two watchers, so each change is reported twice.
	 */
	fun bindEditText(editText: EditText) : EditTextSearchBinder {
		editText.addTextChangedListener(SearchTextWatcher(editText))
		return this
	}

	fun setTextChangedCallback(callback: SearchTextListener?) : EditTextSearchBinder {
		textChangedCallback = callback
		return this
	}
}
