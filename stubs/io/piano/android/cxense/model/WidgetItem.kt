// Stand-in for the Piano Cxense SDK (io.piano.android:cxense, not served by any registry): one
// recommended item of a content widget.
package io.piano.android.cxense.model

data class WidgetItem(
    val title: String?,
    val url: String?,
    val clickUrl: String?,
    val properties: Map<String, Any>,
)
