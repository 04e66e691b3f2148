/*
 * Enum giving each purpose a fixed integer id; one constant exists.
 */
package com.selvivex.ui

enum class Purpose(val id: Int) { SOCIAL_MEDIA(29) }
