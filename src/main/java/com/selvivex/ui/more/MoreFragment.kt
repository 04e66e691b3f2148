/*
 * Hosts the settings ("more") screen as a Hilt-injected fragment. It binds its layout, sets up the
 * app bar's title, back arrow and scroll lifting, and reports page and navigation events to the
 * tracker.
 */
package com.selvivex.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.selvivex.R
import com.selvivex.databinding.FragmentMoreBinding
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.base.viewmodel.NoOpViewModel
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.Page
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.extensionfunctions.liftWith
import com.selvivex.util.extensionfunctions.removeLiftWith
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment<FragmentMoreBinding, NoOpViewModel>() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var elroNexManager: ElroNexManager

    /**
     * Reports a settings-area event with the extra flag set and always returns true.
     */
    fun onBackPressed(): Boolean {
        tracker.trackChartBeat(GeneralNavigationArea.SETTINGS, true)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is set here, before onCreateView, so the base class has it whenever the
        // view is built.
        viewModel = ViewModelProvider(this).get(NoOpViewModel::class.java)

        tracker.trackPianoOverviewPageDisplay(Page.SETTINGS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_more)

        binding.appbar.appbarLayout.setExpanded(true)
        // The app bar lifts as the preferences container scrolls. onDestroyView undoes this link
        // before calling super, while the binding is still available.
        binding.appbar.appbarLayout.liftWith(binding.fragmentPreferences)
        binding.appbar.toolbarTitle.setText(R.string.more_title)
        binding.appbar.ivBack.visibility = View.VISIBLE
        binding.appbar.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        tracker.trackChartBeat(GeneralNavigationArea.SETTINGS)

        return view
    }

    override fun onDestroyView() {
        binding.appbar.appbarLayout.removeLiftWith(binding.fragmentPreferences)

        super.onDestroyView()
    }
}
