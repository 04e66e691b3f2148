/*
 * Produces a random eight-digit Int from 10000000 to 99999999 inclusive.
 */
package com.smartadserver.android.library.coresdkdisplay.util

import kotlin.random.Random

object RandomIdGenerator {

	@JvmStatic
	fun nextId(): Int = Random.nextInt(10000000, 99999999 + 1)
}
