package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName

// Distinct serial names of the element types, in order of first appearance.
fun List<ArticleElementDto>.contentElements() = mutableListOf<String>().apply {
    this@contentElements.forEach {
        // Reads the runtime class's SerialName by reflection; classes without one are listed as
        // "unknown".
        val typeName = it::class.java.getAnnotation(SerialName::class.java)?.value ?: "unknown"
        if (!contains(typeName)) add(typeName)
    }
}
