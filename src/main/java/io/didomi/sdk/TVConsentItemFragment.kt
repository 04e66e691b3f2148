/*
 * TV detail screen for the consent setting of the selected vendor. bindViews inflates a switch
 * layout into a stub and captures its binding through the inflate listener. It then sets the
 * switch from the model's current consent state, wires the switch to update the model and the
 * on/off text, and lets a click on the whole row reach the switch. The title and description also
 * come from the model.
 */
package io.didomi.sdk

import android.content.Context
import android.view.View
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType
import io.didomi.sdk.view.ctv.DidomiTVSwitch
import io.didomi.sdk.view.mobile.DidomiToggle

internal class TVConsentItemFragment : BaseDetailsFragment() {

    companion object {}

    override fun onAttach(context: Context) {
        Didomi.getInstance().component.visit(this)

        super.onAttach(context)
    }

    override fun bindViews() {
        // Initialize view stub if needed
        getBinding()?.stub?.let {
            // The listener is set before inflate, so the switch binding exists by the time
            // getSwitchBinding is read below; otherwise the block that follows would be skipped.
            it.setOnInflateListener { _, inflatedView ->
                onStubInflated(inflatedView)
            }
            it.layoutResource = R.layout.didomi_view_tv_item_switch
            it.inflate()
        }

        getSwitchBinding()?.let { thisSwitch ->
            val previousConsent = getModel().getSelectedVendorConsentState().value == DidomiToggle.State.ENABLED

            thisSwitch.switchView.let {
                // The callback is cleared while the initial checked state is set, so setting it
                // from the model does not call onConsentToggled.
                it.setCallback(null) // disable callback, as we are not initialized
                it.isChecked = previousConsent
                it.setCallback(object : DidomiTVSwitch.ToggleListener {
                    override fun onCheckedChanged(switch: DidomiTVSwitch, isChecked: Boolean) {
                        getModel().onConsentToggled(isChecked)
                        thisSwitch.stateText.text = if (isChecked) {
                            getModel().purposesOnLabel
                        } else {
                            getModel().purposesOffLabel
                        }
                    }
                })
                thisSwitch.labelText.text = getModel().consentLabel
                // The initial state text follows the checked value just set, and matches what the
                // callback writes on later changes.
                thisSwitch.stateText.text = if (thisSwitch.switchView.isChecked) {
                    getModel().purposesOnLabel
                } else {
                    getModel().purposesOffLabel
                }
                // A click on the row is passed to the switch view through callOnClick.
                thisSwitch.root.setOnClickListener {
                    onSwitchRootClicked(thisSwitch)
                }
                initItemView(thisSwitch.root)
            }
        }
    }

    override fun updateDescription() {
        getBinding()?.purposesText?.text = getModel().consentSpannedText
    }

    override fun getLegalType() = TVDataProcessingLegalType.CONSENT

    override fun updateTitle() {
        getBinding()?.titleText?.let {
            it.text = getModel().getUpperCaseTitle(getLegalType())
        }
    }

    private fun onStubInflated(inflatedView: View) {
        setSwitchBinding(TvItemSwitchBinding.bind(inflatedView))
    }

    private fun onSwitchRootClicked(thisSwitch: TvItemSwitchBinding) {
        thisSwitch.switchView.callOnClick()
    }
}
