/*
 * Groups an issue with its title and type string.
 */
package com.selvivex.data.model.epaper

data class SingleEPaperContainer(
    val title: String,
    val type: String,
    val issue: Issue
) {}
