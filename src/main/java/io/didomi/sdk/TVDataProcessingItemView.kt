/*
 * Shows a TV detail screen for one vendor's legitimate-interest consent, with a single switch row.
 * bindViews inflates the row from a stub, seeds the switch from the model's selected state, and
 * sets the label and on/off text. A click on the row goes through the switch's own click path,
 * which flips the switch, reports the new value to the model and refreshes the state text. Title
 * and subtitle come from the model's vendor name and the LEGINT legal type.
 */
package io.didomi.sdk

import android.content.Context
import android.view.View
import android.view.ViewStub
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType
import io.didomi.sdk.view.mobile.DidomiToggle

internal class TVDataProcessingItemView : BaseDetailsFragment() {

    @Suppress("UNUSED_PARAMETER")
    private fun onSwitchInflated(stub: ViewStub, view: View) {
        setSwitchBinding(TvItemSwitchBinding.bind(view))
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSwitchClicked(row: TvItemSwitchBinding, view: View) {
        row.switchView.apply {
            // The switch is flipped by hand, so its new value can be read on the next line.
            isChecked = !isChecked
        }

        // The model receives the value after the flip, for example true when the switch went from
        // off to on.
        model.onLegIntToggled(row.switchView.isChecked)

        row.stateText.apply {
            text = if (row.switchView.isChecked) model.purposesOnText else model.purposesOffText
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRowClicked(row: TvItemSwitchBinding, view: View) {
        // A row click reuses the switch handler, so both paths flip the switch and notify the
        // model the same way.
        row.switchView.callOnClick()
    }

    override fun getLegalType(): TVDataProcessingLegalType {
        return TVDataProcessingLegalType.LEGINT
    }

    override fun bindViews() {
        binding?.stub?.apply {
            // The listener is set before inflate(), so it fires for this inflation and the row is
            // bound before getSwitchBinding() is read below.
            setOnInflateListener(this@TVDataProcessingItemView::onSwitchInflated)
            layoutResource = R.layout.didomi_view_tv_item_switch
            inflate()
        }

        getSwitchBinding()?.apply {
            switchView.setOnClickListener {
                onSwitchClicked(this, it)
            }
            // When the state has no value yet, the switch keeps its default checked state.
            model.getSelectedVendorLegIntStateFor().value?.let {
                switchView.isChecked = it == DidomiToggle.State.ENABLED
            }
            labelText.text = model.legitimateInterestLabel
            // Computed after isChecked is seeded, so the text matches the switch's starting
            // position.
            stateText.text =
                if (switchView.isChecked) model.purposesOnText else model.purposesOffText
            root.setOnClickListener {
                onRowClicked(this, it)
            }

            initItemView(root)
        }
    }

    override fun updateTitle() {
        binding?.titleText?.text = model.vendorName
    }

    override fun updateDescription() {
        binding?.subtitleText?.text = model.getUpperCaseTitle(getLegalType())
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the model is set before the base class uses it.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }
}
