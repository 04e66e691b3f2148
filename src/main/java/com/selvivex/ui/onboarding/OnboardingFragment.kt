/*
 * Hosts a nested onboarding navigation graph in a child NavHostFragment and turns its destination
 * changes and the back, next and settings clicks into OnboardingViewModel actions. The view
 * model's state controls the back button's visibility, the next button's enabled state and label,
 * the settings icon and the graph's start destination. Its effects navigate either inside the
 * nested controller or in the fragment's own outer controller. onCreateView must assign
 * navController before the resumed-scope collectors in onCreate read it. While resumed, the
 * fragment shows a white status bar with dark icons, and a dots indicator reads its count and
 * position from the view model state instead of a pager.
 */
package com.selvivex.ui.onboarding

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.R
import com.selvivex.databinding.FragmentOnboardingBinding
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.launchWhenCreatedCancelWhenDestroyed
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.navigation.destinationChangeEvents

@AndroidEntryPoint
class OnboardingFragment :
    Hilt_OnboardingFragment(R.layout.fragment_onboarding) {

    private val viewModel: OnboardingViewModel by viewModels()

    private val binding by viewBinding(FragmentOnboardingBinding::bind)

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    /**
     * Status bar color and icon appearance saved in onResume, so onPause can put back whatever the
     * activity had before.
     */
    private var previousStatusBarColor = 0
    private var previousIsAppearanceLightStatusBars = false

    /**
     * Controller of the child NavHostFragment, assigned in onCreateView; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These collectors start on each resume and are cancelled on pause, so they resubscribe
        // every time; by then onCreateView has already set navController.
        launchWhenResumedCancelWhenPaused {
            // Each destination change in the nested graph is sent to the view model with its id,
            // then the dots are redrawn so that currentItem reflects the new screen.
            navController
                .destinationChangeEvents()
                .map { OnboardingViewModel.Action.OnDestinationChanged(it.destination.id) }
                .bind(to = viewModel::dispatch)
                .onEach { binding.dotsIndicator.refreshDots() }
                .launchIn(this)

            binding.btnBack
                .clicks()
                .map { OnboardingViewModel.Action.OnBackClick }
                .bind(to = viewModel::dispatch)
                .launchIn(this)

            binding.btnNext
                .clicks()
                .map { OnboardingViewModel.Action.OnNextClick }
                .bind(to = viewModel::dispatch)
                .launchIn(this)

            binding.icSettings
                .clicks()
                .onEach {
                    // This uses the fragment's own outer NavController, not the nested one, so the
                    // settings screen replaces the whole onboarding host.
                    findNavController().navigate(R.id.moreFragment)
                }
                .launchIn(this)

            viewModel.state
                .distinctMap { it.backVisible }
                .bind {
                    binding.btnBack.visibility = if (it) View.VISIBLE else View.GONE
                }
                .launchIn(this)

            viewModel.state
                .distinctMap { it.nextEnabled }
                .bind {
                    binding.btnNext.isEnabled = it
                }
                .launchIn(this)

            viewModel.state
                .distinctMap { it.nextButtonTextId }
                .map { getString(it) }
                .bind(to = binding.btnNext::setText)
                .launchIn(this)

            // isOnboardingDone is nullable, and only an explicit true shows the settings icon;
            // both null and false hide it.
            viewModel
                .state
                .distinctMap { it.isOnboardingDone }
                .bind {
                    binding.icSettings.visibility = if (it == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                .launchIn(this)

            viewModel
                .effects
                .bind { effect ->
                    when (effect) {
                        is OnboardingViewModel.Effect.NavigateTo -> {
                            // NavigateTo and NavigateUp move only within the nested onboarding
                            // graph.
                            navController.navigate(effect.direction)
                        }
                        OnboardingViewModel.Effect.NavigateUp -> {
                            navController.navigateUp()
                        }
                        OnboardingViewModel.Effect.NavigateToApp -> {
                            // This leaves onboarding through the outer graph, and popping up to
                            // onboardingFragment inclusively removes it from the back stack, so
                            // Back does not return to it.
                            findNavController().navigate(
                                R.id.myAppFragment,
                                null,
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.onboardingFragment, true, false)
                                    .build()
                            )
                        }
                        OnboardingViewModel.Effect.NavigateToNews -> {
                            findNavController().navigate(
                                R.id.newsFragment,
                                null,
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.onboardingFragment, true, false)
                                    .build()
                            )
                        }
                    }
                }
                .launchIn(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The child NavHostFragment comes from the layout that super.onCreateView inflates, so the
        // lookup has to come after that call.
        navController = (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController
        // The graph is inflated here but not attached yet, because its start destination depends
        // on the view model state.
        val graph = navController.navInflater
            .inflate(R.navigation.onboarding)

        // filterNotNull waits until the view model knows whether onboarding was finished. Each
        // distinct value then sets the start destination and reassigns the graph: true starts at
        // myAppOnboardingIntroFragment, and false starts at onboardingIntroFragment.
        launchWhenCreatedCancelWhenDestroyed {
            viewModel.state
                .distinctMap { it.isOnboardingDone }
                .filterNotNull()
                .bind { isOnboardingDone ->
                    graph.setStartDestination(if (isOnboardingDone) R.id.myAppOnboardingIntroFragment else R.id.onboardingIntroFragment)
                    navController.graph = graph
                }
                .launchIn(this)
        }

        return view
    }

    override fun onPause() {
        super.onPause()
        // This mirrors onResume, restoring the saved icon appearance and color so that other
        // screens get the original status bar back.
        WindowCompat.getInsetsController(requireActivity().window, binding.root).isAppearanceLightStatusBars = previousIsAppearanceLightStatusBars
        requireActivity().window.statusBarColor = previousStatusBarColor
    }

    override fun onResume() {
        super.onResume()
        // The current values are read before they are overwritten, so each resume saves whatever
        // was active just before this screen appeared.
        val insets = WindowCompat.getInsetsController(requireActivity().window, binding.root)
        previousIsAppearanceLightStatusBars = insets.isAppearanceLightStatusBars
        insets.isAppearanceLightStatusBars = true

        previousStatusBarColor = requireActivity().window.statusBarColor
        requireActivity().window.statusBarColor = Color.WHITE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On landscape tablets the nested host is held to a 9:16 portrait ratio.
        if (windowSizeClassHelper.isTabletLandscape()) {
            (binding.navHostFragment.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "9:16"
        }

        // The indicator is driven by the current onboarding screen instead of a real pager.
        binding.dotsIndicator.setPager(object : BaseDotsIndicator.Pager {
            // When onboarding is finished, a fourth dot is added for the sort screen; otherwise
            // the indicator shows three.
            override val count: Int
                get() = if (viewModel.currentState.isOnboardingDone == true) 4 else 3

            override val currentItem: Int
                get() = when (viewModel.currentState.currentScreenId) {
                    R.id.myAppOnboardingIntroFragment,
                    R.id.onboardingIntroFragment -> 0
                    R.id.onboardingMainRegionFragment,
                    R.id.regionSelectionFragment -> 1
                    R.id.interestsSelectionFragment, R.id.pushSelectionFragment -> 2
                    R.id.onboardingSortFragment -> 3
                    else -> 2
                }

            // This always reports content, so the indicator draws its dots.
            override val isEmpty: Boolean
                get() = false

            override val isNotEmpty: Boolean
                get() = !isEmpty

            // Listener and selection calls do nothing here, so the dots move only through
            // refreshDots on destination changes.
            override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) = Unit
            override fun setCurrentItem(item: Int, smoothScroll: Boolean) = Unit
            override fun removeOnPageChangeListener() = Unit
        })
    }
}
