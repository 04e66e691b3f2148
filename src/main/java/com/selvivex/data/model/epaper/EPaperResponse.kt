/*
 * The top-level e-paper payload holds the request time plus optional top and regular lists of
 * issue containers.
 */
package com.selvivex.data.model.epaper

import org.threeten.bp.ZonedDateTime

data class EPaperResponse(
    val requestDate: ZonedDateTime,
    val oewaPath: String?,
    val topSection: List<EPaperContainer>?,
    val sections: List<EPaperContainer>?
)
