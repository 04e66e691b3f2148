/*
 * TV screen that shows a vendor's legitimate-interest label, claim link description and an image,
 * all read from the injected model into the view binding; each update does nothing when no binding
 * is present.
 */
package io.didomi.sdk

import android.content.Context

internal class TvQrCodeFragment2 : BaseTvFragment() {
    companion object {}

    lateinit var model: VendorDetailsViewModel

    override fun onAttach(context: Context) {
        // Injection fills the lateinit model, which the update methods read.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun updateTitle() {
        binding()?.textCtvQrCodeTitle?.let {
            it.text = model.legIntLabel
        }
    }

    override fun updateSubtitle() {
        binding()?.textCtvQrCodeSubtitle?.let {
            it.text = model.legIntClaimLinkDescription
        }
    }

    override fun updateQrCode() {
        this.binding()?.imageCtvQrCode?.let {
            // The bitmap is requested at the pixel size of the QR code dimension resource.
            val size = it.resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_qr_code_size)
            it.setImageBitmap(model.getVendorIllustration(size))
        }
    }
}
