/*
 * A download flex module: an optional title plus DownloadItem entries.
 */
package com.selvivex.data.model.local.article

class FlexModuleDownload : FlexModule() {

    var title: String? = null
    var items: List<DownloadItem> = emptyList()

    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.DOWNLOAD
    }

    /**
     * Each entry holds a DiashowType-annotated type and nullable title, URL and file-size strings.
     */
    data class DownloadItem(
        @DiashowType val type: Int,
        val title: String?,
        val url: String?,
        val fileSize: String?
    )
}
