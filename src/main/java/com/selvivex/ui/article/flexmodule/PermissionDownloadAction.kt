/*
 * Starts a file download when a permission result arrives, but only if both storage permissions
 * are granted at that moment.
 */
package com.selvivex.ui.article.flexmodule

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector

class PermissionDownloadAction(val layout: LinearLayout, val builder: FlexModuleBuilder, val url: String): FlowCollector<Map<String, Boolean>> {
    override suspend fun emit(value: Map<String, Boolean>) {
        // The emitted map is not read; the current grants are checked instead, so if either grant
        // is missing nothing is downloaded.
        if (ContextCompat.checkSelfPermission(layout.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(layout.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
            // The file name is the URL's last path segment, e.g. .../docs/a.pdf gives a.pdf; a URL
            // without a slash is used whole.
            builder.downloadFile(url, url.substringAfterLast("/"))
        }
    }
}
