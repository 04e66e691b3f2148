/*
 * Wraps one Android value; Gson uses the property name android as its JSON key.
 */
package com.selvivex.data.local

data class AndroidParams(
    val android: Android,
)
