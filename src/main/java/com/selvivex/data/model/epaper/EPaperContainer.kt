/*
 * Holds one titled, typed group of e-paper issues.
 */
package com.selvivex.data.model.epaper

data class EPaperContainer(
    val title: String,
    val type: String,
    val issues: List<Issue>
)
