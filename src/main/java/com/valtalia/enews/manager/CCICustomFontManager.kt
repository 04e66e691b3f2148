/*
 * Checks whether a custom section-tab font can be used. The given name must be non-null, non-empty
 * and not "none". After that, assets/fonts must hold a .ttf file equal to the section font name
 * from the embed-kit settings. The parameter only gates the check; the comparison uses the
 * settings value.
 */
package com.valtalia.enews.manager

import android.content.Context
import android.util.Log
import com.valtalia.enews.settings.CCISettingsManager
import java.io.IOException

enum class CCICustomFontManager {
    INSTANCE;

    private val VALID_FONT_EXTENSION = ".ttf"

    fun isValidCustomSectionFont(
        pContext: Context,
        pCustomSectionFontFileName: String?
    ): Boolean {
        // Stays false for a rejected name or a fonts folder without a match.
        var hasCustomTabFont = false
        if (pCustomSectionFontFileName != null &&
            pCustomSectionFontFileName.isNotEmpty() &&
            pCustomSectionFontFileName != "none"
        ) {
            try {
                val fontFiles =
                    pContext.resources.assets.list("fonts")!!
                if (fontFiles.isNotEmpty()) {
                    for (fontName in fontFiles) {
                        // Each .ttf file overwrites the flag, so the loop breaks on the first
                        // match to keep it true.
                        if (fontName.endsWith(VALID_FONT_EXTENSION)) {
                            hasCustomTabFont =
                                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().sectionTabCustomFont == fontName
                            Log.d(
                                CCICustomFontManager::class.java.name,
                                "Has custom section font file : $hasCustomTabFont , with name : $fontName"
                            )
                            if (hasCustomTabFont)
                                break
                        }
                    }
                }
            } catch (e: IOException) {
                // The listing failed before any comparison ran, so the method returns false after
                // logging.
                Log.e(
                    CCICustomFontManager::class.java.name,
                    "Could not get proper custom section font file inside assets/fonts folder"
                )
                e.printStackTrace()
            }
        }
        return hasCustomTabFont
    }
}
