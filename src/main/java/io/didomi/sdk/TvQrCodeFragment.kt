/*
 * TV fragment whose renderer overrides fill the QR code image and the two text views from an
 * injected view model. Each renderer does nothing while binding() returns null.
 */
package io.didomi.sdk

import android.content.Context
import javax.inject.Inject

/**
 * TV fragment showing a QR code and its texts
 */
internal class TvQrCodeFragment : BaseTvFragment() {

    @Inject
    lateinit var model: TVNoticeViewModel

    // Renderers
    override fun updateQrCode() {
        val imageView = binding()?.imageCtvQrCode
        imageView?.apply {
            // The bitmap is requested at the dimension's pixel size for this screen's density.
            val size = resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_qr_code_size)
            setImageBitmap(model.getQrCodeBitmap(size))
        }
    }

    override fun updateTitle() {
        binding()?.textCtvQrCodeSubtitle?.text = model.subtitle
    }

    override fun updateDescription() {
        binding()?.textCtvQrCodeTitle?.text = model.title
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit model is set before any later step
        // of the attach path can read it.
        Didomi.getInstance().component.apply { visit(this@TvQrCodeFragment) }
        super.onAttach(context)
    }

    companion object {
        const val TAG = "io.didomi.dialog.QR_CODE"
    }
}
