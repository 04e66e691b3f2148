/*
 * Shows the consent notice as a non-cancelable dialog, added at most once per fragment manager.
 * Dependencies are injected on attach, before any view exists. onViewCreated tints the dialog
 * background and hands the binding to a layout controller, while onStart sizes the window to the
 * screen. onDestroyView cancels jobs, stops logo observation, removes the scroll listener and
 * drops the controller and binding, so none of them outlive the view.
 */
package io.didomi.sdk

import android.content.Context
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import javax.inject.Inject

/**
 * Fragment allowing for the display of the Consent notice in a dialog
 */
internal class ConsentNoticeDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "ConsentNoticePopupFragment"

        fun show(fragmentManager: FragmentManager) {
            // The tag check means a second call while the dialog is present only logs a warning
            // instead of adding another copy.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                ConsentNoticeDialogFragment().also {
                    // Not cancelable, so a back press or a tap outside does not dismiss the
                    // notice.
                    it.isCancelable = false
                }.show(
                    fragmentManager,
                    TAG
                )
            } else {
                Log.w("Fragment with tag '$TAG' is already present")
            }
        }
    }

    @Suppress("LateinitUsage")
    @Inject
    internal lateinit var uiProvider: ConsentNoticeState

    @Suppress("LateinitUsage")
    @Inject
    internal lateinit var model: ConsentNoticeViewModel

    @Suppress("LateinitUsage")
    @Inject
    internal lateinit var themeProvider: ThemeProvider

    @Suppress("LateinitUsage")
    @Inject
    internal lateinit var navigationManager: NoticeDisplayController

    private var binding: ConsentNoticeFragmentBinding? = null

    private var presenter: NoticeLayoutController? = null

    private val observer = FragmentDismissHelper()

    override fun getTheme(): Int {
        return R.style.Didomi_Theme_Dialog
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before later
        // lifecycle callbacks read them; when getComponent returns null nothing is injected.
        getComponent()?.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConsentNoticeFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the notice state observation registered in onViewCreated.
        observer.cancelJobs()
        model.getLogoProvider().stopObserving(viewLifecycleOwner)
        presenter?.removeScrollListener()
        presenter = null
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Adjust view size to content
        requireDialog().window?.also { window ->
            // Calculate window width
            val windowManager = requireActivity().windowManager
            // API 30 and above read the window metrics bounds; older versions use the deprecated
            // display size.
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                val displaySize = Point()
                @Suppress("deprecation")
                windowManager.defaultDisplay.getSize(displaySize)
                displaySize.x
            }

            val dialogWidth =
                resources.getDimensionPixelOffset(R.dimen.didomi_content_max_width_without_padding)
            // Example: a 1080 px screen with a 1200 px dialog width gives full width, while a 2000
            // px screen gives exactly 1200 px.
            val width = if (screenWidth < dialogWidth) {
                // Full width
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                dialogWidth
            }

            window.attributes = window.attributes.apply {
                this.width = width
                // Height follows the content, so the dialog grows only as tall as the notice.
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs an error and requests dismissal when injection did not set the theme provider.
        if (!::themeProvider.isInitialized) {
            Log.e("Theme provider is not initialized when creating the $TAG")
            dismiss()
        }

        // Tint the dialog background
        dialog?.window?.decorView?.background?.also {
            // SRC_IN keeps the drawable's shape and replaces its colour with the theme background
            // colour.
            val mode = PorterDuff.Mode.SRC_IN
            val color = themeProvider.backgroundColor
            it.colorFilter = PorterDuffColorFilter(color, mode)
        }

        // Bind view model
        presenter = NoticeLayoutController(
            activity = activity,
            binding = binding as ConsentNoticeFragmentBinding,
            model = model,
            themeProvider = themeProvider,
            navigationManager = navigationManager,
            lifecycleOwner = viewLifecycleOwner
        )
        // Ties notice state observation to this fragment; its jobs are cancelled in onDestroyView.
        observer.registerForNoticeState(this, uiProvider)
    }
}
