/*
 * Maps text position strings to constants, ignoring case.
 */
package com.calbedex.android_sdk.shared

enum class StoryTextPosition(val pos:String) {
    UNDEFINED("undefined"),
    INLINE("inline"),
    OUTSIDE_RIGHT("outside_right");


    companion object {
        fun parse(pos:String?):StoryTextPosition? {
            // Lowercasing first lets "INLINE" or "Outside_Right" resolve; null or unknown strings
            // give null, not UNDEFINED.
            return when (pos?.lowercase()) {
                INLINE.pos -> INLINE
                OUTSIDE_RIGHT.pos -> OUTSIDE_RIGHT
                UNDEFINED.pos -> UNDEFINED
                else -> null
            }
        }
    }
}
