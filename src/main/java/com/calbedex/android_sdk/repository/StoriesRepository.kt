package com.calbedex.android_sdk.repository

/**
 * Lets `predicate in list` ask whether any element matches; an empty iterable gives false.
 */
operator fun <T> Iterable<T>.contains(action: (T) -> Boolean): Boolean {
    for (elem in this) if (action(elem)) return true
    return false
}
