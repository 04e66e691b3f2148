package io.didomi.sdk

import android.content.Context
import javax.inject.Inject

/**
 * TV fragment showing a QR code and its texts
 */
internal class TvQrCodeFragment : BaseTvFragment() {

    @Inject
    lateinit var model: NoticeViewModel2

    // Renderers
    override fun renderQrCode() {
        val imageView = binding?.imageView
        imageView?.apply {
            val size = resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_qr_code_size)
            setImageBitmap(model.getQrCodeBitmap(size))
        }
    }

    override fun renderTitle() {
        binding?.subtitleText?.text = model.subtitle
    }

    override fun renderDescription() {
        binding?.titleText?.text = model.title
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so the lateinit model is set before any renderer reads
        // it. An earlier read would throw.
        Didomi.getInstance().component.apply { visit(this@TvQrCodeFragment) }
        super.onAttach(context)
    }
}
