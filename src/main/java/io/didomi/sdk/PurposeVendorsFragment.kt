/*
 * Bottom sheet listing the vendors tied to a purpose or a purpose category. Dependencies are
 * injected in onAttach; in onViewCreated the view model is pointed at the category or purpose from
 * the arguments, and only then are the header, partner counts and vendor list filled from it. A
 * missing purpose or unreadable type closes the sheet. The companion show method writes the
 * arguments read back here, and a FragmentDismissHelper ties the sheet to preferences state while
 * the view lives.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory
import kotlin.math.max

internal class PurposeVendorsFragment : BaseBottomSheetDialog() {

    /**
     * These lateinit fields are read in onViewCreated, so they must be assigned before then;
     * reading one unset throws.
     */
    override lateinit var themeProvider: ThemeProvider
    lateinit var uiProvider: ConsentNoticeState
    lateinit var model: PurposeDetailsViewModel

    private var binding: PurposeVendorsBinding? = null

    private val fragmentStateHelper = FragmentDismissHelper()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach; if getComponent returns null the visit is skipped.
        this.getComponent()?.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PurposeVendorsBinding.inflate(inflater, container, false)
        // The binding is non-null right after inflation; it is cleared in onDestroyView, so later
        // code reaches it only through safe calls.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Helper jobs are cancelled and the binding dropped so nothing holds view references once
        // the view is gone.
        fragmentStateHelper.cancelJobs()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tiramisu and later use the typed getParcelable overload; older versions fall back to the
        // deprecated untyped one.
        val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("category", PurposeCategory::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("category")
        }

        // A category argument takes priority; the purpose and info type are read only when no
        // category is present.
        if (category != null) {
            model.selectCategory(category)
        } else {
            val purpose = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("purpose", InternalPurpose::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable("purpose")
            }

            // The stored ordinal is mapped back to a PurposeType. A missing key reads as 0, the
            // first entry, so null comes from absent arguments or an index at or past the entry
            // count.
            val purposeType =
                arguments?.getInt("info_type")
                    ?.takeIf { it < PurposeType.entries.size }
                    ?.let { index -> PurposeType.entries[index] }

            // Without both values the model cannot be set up, so the sheet closes before any view
            // is filled.
            if (purpose == null || purposeType == null) {
                dismiss()
                return
            }
            model.selectPurpose(purpose, purposeType)
        }

        binding?.run {
            closeButton.apply {
                this.applyAccessibility(model.buildToolbar())
                setTint(themeProvider.disabledColor)
                setOnClickListener { onCloseClick(it) }
            }

            headerPurposeVendorsList.bindLogo(model.logoProvider, viewLifecycleOwner, model.getDescription())

            title.run {
                applyTheme(themeProvider.viewHelper.titleTheme)
                text = model.getBreadcrumb()
                contentDescription = model.getBreadcrumbCommaSeparated()
            }

            // Its visibility is set before the IAB count below, which reads it to decide its
            // margin.
            buttonPurposeVendorsNonIabCount.run {
                applyTheme(themeProvider.viewHelper.bodyTheme)
                text = model.getNonIabPartnersText()
                visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            buttonPurposeVendorsIabCount.run {
                applyTheme(themeProvider.viewHelper.bodyTheme)
                text = model.getIabPartnersText()
                if (text.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    val nonIabCountVisible = buttonPurposeVendorsNonIabCount.visibility == View.VISIBLE
                    if (nonIabCountVisible) {
                        // Add a start margin to separate it from the non-IAB count
                        (layoutParams as ConstraintLayout.LayoutParams).run {
                            marginStart = resources.getDimensionPixelSize(R.dimen.didomi_notice_padding_horizontal)
                            // Reassigning layoutParams makes the view apply the changed margin.
                            layoutParams = this
                        }
                    }
                    visibility = View.VISIBLE
                }
            }

            vendorsList.run {
                val purposeItemsAdapter = PurposeItemsAdapter(
                    list = model.getVendorItems(),
                    themeProvider = themeProvider
                )
                adapter = purposeItemsAdapter

                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // The value is the current display width in pixels.
                val smallestScreenWidth = resources.displayMetrics.widthPixels
                val horizontalPadding = resources.getDimensionPixelSize(R.dimen.didomi_notice_padding_horizontal)
                val maxWidth = resources.getDimensionPixelSize(R.dimen.didomi_content_max_width)
                // Narrower screens keep the list's existing padding.
                if (smallestScreenWidth > maxWidth) {
                    // Each side gets half the excess width but never less than the standard
                    // horizontal padding; e.g. width 1600, max 1000, padding 48 gives max(48, 300)
                    // = 300 px per side.
                    val padding = max(horizontalPadding, (smallestScreenWidth - maxWidth) / 2)
                    val paddingBottom = resources.getDimensionPixelSize(R.dimen.didomi_purpose_list_padding_bottom)
                    setPadding(padding, 0, padding, paddingBottom)
                }
            }
        }

        // Registered last, once the view is filled; this same helper's jobs are cancelled in
        // onDestroyView.
        fragmentStateHelper.registerForPreferencesState(this, uiProvider)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * Opens the sheet only if no fragment with this tag is already in the manager, so repeated
         * calls do not stack sheets; otherwise it only logs a warning.
         */
        fun show(
            fragmentManager: FragmentManager,
            purpose: InternalPurpose,
            infoType: PurposeType
        ) {
            if (fragmentManager.findFragmentByTag("PurposeVendorsFragment") == null) {
                val fragment = PurposeVendorsFragment()
                val bundle = Bundle()
                bundle.putParcelable("purpose", purpose)
                // The type travels as its ordinal and is mapped back in onViewCreated; only
                // purpose and type are written here, never a category.
                bundle.putInt("info_type", infoType.ordinal)
                fragment.arguments = bundle

                fragment.show(fragmentManager, "PurposeVendorsFragment")
            } else {
                Log.w("Fragment with tag 'PurposeVendorsFragment' is already present")
            }
        }
    }
}
