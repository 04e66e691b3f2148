/*
 * Flattens grouped e-paper containers into one entry per issue, and tags each entry with its
 * group's title and type.
 */
@file:JvmName("CurrentIssueFragmentKt")

package com.selvivex.ui.epaper.current

import com.selvivex.data.model.epaper.EPaperContainer
import com.selvivex.data.model.epaper.SingleEPaperContainer

/**
 * Groups with no issues add no entries, and group order is kept.
 */
fun List<EPaperContainer>.toSingleIssueList(): List<SingleEPaperContainer> =
    flatMap { epaperContainer ->
        epaperContainer.issues.map {
            SingleEPaperContainer(
                epaperContainer.title,
                epaperContainer.type,
                it
            )
        }
    }
