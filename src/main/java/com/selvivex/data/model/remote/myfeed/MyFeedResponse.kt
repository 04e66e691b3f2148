/*
 * Wraps a list of generic sections as one response value.
 */
package com.selvivex.data.model.remote.myfeed

import com.selvivex.data.model.remote.section.GenericSection

data class MyFeedResponse(
    val sections: List<GenericSection>
)
