package io.didomi.sdk

import android.content.Context

/**
 * TV screen with the QR code of the selected vendor's privacy policy (the vendor detail's privacy
 * policy link).
 */
internal class VendorPrivacyFragment : BaseTvFragment() {

    lateinit var model: VendorDetailsViewModel

    override fun onAttach(context: Context) {
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun updateTitle() {
        binding()?.textCtvQrCodeTitle?.text = model.privacyPolicyTitle
    }

    override fun updateSubtitle() {
        binding()?.textCtvQrCodeSubtitle?.text = model.privacyPolicyLinkDescription
    }

    override fun updateQrCode() {
        binding()?.imageCtvQrCode?.let {
            val size = it.resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_qr_code_size)
            it.setImageBitmap(model.getVendorLogo(size))
        }
    }
}
