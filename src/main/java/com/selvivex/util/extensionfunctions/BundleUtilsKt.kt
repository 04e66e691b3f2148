/*
 * Saves Parcelable lists in a Bundle as arrays and reads them back as lists.
 */
package com.selvivex.util.extensionfunctions

import android.os.Bundle
import android.os.Parcelable

inline fun<reified T> Bundle.getParcelableList(key: String): List<T> {
    return getParcelableArray(key)?.let {
        val parcelableList = mutableListOf<T>()
        // A null entry throws NullPointerException and an entry not of type T fails the cast; a
        // missing key yields an empty list.
        if (it.isNotEmpty()) parcelableList.apply { it.forEach { p -> add(if (p!=null) p as T else throw NullPointerException()) } }
        else parcelableList
    }.orEmpty().toList()
}

fun Bundle.putParcelableList(key: String, list: List<Parcelable>) {
    val parcelableArray = list.toTypedArray()
    this.putParcelableArray(key, parcelableArray)
}
