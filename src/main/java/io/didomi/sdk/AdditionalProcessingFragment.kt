/*
 * A details fragment for the ADDITIONAL legal type. Its title step fills purposesText with the
 * model's spanned text, and its description step puts the upper-case title into subtitleText. It
 * is injected from the SDK component when attached.
 */
package io.didomi.sdk

import android.content.Context
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType

internal class AdditionalProcessingFragment : BaseDetailsFragment() {
    override fun getLegalType(): TVDataProcessingLegalType =
        TVDataProcessingLegalType.ADDITIONAL

    override fun bindViews() {
        // no-op
    }

    override fun updateTitle() {
        binding?.purposesText?.setText(model.additionalSpannedText)
    }

    override fun updateDescription() {
        binding?.subtitleText?.text = model.getUpperCaseTitle(getLegalType())
    }

    override fun onAttach(context: Context) {
        val component = Didomi.getInstance().component
        // The fragment is injected before super.onAttach, so the base class attach logic runs with
        // its dependencies already in place.
        component.visit(this)
        super.onAttach(context)
    }

    companion object
}
