/*
 * Reads three developer flags from preferences once, when these values are first initialized. The
 * functions return the cached values, so later preference changes do not show up.
 */
package com.selvivex.util

import com.selvivex.KlzApp

@JvmField
val isDebugVersion = KlzApp.appComponent.prefRepo().areDeveloperOptionsEnabled()

@JvmField
val isSmartAdDebugEnabled = KlzApp.appComponent.prefRepo().isSmartAdDebuggerEnabled

@JvmField
val isXitiDebugEnabled = KlzApp.appComponent.prefRepo().isXitiDebuggerEnabled

fun isDebugVersion() = isDebugVersion

fun isSmartAdDebugEnabled() = isSmartAdDebugEnabled

fun isXitiDebugEnabled() = isXitiDebugEnabled
