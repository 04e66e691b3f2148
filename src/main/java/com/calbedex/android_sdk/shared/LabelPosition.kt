/*
 * Parses "in" or "out" case-insensitively into a label position; null or any other string gives
 * null.
 */
package com.calbedex.android_sdk.shared

enum class LabelPosition(val pos:String) {
    IN("in"),
    OUT("out");

    companion object {
        fun parse(pos:String?): LabelPosition? {
            return when (pos?.lowercase()) {
                IN.pos -> IN
                OUT.pos -> OUT
                else -> null
            }
        }
    }
}
