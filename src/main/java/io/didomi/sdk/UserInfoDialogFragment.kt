/*
 * Bottom sheet that lists the injected model's user information rows and offers copy to clipboard.
 * Tapping copy puts model.userInformationText on the clipboard and swaps the copy button for a
 * "copied" message. A Timer swaps them back after 2 seconds. Only the latest timer is kept, and it
 * is cancelled in onDestroyView. show refuses to add a second instance under the same tag.
 */
package io.didomi.sdk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import java.util.Timer
import java.util.TimerTask

/**
 * A fragment shown as a bottom dialog with the user information text
 */
internal class UserInfoDialogFragment : BaseBottomSheetDialog() {
    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks check it before touching
     * views.
     */
    private var binding: UserInfoFragmentBinding? = null

    /**
     * Holds the pending restore task; each copy replaces it.
     */
    private var timer: Timer? = null

    internal lateinit var model: UserInformationViewModel

    override lateinit var themeProvider: ThemeProvider

    override fun onAttach(context: Context) {
        // model and themeProvider are set only when getComponent returns a component, and
        // onViewCreated relies on both.
        getComponent()?.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return UserInfoFragmentBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        model.logoProvider.stopObserving(viewLifecycleOwner)
        binding = null
        // Cancels a pending restore so it cannot fire after the view is gone.
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            header.bindLogo(
                logoProvider = model.logoProvider,
                lifecycleOwner = viewLifecycleOwner,
                title = model.consentString
            )
            closeButton.apply {
                this.applyAccessibility(model.closeAction
                )
                setTint(themeProvider.disabledColor)

                setOnClickListener {
                    dismiss()
                }
            }

            // Title
            title.apply {
                applyTheme(themeProvider.viewHelper.titleTextTheme)
                text = model.informationTitle
            }

            // User information
            model.userInformationRows.forEach { item ->
                contentLayout.apply {
                    addView(
                        PreferenceItemView(context).apply {
                            bindItem(item, themeProvider.viewHelper.itemTextTheme)
                        }
                    )
                }
            }

            contentFrame.apply {
                val color = themeProvider.lightShade

                applyRoundedBorder(color)
            }

            copiedImageButton.apply {
                this.applyAccessibility(model.copyAction
                )
                setTint(themeProvider.disabledColor)

                setOnClickListener { copyUserInfo() }
            }

            copiedText.apply {
                applyTheme(themeProvider.viewHelper.messageTextTheme)
                text = model.copiedMessage
                // INVISIBLE keeps the message's layout space, so swapping it with the button does
                // not shift the sheet.
                visibility = View.INVISIBLE
            }
        }
    }

    private fun copyUserInfo() {
        binding?.let { b ->
            b.copiedImageButton.fadeOut(50, View.INVISIBLE)
            b.copiedText.apply {
                fadeIn(duration = 50)
                // post queues requestFocus behind the current UI-thread work, so focus moves to
                // the message after the swap has started.
                post { requestFocus() }
            }
        }
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        // If no ClipboardManager is available nothing is copied, but the "copied" message was
        // already shown above.
        if (clipboard != null) {
            val clip = ClipData.newPlainText(model.informationTitle, model.userInformationText)
            clipboard.setPrimaryClip(clip)
        }
        // Cancelling first restarts the countdown on repeated taps. Taps at 0 s and 1.5 s restore
        // the button at 3.5 s.
        timer?.cancel()
        val newTimer = Timer()
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                // Timer tasks run on the timer's own thread, which is why restoreCopyState
                // switches to the UI thread.
                restoreCopyState()
            }
        }, 2000)
        timer = newTimer
    }

    private fun restoreCopyState() {
        // The binding is read when the timer fires; if the view is already destroyed, nothing
        // happens.
        binding?.also { b ->
            requireActivity().runOnUiThread {
                b.copiedText.fadeOut(50, View.INVISIBLE)
                b.copiedImageButton.apply {
                    fadeIn(duration = 50)
                    post { requestFocus() }
                }
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val fragmentTag = "UserInfoFragment"
            // The tag lookup prevents stacking two dialogs when show is called repeatedly.
            val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
            if (existingFragment == null) {
                UserInfoDialogFragment().show(fragmentManager, fragmentTag)
            } else {
                Log.w("Fragment with tag '$fragmentTag' is already present")
            }
        }
    }
}
