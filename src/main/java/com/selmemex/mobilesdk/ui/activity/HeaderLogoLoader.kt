package com.selmemex.mobilesdk.ui.activity

import android.widget.ImageView
import com.selmemex.mobilesdk.R
import com.selmemex.mobilesdk.model.configuration.UiConfig
import com.selmemex.mobilesdk.util.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the header logo image for the Home screen.
 *
 * Responsibilities:
 * - Spawns a background task to fetch the image
 * - Updates the logo [ImageView] when the image is ready
 * - Logs an error if image fetch fails
 */
internal class HeaderLogoLoader(
    private val uiConfig: UiConfig,
    private val parentScreen: ParentHomeScreen
) {

    /**
     * Loads the logo image and sets it into the [ImageView].
     *
     * Behavior:
     * - Spawns a background task to load the image
     * - Sets the image into the ImageView
     * - Logs an error if anything goes wrong
     *
     * @param outerScope Scope of the calling coroutine, used for error logging
     */
    suspend fun load(outerScope: CoroutineScope) {
        try {
            // If headerLogoUrl is null, the fetch yields null and the ImageView is cleared. A
            // failure inside the background fetch is rethrown by withContext and caught below.
            val logoImageAsync = withContext(Dispatchers.IO) {
                uiConfig.headerLogoUrl?.let {
                    parentScreen.loadBitmapFromUrl(it)
                }
            }

            (parentScreen.findViewCached(R.id.pmHeaderLogoIv) as ImageView)
                .setImageBitmap(logoImageAsync)

        } catch (e: Exception) {
            // This also catches a failed ImageView cast. Only the message is logged; the exception
            // is not rethrown.
            outerScope.logError("Error occurred while loading logo image. " + e.localizedMessage)
        }
    }
}
