/*
 * Loads typefaces from the app's assets and caches each one by its asset path, so a file that
 * loads successfully is created only once. The FontType overload builds the path by prefixing
 * FONTS and then hands it to the string overload.
 */
package com.selvivex.util.font

import android.content.Context
import android.graphics.Typeface
import java.util.Hashtable
import timber.log.Timber

object TypefaceHelper {

    const val FONTS: String = "fonts/"

    private val TAG: String = TypefaceHelper::class.java.simpleName
    private val cache = Hashtable<String, Typeface>()

    @JvmStatic
    fun getTypeface(c: Context, fontType: FontType): Typeface? {
        return getTypeface(c, FONTS + fontType.path)
    }

    fun getTypeface(c: Context, assetPath: String): Typeface? {
        // Checking, creating and storing all happen under the cache lock, so two threads cannot
        // both create the same path.
        synchronized(cache) {
            if (cache.containsKey(assetPath).not()) {
                try {
                    val t = Typeface.createFromAsset(c.assets, assetPath)
                    cache.put(assetPath, t)
                } catch (e: Exception) {
                    Timber.e("Could not get typeface %s because %s", assetPath, e.message)
                    // A failure is not cached, so a later call tries the load again.
                    return null
                }

            }

            return cache[assetPath]
        }
    }
}
