/*
 * MvvmView that can also be told its whole data set has changed.
 */
package com.selvivex.ui.base.view

interface AdapterMvvmView : MvvmView {
    fun notifyDataSetChanged()
}
