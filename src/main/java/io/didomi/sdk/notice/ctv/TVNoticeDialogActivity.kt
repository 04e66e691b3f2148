package io.didomi.sdk.notice.ctv

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import io.didomi.sdk.BaseFadeActivity
import io.didomi.sdk.R
import io.didomi.sdk.TvNoticeDialogBinding
import io.didomi.sdk.TvQrCodeFragment

/**
 * Hosts the notice in the primary container and the QR code screen in the secondary one. It
 * implements the fragment's listener so the notice can request the QR screen and close the
 * activity.
 */
internal class TVNoticeDialogActivity : BaseFadeActivity(), CtvNoticeFragment.CtvNoticeListener {
    private lateinit var binding: TvNoticeDialogBinding

    /**
     * Used to manage the back press so that it's possible to go back to the
     * primary screen from the QR code screen
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        // The callback is always enabled, so system back never finishes the activity. Back only
        // pops the QR screen, and the activity closes only through onNoticeClosed.
        override fun handleOnBackPressed() {
            // Check if there are any fragments in the backstack that can be popped
            if (supportFragmentManager.fragments.size == 1) {
                // The primary Notice screen is the only fragment, nothing to close
                return
            }

            // Close the QR code screen and return to the primary Notice screen
            supportFragmentManager.popBackStack()
        }
    }

    override fun onQrCodeRequested() {
        openQrCodeDialog()
    }

    /**
     * Update the focusability of the primary dialog
     */
    private fun setPrivacyDialogFocus(hasPrivacyDialog: Boolean) {
        // True means the QR screen is on top. The primary container keeps focus itself but blocks
        // its children, and clearFocus drops any focus a notice button still held, so D-pad keys
        // cannot reach the hidden notice buttons.
        binding.containerPrimary.let {
            it.isFocusable = hasPrivacyDialog
            it.isFocusableInTouchMode = hasPrivacyDialog
            if (hasPrivacyDialog) {
                it.clearFocus()
                fadeIn()
            } else {
                fadeOut()
            }
            it.descendantFocusability = if (hasPrivacyDialog) {
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            } else {
                ViewGroup.FOCUS_AFTER_DESCENDANTS
            }
        }
    }

    /**
     * Show the main consent popup
     */
    private fun showConsentPopup() {
        // If the fragment already exists, return
        if (supportFragmentManager.findFragmentByTag(CtvNoticeFragment.TAG) != null) {
            // Skips a second notice when the FragmentManager already holds one, for example one
            // restored after recreation.
            return
        }

        // Do the fragment transaction
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container_ctv_notice_primary,
                CtvNoticeFragment(),
                CtvNoticeFragment.TAG
            )
            .commit()
    }

    /**
     * Show the QR code screen
     */
    private fun openQrCodeDialog() {
        // If the fragment already exists, return
        if (supportFragmentManager.findFragmentByTag(TvQrCodeFragment.TAG) != null) {
            // Guards against repeated QR clicks stacking several QR screens.
            return
        }

        // Make sure that the primary consent popup cannot be focused
        setPrivacyDialogFocus(true)

        // Create the transaction and add it to the backstack so that it can be popped
        // later when the back button is clicked
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right,
            )
            .add(
                R.id.container_ctv_notice_secondary,
                TvQrCodeFragment(),
                TvQrCodeFragment.TAG
            )
            .addToBackStack(TvQrCodeFragment.TAG)
            .commit()
    }

    /**
     * Close the dialog when the [CtvNoticeFragment] is closed
     */
    override fun onNoticeClosed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the root view
        binding = TvNoticeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the Didomi background
        background = binding.background

        // Set the back press callback
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // Observe the backstack
        supportFragmentManager.addOnBackStackChangedListener {
            // Check the backstack, if the QR code fragment is not currently
            // opened then return the focus to the primary dialog
            setPrivacyDialogFocus(supportFragmentManager.findFragmentByTag(TvQrCodeFragment.TAG) != null)
        }

        // Show the consent popup
        showConsentPopup()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the view set by setBackground show through.
        window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0, 0, 0, 0))
        // Set the window to full screen
        val window = window
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
