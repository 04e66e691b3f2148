/*
 * Returns spanCount whatever the receiving view type value is.
 */
@file:JvmName("SectionItemLayoutManagerKt")

package com.selvivex.ui.sections

fun Int.getSpanSize(spanCount: Int): Int = spanCount
