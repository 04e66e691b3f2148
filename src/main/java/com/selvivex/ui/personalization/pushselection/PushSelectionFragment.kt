/*
 * Shows a list of push-notification sections and connects it to PushSelectionViewModel in both
 * directions. Section actions from the adapter are sent to the view model as actions, and state
 * items fill the adapter. Effects from the view model open a consent dialog, request the
 * notification permission, refresh the list or handle section navigation. Each answer goes back to
 * the view model as a result action carrying the push ID. pushIDCurrent carries that ID from the
 * permission request to the launcher callback.
 */
package com.selvivex.ui.personalization.pushselection

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.selvivex.R
import com.selvivex.databinding.FragmentPushSelectionBinding
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.Vendor
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.navigator.launchChromeCustomTabOrWebView
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SectionItemLayoutManager
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.sections.manager.handleSectionEffect
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class PushSelectionFragment :
    Hilt_PushSelectionFragment(R.layout.fragment_push_selection) {

    private val viewModel: PushSelectionViewModel by viewModels()
    private val binding: FragmentPushSelectionBinding by viewBinding(FragmentPushSelectionBinding::bind)

    @Inject
    lateinit var sectionAdapter: SectionAdapter
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var contentItemManager: ContentItemManager

    private val navController by lazy { findNavController() }

    /**
     * A getter, not a stored list, so each read builds a new divider decoration for the current
     * context.
     */
    private val decors: List<RecyclerView.ItemDecoration>
        get() = listOf(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

    /**
     * The permission callback only receives the grant flag, so the push ID is kept here between
     * the request and its result.
     */
    private var pushIDCurrent: String = ""

    private fun requestConsent(pushId: String, vendor: Vendor) {
        val consentView = layoutInflater.inflate(R.layout.dialog_elronex_consent, null)
        consentView.findViewById<TextView>(R.id.tvDataSecurity).setOnClickListener {
            requireContext().launchChromeCustomTabOrWebView("https://www.publisher.example/dsi")
        }

        // Answered once, when the dialog closes: after "Zustimmen" with true, otherwise with false.
        var consented = false
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialDialogTheme)
            .setView(consentView)
            .setPositiveButton(R.string.elronex_consent_accept) { dialogInterface, _ ->
                GDPRManager.giveVendorConsent(vendor)
                // Set before dismiss() so the dismiss listener reads true when it runs.
                consented = true
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.elronex_consent_decline) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setOnDismissListener {
                // Dismiss fires after either button and also when the dialog is cancelled, so the
                // view model always gets one result, false unless accepted.
                viewModel.dispatch(PushSelectionViewModel.Action.OnConsentResult(pushId, consented))
            }
            .show()
    }

    private fun requestNotificationPermission(pushId: String) {
        pushIDCurrent = pushId
        // Below Android 13 nothing is launched, so no OnPermissionResult is dispatched for that
        // push ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            viewModel.dispatch(PushSelectionViewModel.Action.OnPermissionResult(pushIDCurrent, true))
        } else {
            viewModel.dispatch(PushSelectionViewModel.Action.OnPermissionResult(pushIDCurrent, false))

            // The result can arrive after the view is destroyed, so the snackbar is shown only
            // while a view exists.
            view?.let {
                Snackbar.make(it, R.string.notification_permission_declined_info, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sectionAdapter field is read when this block runs, which is after onViewCreated has
        // replaced it, so the flows bind to the adapter attached to the RecyclerView.
        launchWhenResumedCancelWhenPaused {
            sectionAdapter.sectionAction
                .map(PushSelectionViewModel.Action::OnSectionAction)
                .bind(viewModel::dispatch)
                .launchIn(this)

            // distinctMap passes items on only when they differ from the last emitted list, so
            // unrelated state changes do not reset the adapter.
            viewModel.state
                .distinctMap { it.items }
                .bind { sectionAdapter.setSections(it) }
                .launchIn(this)

            viewModel.effects
                .bind {
                    when (it) {
                        is PushSelectionViewModel.Effect.HandleSectionEffect -> handleSectionEffect(it.effect, navController, tracker, contentItemManager)
                        is PushSelectionViewModel.Effect.RequestConsent -> requestConsent(it.pushID, it.vendor)
                        is PushSelectionViewModel.Effect.Refresh -> sectionAdapter.setSections(it.items)
                        is PushSelectionViewModel.Effect.RequestNotificationPermission -> requestNotificationPermission(it.pushID)
                    }
                }
                .launchIn(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, including each time the fragment is left for another screen.
        tracker.trackPianoOnboardingCompleted(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.run {
            // Overwrites the injected adapter with a new one built from the injected tracker.
            sectionAdapter = SectionAdapter(SectionAdapterManager(tracker), tracker, null)
            decors.forEach(::addItemDecoration)
            setHasFixedSize(true)
            // The layout manager gets the same adapter instance that is set on the list on the
            // next line.
            layoutManager = SectionItemLayoutManager(activity, sectionAdapter)
            adapter = sectionAdapter
        }
    }
}
