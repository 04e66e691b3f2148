// Stand-in for an SDK start-up hook the app calls once from KlzApp.onCreate (the SDK is not in
// any registry): it records that start-up ran, for the application it ran with.
package startup

import android.app.Application

object Initializer {
    @Volatile
    var application: Application? = null
        private set

    val isInitialized: Boolean
        get() = application != null

    fun initialize(application: Application) {
        this.application = application
    }
}
