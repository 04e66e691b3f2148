// Stand-in for the comment platform SDK's set-up call (no registry serves it): it opens the
// shared CoralSession for the given site, Piano application and endpoints.
package sdk

import android.content.Context
import app.json.CoralSession

object SdkSetup {
    fun init(context: Context, siteId: String, aid: String, endpoints: CoralSession.Endpoints) {
        CoralSession.shared.session = CoralSession(siteId, aid, endpoints)
    }
}
