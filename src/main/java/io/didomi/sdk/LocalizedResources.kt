/*
 * Serves screen facts and app strings through a Resources object built for a chosen locale, while
 * colors and fonts come from the unchanged context. getString rebuilds that Resources for the
 * requested language tag only when LocaleMatcher reports it differs from the current one.
 * Consecutive lookups in one language reuse the same object.
 */
package io.didomi.sdk

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

internal open class LocalizedResources(private val context: Context) {
    private var currentLanguageTag: String? = null

    /**
     * Assigned by init through updateLocale before any method can read it.
     */
    private lateinit var resources: Resources

    init {
        updateLocale(currentLanguageTag)
    }

    open fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    /**
     * True only for the large and extra-large screen-size classes.
     */
    open fun isTablet() =
        (resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) ||
                (resources.configuration.screenLayout and
                        Configuration.SCREENLAYOUT_SIZE_MASK ==
                        Configuration.SCREENLAYOUT_SIZE_XLARGE)
    open fun getDensity() =
        resources.displayMetrics.density

    /**
     * Copies the context's configuration so the app's own Resources stay untouched. It then stores
     * the tag of the locale actually set, which later comparisons use.
     */
    private fun updateLocale(desiredLanguageTag: String?) {
        val config = Configuration(context.resources.configuration)
        val desiredLocale = LocaleMatcher.instance.parseLocale(desiredLanguageTag)
        config.setLocale(desiredLocale)
        resources = context.createConfigurationContext(config).resources
        currentLanguageTag = config.locales.get(0).toLanguageTag()
    }

    open fun getFont(resourceName: String): Typeface? {
        val fontId = context.getResourceId(resourceName, "font")
        if (fontId > 0) {
            return ResourcesCompat.getFont(context, fontId)
        }

        return null
    }

    open fun getString(resourceName: String, desiredLanguageTag: String?): String? {
        if (!LocaleMatcher.instance.isSameLocale(desiredLanguageTag, currentLanguageTag))
            updateLocale(desiredLanguageTag)
        // Names get a didomi_ prefix, so "save" looks up didomi_save. An id of zero or less means
        // no such string and yields null.
        val didomiResourceName = String.format("didomi_%s", resourceName)
        val resourceId = context.getResourceId(didomiResourceName, "string")
        if (resourceId > 0) {
            return resources.getString(resourceId)
        }
        return null
    }

    companion object
}
