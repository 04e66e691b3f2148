package io.didomi.sdk

import android.content.Context
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType

internal class AdditionalProcessingFragment : BaseDetailsFragment() {
    override val legalType: TVDataProcessingLegalType
        get() = TVDataProcessingLegalType.ADDITIONAL

    override fun clearContent() {
        // no-op
    }

    override fun updateTitle() {
        binding?.purposesText?.setText(model.getTitleText())
    }

    override fun updateLabel() {
        // Upper-cased with the model's locale, not the device default.
        binding?.subtitleText?.text = model.getLabelText().toUpperCase(model.getLocale())
    }

    /**
     * Injection runs before super.onAttach so the base code sees the injected fields.
     */
    override fun onAttach(context: Context) {
        val component = Didomi.getInstance().component
        component.visit(this)
        super.onAttach(context)
    }

    companion object
}
