package com.selvivex.util.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat

/**
 * A switch row that exposes its switch view. A click on the row flips the preference before the
 * click listener runs, while the bound switch view still shows the old state until the row is
 * bound again: listeners read the new state as `!mSwitch.isChecked`.
 */
class CustomSwitchPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchPreferenceCompat(context, attrs) {

    lateinit var mSwitch: SwitchCompat

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        mSwitch = holder.findViewById(androidx.preference.R.id.switchWidget) as SwitchCompat
    }
}
