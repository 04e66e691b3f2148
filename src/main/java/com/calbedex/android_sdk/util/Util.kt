/*
 * Gathers extension helpers used across the SDK: dp, px and sp conversions based on the display
 * metrics of CalbedexMe.instance, null-returning TypedArray reads, text height measurement, JSON
 * encoding of dynamic data, font lookup, lenient color and date parsing, and a keyboard check. The
 * conversion and font helpers read CalbedexMe.instance, so it must be set up before they run. The
 * attribute, color and date helpers turn failures into null or a fallback instead of throwing.
 */
package com.calbedex.android_sdk.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.children

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData

import androidx.core.content.res.getBooleanOrThrow as requireBoolean
import androidx.core.content.res.getColorOrThrow as requireColor
import androidx.core.content.res.getDimensionPixelSizeOrThrow as requireDimension
import androidx.core.content.res.getFloatOrThrow as requireFloat
import androidx.core.content.res.getIntOrThrow as requireInt
import androidx.core.content.res.getStringOrThrow as requireString

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

object Util {

    /**
     * The zone is fixed to UTC to match the literal 'Z' in the pattern. A string without
     * milliseconds, or with a different offset, fails to parse.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity appears, and returns null for
     * any other kind of context.
     */
    fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    /**
     * The result is truncated, not rounded. For example, at density 2.0, 16 dp gives 32 px, and at
     * density 1.5, 15 dp gives 22.5 px, which becomes 22.
     */
    fun Int?.dpiToPixels(): Int? =
        this?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                it.toFloat(),
                CalbedexMe.instance.resources.displayMetrics
            ).toInt()
        }

    /**
     * Divides by density and truncates. For example, 33 px at density 2.0 gives 16.5, which
     * becomes 16.
     */
    fun Int?.pixelToDpi(): Int? =
        this?.let {
            (it / CalbedexMe.instance.resources.displayMetrics.density).toInt()
        }

    /**
     * scaledDensity includes the user's font scale, so the same pixel count yields fewer sp when
     * large text is enabled.
     */
    fun Int?.pixelsToSp(): Int? = this?.let {
        (it / CalbedexMe.instance.resources.displayMetrics.scaledDensity).toInt()
    }

    /**
     * Each OrNull reader catches the exception its OrThrow counterpart raises for an undefined
     * attribute, and returns null. This lets callers tell an unset attribute apart from a real
     * default value.
     */
    fun TypedArray.getStringOrNull(res: Int): String? {
        val value = try {
            requireString(res)
        } catch (e: Exception) {
            null
        }
        return value
    }

    fun TypedArray.getColorOnNull(res: Int): Int? {
        val value = try {
            requireColor(res)
        } catch (e: Exception) {
            null
        }
        return value
    }

    fun TypedArray.getDimensionOrNull(res: Int): Int? {
        val value = try {
            requireDimension(res)
        } catch (e: Exception) {
            null
        }
        return value
    }

    fun TypedArray.getIntOrNull(res: Int): Int? {
        val value = try {
            requireInt(res)
        } catch (e: Exception) {
            null
        }
        return value
    }

    fun TypedArray.getFloatOrNull(res: Int): Float? {
        val value = try {
            requireFloat(res)
        } catch (e: Exception) {
            null
        }
        return value
    }

    fun TypedArray.getBooleanOrNull(res: Int): Boolean? {
        val value = try {
            requireBoolean(res)
        } catch (e: Exception) {
            null
        }
        return value
    }

    fun TextView.calculateHeight(): Int {

        // Reassigning the current text before the measure pass.
        text = text;
        // Width is capped at the screen width and height is unconstrained, so the text wraps at
        // screen width. The measured pixel height is then converted to dp.
        measure(
            View.MeasureSpec.makeMeasureSpec(this.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return this.measuredHeight.pixelToDpi() ?: 0
    }

    /**
     * An empty array yields null rather than "[]". Otherwise each entry becomes its own one-key
     * object keyed by dynamicIntegrationId, so repeated ids are all kept.
     */
    fun getToJsonString(array: Array<CalbedexMeDynamicData>): String? =
        if (array.isEmpty()) null else
            JSONArray().apply {
                array.forEach { dynamicData ->
                    put(JSONObject().put(dynamicData.dynamicIntegrationId, dynamicData.data))
                }
            }.toString()

    /**
     * Visits direct children only, not deeper descendants.
     */
    fun ViewGroup.updateChildren(action: View.() -> Unit) {
        for (child in children) {
            action(child)
        }
    }

    fun getFont(context: Context, fontName: String?): Typeface? {
        // Matches family names case-insensitively. A null fontName or a null supportedFonts list
        // finds nothing, and the method then returns null.
        val bodyFont =
            CalbedexMe.instance.supportedFonts?.find { it.familyName.uppercase() == fontName?.uppercase() }

        return if (bodyFont != null) Typeface.createFromAsset(
            context.applicationContext.assets,
            "font/${bodyFont.assetsFontName}"
        ) else null
    }

    fun String.tryParseColor(): Int? {
        // Only the exact lowercase word "transparent" takes this shortcut.
        if (this == "transparent") return Color.TRANSPARENT

        return try {
            var hex = if (startsWith("#")) substring(1) else this

            // Handle shorthand hex color
            if (hex.length == 3) {
                // Shorthand expands each digit, so "f0a" becomes "ff00aa". The next step then
                // prefixes '#'.
                hex = hex.map { "$it$it" }.joinToString("")
            }

            // Handle missing '#'
            if (hex.length == 6 || hex.length == 8) {
                hex = "#$hex"
            }

            Color.parseColor(hex)
        } catch (e: Exception) {
            Timber.d("Error parsing color: $this")
            null
        }
    }

    fun toDate(value: String): Date {
        return try {
            // Any parse failure falls back to the current time, so callers cannot distinguish a
            // bad string from "now".
            isoDateFormat.parse(value)!!
        } catch (e: Exception) {
            Date()
        }
    }

    fun isHardwareKeyboardAvailable(context: Context): Boolean {
        val config = context.resources.configuration
        // Any value other than KEYBOARD_NOKEYS counts as a keyboard, so an undefined keyboard type
        // also returns true.
        return config.keyboard != Configuration.KEYBOARD_NOKEYS
    }
}
