// Stand-in for the deferred deep-link SDK (no registry serves it): the install-attribution service
// is not rebuilt, so there is never a deferred link; the callback gets null.
package applinks

import android.content.Context
import android.net.Uri

class DeferredLinkData private constructor(val targetUri: Uri) {
    companion object {
        fun fetchDeferred(context: Context, callback: (DeferredLinkData?) -> Unit) {
            callback(null)
        }
    }
}
