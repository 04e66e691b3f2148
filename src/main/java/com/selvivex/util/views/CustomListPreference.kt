package com.selvivex.util.views

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference

/**
 * A list preference whose click can be taken over: with an [onListPreferenceClickListener] set, a
 * click goes to it, and the choice dialog opens only when it calls [showDialog].
 */
class CustomListPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListPreference(context, attrs) {

    interface OnListPreferenceClickListener {
        fun onClick()
    }

    var onListPreferenceClickListener: OnListPreferenceClickListener? = null

    override fun onClick() {
        onListPreferenceClickListener?.onClick() ?: showDialog()
    }

    fun showDialog() {
        super.onClick()
    }
}
