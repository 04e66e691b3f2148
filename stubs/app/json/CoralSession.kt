// Stand-in for the comment platform's SDK session (no registry serves it): a sign-in service is
// not rebuilt. It keeps what the app hands it, the service endpoints (SdkSetup.init) and the
// user's access token (empty when logged out), and talks to no server.
package app.json

class CoralSession internal constructor(val siteId: String, val aid: String, val endpoints: Endpoints) {

    data class Endpoints(val authHost: String, val apiHost: String)

    var accessToken: String = ""
        private set

    val isLoggedIn: Boolean
        get() = accessToken.isNotEmpty()

    fun setAccessToken(token: String?) {
        accessToken = token.orEmpty()
    }

    object shared {
        @Volatile
        internal var session: CoralSession? = null

        fun instance(): CoralSession =
            session ?: throw IllegalStateException("SdkSetup.init must be called first")
    }
}
