/*
 * Builds a semicolon-separated list of key=value ad targeting entries from an ad's level, type and
 * optional article id, plus the selected region, subscription state, an extra target from the
 * status provider and a preference flag. Both AdData overloads unpack their fields into the
 * four-argument format, which does all the work.
 */
package com.selvivex.ui.advertisement

import com.selvivex.KlzApp
import com.selvivex.data.local.advertisement.AdData
import com.selvivex.data.provider.RegionProviderImpl
import com.selvivex.data.provider.StatusProviderImpl
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo

class TargetStringFormatter(
    private val statusProvider: StatusProviderImpl,
    private val regionProvider: RegionProviderImpl,
    private val pianoAbohubApi: PianoAbohubApi,
) {

    private val separator = ";"

    fun format(adData: AdData): String = format(adData.level0, adData.currentLevel, adData.type.value, adData.articleId)

    fun format(adData: com.selvivex.data.model.remote.patron.AdData): String =
        format(adData.level0, adData.currentLevel, adData.type.value, adData.articleId)

    fun format(
        level0: String,
        currentLevel: String,
        type: String,
        articleId: Int?,
    ): String = buildString {
        val ggRegion = regionProvider.selectedRegion
        // Any ressort name other than "kaernten" becomes "stmk", and so does a missing region or
        // ressort name; for example "wien" gives "reg=stmk".
        val ressortName = ggRegion?.ressortName?.let {
            when (it) {
                "kaernten" -> "ktn"
                else -> "stmk"
            }
        } ?: "stmk"
        // Without a selected region the id is the literal "none".
        val regionId = if (ggRegion != null) ggRegion.regionId.toString() else "none"

        // Entries are joined by the separator, with none before the first or after the last
        append("ggRegion=").append(regionId)
        append(separator).append("reg=").append(ressortName)
        append(separator).append("level0=").append(level0)
        append(separator).append("currentLevel=").append(currentLevel)
        append(separator).append("os=android")
        // The number follows the text directly, giving "appversion=android714".
        append(separator).append("appversion=android").append(714)
        append(separator).append("abouser=").append(pianoAbohubApi.hasUserSmartphoneAbo)
        append(separator).append("type=").append(type)
        // The id entry appears only when articleId is non-null.
        articleId?.let { id ->
            append(separator).append("id=").append(id)
        }
        // The extra target is appended as it stands, with no key, and is skipped when null or
        // empty.
        statusProvider.smartAdAdditionalTarget?.let {
            if (it.isNotEmpty()) {
                append(separator).append(it)
            }
        }
        if (KlzApp.instance.prefRepo.isPersistingAdEnabled) {
            append(separator).append("klz=next")
        }
    }
}
