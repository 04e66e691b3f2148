/*
 * Resolves the app logo named in the configuration as a bundled drawable, a bitmap downloaded from
 * a web URL, or no logo, and reports the result through one of three callbacks. updateLogo checks
 * the drawable first, then a bitmap already loaded, then a recorded no-logo result, and only then
 * starts a download on the given dispatcher. The download posts its result into two LiveData
 * holders, and observers registered by updateLogo forward these to the callbacks. stopObserving
 * removes them for a lifecycle owner.
 */
package io.didomi.sdk

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LogoProvider(
    private val configurationRepository: ConfigRepository,
    contextHelper: SdkEnvironment,
    private val imageUrlLoader: BitmapLoader,
    private val coroutineDispatcher: CoroutineDispatcher,
) {
    /**
     * Resolved once, on first use, from the configured logo value; updateLogo treats a result of 0
     * as meaning there is no bundled drawable.
     */
    private val logoResourceId = lazy {
        contextHelper.getDrawableResourceId(
            configurationRepository.appConfig.app.logoUrl,
        )
    }

    private val logoUrl = lazy {
        configurationRepository.appConfig.app.logoUrl
    }

    private fun getLogoResourceId() = logoResourceId.value

    private fun getLogoUrl() = logoUrl.value

    private val logoBitmap = MutableLiveData<Bitmap>()

    private val noLogoFlag = MutableLiveData<Boolean>()

    /**
     * Returns what the chosen callback returns, or the launched Job when a download starts, so
     * callers get Any.
     */
    fun updateLogo(
        lifecycleOwner: LifecycleOwner,
        onBitmap: (Bitmap) -> Unit,
        onResource: (resId: Int) -> Unit,
        onNoLogo: () -> Unit,
    ): Any {
        if (getLogoResourceId() != 0) {
            return onResource(getLogoResourceId())
        }

        // Once a download has posted a bitmap or the no-logo flag, later calls answer from these
        // cached values without downloading again.
        val bitmap = logoBitmap.value
        if (bitmap != null) {
            return onBitmap(bitmap)
        }

        if (noLogoFlag.value == true) {
            return onNoLogo()
        }

        // The observers are registered before the launch, so the bitmap or flag posted by
        // loadLogoFromUrl reaches onBitmap or onNoLogo once the owner is active.
        if (getLogoUrl().isWebUrl()) {
            observeLogo(lifecycleOwner, onBitmap, onNoLogo)

            return CoroutineScope(coroutineDispatcher).launch {
                loadLogoFromUrl()
            }
        } else {
            return onNoLogo()
        }
    }

    private fun observeLogo(
        lifecycleOwner: LifecycleOwner,
        onBitmap: (Bitmap) -> Unit,
        onNoLogo: () -> Unit,
    ) {
        logoBitmap.observe(lifecycleOwner) {
            onBitmap(it)
        }

        noLogoFlag.observe(lifecycleOwner) {
            // Only a true value triggers onNoLogo.
            if (it == true) {
                onNoLogo()
            }
        }
    }

    fun stopObserving(lifecycleOwner: LifecycleOwner) {
        logoBitmap.removeObservers(lifecycleOwner)
        noLogoFlag.removeObservers(lifecycleOwner)
    }

    /**
     * Uses postValue because this runs on coroutineDispatcher, which may not be the main thread.
     * An empty result logs the error and sets the no-logo flag, so later updateLogo calls go
     * straight to onNoLogo.
     */
    private suspend fun loadLogoFromUrl() {
        val imageLoaded = imageUrlLoader.invoke(
            param = BitmapLoader.Param(getLogoUrl()),
        )

        if (imageLoaded.isEmpty()) {
            Log.e("Error loading logo from ${getLogoUrl()}", imageLoaded.getError())
            noLogoFlag.postValue(true)
        } else {
            logoBitmap.postValue(imageLoaded.getValue())
        }
    }
}
