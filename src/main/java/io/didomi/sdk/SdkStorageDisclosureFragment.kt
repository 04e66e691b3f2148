/*
 * A bottom sheet that shows a themed title, a description, a logo header, one DurationRowView per
 * disclosure item, and a close button that dismisses it. onAttach injects the dependencies.
 * onCreateView inflates the binding, and onViewCreated fills it from the model. onDestroyView
 * cancels the helper's jobs, stops logo observation and drops the binding. At the end of
 * onViewCreated, the fragment and uiProvider are passed to
 * FragmentDismissHelper.registerForPreferencesState.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

internal class SdkStorageDisclosureFragment : BaseBottomSheetDialog() {

    companion object Factory {
        fun show(fragmentManager: FragmentManager) {
            val tag = "SdkStorageDisclosureFragment"
            // Keeps one instance per manager: if a fragment with this tag exists, a warning is
            // logged and nothing new is shown.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                SdkStorageDisclosureFragment().show(fragmentManager, tag)
            } else {
                Log.w("Fragment with tag '$tag' is already present")
            }
        }
    }

    @Inject
    internal lateinit var model: StorageDisclosureViewModel

    @Inject
    override lateinit var themeProvider: ThemeProvider

    @Inject
    internal lateinit var uiProvider: ConsentNoticeState

    private var binding: SdkStorageDisclosureBinding? = null

    private val lifecycleHelper: FragmentDismissHelper = FragmentDismissHelper()

    override fun onAttach(context: Context) {
        // Injection runs first, so the lateinit fields are filled before the base class's onAttach
        // runs.
        getComponent()?.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SdkStorageDisclosureBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the !! does not fail here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleHelper.cancelJobs()
        // Stops the observation that bindLogo set up with viewLifecycleOwner. Clearing binding
        // afterwards keeps no reference to the destroyed views.
        model.getLogoProvider().stopObserving(viewLifecycleOwner)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            closeButton.apply {
                applyAccessibility(model.getButtonLabels())
                setTint(themeProvider.disabledColor)
                setOnClickListener {
                    dismiss()
                }
            }

            header.apply {
                bindLogo(
                    logoProvider = model.getLogoProvider(), lifecycleOwner = viewLifecycleOwner, title = model.getDisclosureTitle()
                )
                updatePadding()
            }

            title.apply {
                applyTheme(themeProvider.viewHelper.titleTheme)
                text = model.getDisclosureTitle()
            }

            description.apply {
                applyTheme(themeProvider.viewHelper.descriptionTheme)
                text = model.getDisclosureDescription()
            }

            list.apply {
                // Rows are added in model order, each given its index plus the destructured name
                // and duration.
                model.getDisclosureItems().forEachIndexed { index, (name, duration) ->
                    addView(DurationRowView(context).apply {
                        bindItem(index, name, duration)
                    })
                }
            }.also {
                // Called once after the loop, when every row has been added.
                it.setListItemCollectionInfo()
            }
        }

        lifecycleHelper.registerForPreferencesState(this, uiProvider)
    }
}
