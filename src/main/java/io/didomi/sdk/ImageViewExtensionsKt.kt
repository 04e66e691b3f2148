/*
 * Loads a logo from a LogoProvider into an ImageView. The view is hidden when there is no logo,
 * and the image height is capped by a dimension resource.
 */
package io.didomi.sdk

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner

internal fun ImageView.bindLogo(lifecycleOwner: LifecycleOwner, logoProvider: LogoProvider) {
    logoProvider.updateLogo(
        lifecycleOwner,
        onBitmap = { bitmap ->
            setImageBitmap(bitmap)
            applyLogoHeight()
        },
        onResource = { resource ->
            setImageResource(resource)
            applyLogoHeight()
        },
        onNoLogo = { visibility = View.GONE }
    )
}

private fun ImageView.applyLogoHeight() {
    val maxHeight = resources.getDimensionPixelSize(R.dimen.didomi_notice_logo_max_height)
    // Caps only drawables at least as tall as the limit; adjustViewBounds keeps the aspect ratio
    // while shrinking.
    drawable
        ?.takeIf { it.intrinsicHeight >= maxHeight }
        ?.let {
            adjustViewBounds = true
            setMaxHeight(maxHeight)
        }
}
