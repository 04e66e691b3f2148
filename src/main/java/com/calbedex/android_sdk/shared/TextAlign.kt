/*
 * Maps an alignment string to a constant and that constant to a TextView alignment flag, with
 * CENTER as the fallback in both directions.
 */
package com.calbedex.android_sdk.shared

import android.widget.TextView

enum class TextAlign(val align:String) {
    CENTER("center"),
    START("start"),
    END("end");

    fun toTextViewAlignment():Int {
        // START and END map to the text-relative flags, which follow the text direction, so they
        // swap sides in right-to-left text.
        return when(this) {
            START -> {
                TextView.TEXT_ALIGNMENT_TEXT_START
            }
            END -> {
                TextView.TEXT_ALIGNMENT_TEXT_END
            }
            else -> {
                TextView.TEXT_ALIGNMENT_CENTER
            }
        }
    }

    companion object {
        fun parse(align:String?):TextAlign {
            // Matching ignores case, so "END" gives END; null, "center" and any unknown value all
            // give CENTER.
            return when {
                align?.lowercase() == START.align -> START
                align?.lowercase() == END.align -> END
                else -> CENTER // default value
            }
        }
    }
}
