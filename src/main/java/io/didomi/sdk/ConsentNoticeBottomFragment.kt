/*
 * Shows the consent notice as a bottom sheet that cannot be cancelled, since isCancelable is
 * turned off at construction. Dependencies are injected in onAttach, onCreateView inflates and
 * keeps the binding, and onViewCreated passes it, with the injected model, theme and navigation
 * controller, to a NoticeLayoutController and registers the dismiss helper on the notice state.
 * onDestroyView undoes these steps and drops every view reference. The companion show method opens
 * at most one instance per fragment manager by looking up its tag.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

internal class ConsentNoticeBottomFragment : BaseBottomSheetDialog() {

    init {
        isCancelable = false
    }

    @Inject
    lateinit var uiProvider: ConsentNoticeState

    @Inject
    lateinit var model: ConsentNoticeViewModel

    @Inject
    lateinit var navigationManager: NoticeDisplayController

    @Inject
    override lateinit var themeProvider: ThemeProvider

    /**
     * registerForNoticeState is called on this helper in onViewCreated, and cancelJobs is called
     * on it in onDestroyView.
     */
    private val lifecycleHelper = FragmentDismissHelper()

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not hold the view
     * tree after its view is destroyed.
     */
    private var binding: ConsentNoticeFragmentBinding? = null
    private var noticeViewHolder: NoticeLayoutController? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any later
        // lifecycle callback reads them.
        getComponent()?.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ConsentNoticeFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleHelper.cancelJobs()
        // The logo observation is tied to viewLifecycleOwner, so it is stopped here together with
        // the view it updates.
        model.getLogoProvider().stopObserving(viewLifecycleOwner)
        noticeViewHolder?.removeScrollListener()
        noticeViewHolder = null
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Validate theme
        if (!this::themeProvider.isInitialized) {
            Log.e("Theme provider is not initialized when creating the ConsentNoticeBottomFragment")
            dismiss()
        }

        // The cast holds because onCreateView, which sets binding, always runs before
        // onViewCreated.
        noticeViewHolder = NoticeLayoutController(
            activity = activity,
            binding = binding as ConsentNoticeFragmentBinding,
            model = model,
            themeProvider = themeProvider,
            navigationManager = navigationManager,
            lifecycleOwner = viewLifecycleOwner
        )
        lifecycleHelper.registerForNoticeState(this, uiProvider)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Prevent showing the fragment multiple times.
            if (fragmentManager.findFragmentByTag("ConsentNoticeBottomFragment") == null) {
                // Instantiate the fragment and show it.
                ConsentNoticeBottomFragment().show(fragmentManager, "ConsentNoticeBottomFragment")
            } else {
                Log.w("Fragment with tag 'ConsentNoticeBottomFragment' is already present")
            }
        }
    }
}
