/*
 * Holds a horoscope id paired with a changeable favorite flag.
 */
package com.selvivex.data.local.mysite

data class FavoriteHoroscope(var id: String, var favorite: Boolean)
