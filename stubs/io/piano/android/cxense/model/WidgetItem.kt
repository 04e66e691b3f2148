package io.piano.android.cxense.model

/** Stand-in for the Piano (Cxense) SDK (not served by any registry): one recommended item of a widget. */
class WidgetItem(
    val title: String?,
    val url: String?,
    val clickUrl: String?,
    val properties: Map<String, Any>,
)
