/*
 * Headlines payload: an id, a type string and its generic sections.
 */
package com.selvivex.data.model.remote.headlines

import com.selvivex.data.model.remote.section.GenericSection

class RemoteHeadlines(
    var id: String,
    var type: String,
    var sections: List<GenericSection>
)
