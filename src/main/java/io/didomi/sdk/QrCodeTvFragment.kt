/*
 * TV fragment that shows a vendor link description, a transparency button title and a QR code
 * bitmap, all taken from the injected VendorDetailsViewModel. The QR code is sized from a
 * dimension resource.
 */
package io.didomi.sdk

import android.content.Context
import javax.inject.Inject

internal class QrCodeTvFragment : BaseTvFragment() {

    @Inject
    lateinit var model: VendorDetailsViewModel

    override fun updateTitle() {
        binding()?.textCtvQrCodeSubtitle?.text = model.externalLinkDescription
    }

    override fun updateDescription() {
        binding()?.textCtvQrCodeTitle?.text = model.iabTransparencyButtonTitle
    }

    override fun updateQrCode() {
        binding()?.imageCtvQrCode?.let {
            val size = it.resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_qr_code_size)
            it.setImageBitmap(model.getIllustration(size))
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that model is set before later callbacks read
        // it.
        Didomi.getInstance().component.visit(this)

        super.onAttach(context)
    }

    internal companion object
}
