/*
 * Runs the region step of onboarding, and the same screen in personalization mode when it is
 * hosted by another activity. On view creation it asks the view model to load regions. The view
 * model then calls back into this fragment to show the chosen region, the region wheel, the
 * interest chips and the location lookup. KlzLocationManager is registered when a location lookup
 * is requested and unregistered after a region callback or when the fragment is destroyed.
 * isOnboarding is set in onViewCreated and decides whether the bottom button stays visible once a
 * region is picked.
 */
package com.selvivex.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.google.android.gms.common.ConnectionResult
import com.selvivex.R
import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.data.model.local.region.Region
import com.selvivex.databinding.FragmentOnboardingRegionBinding
import com.selvivex.ui.base.BaseFragment
import com.selvivex.ui.locationmanager.KlzLocationManager
import com.selvivex.ui.locationmanager.KlzLocationManagerCallback
import com.selvivex.ui.mysite.interests.choose.view.InterestsItemView
import com.selvivex.util.getColorInt

import javax.inject.Inject

import k.s.a.d.e

class OnboardingRegionFragment: BaseFragment<FragmentOnboardingRegionBinding, OnboardingRegionMvvm.ViewModel>(),
    OnboardingRegionMvvm.View, KlzLocationManagerCallback {

    /**
     * Injected in onCreateView, so it must not be read before that method has run.
     */
    @Inject lateinit var klzLocationManager: KlzLocationManager

    /**
     * Stays null until onViewCreated runs, and setupButtonNext does nothing while it is null.
     */
    private var isOnboarding: Boolean? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs first so the injected fields exist before binding and before any later
        // callback uses them.
        fragmentComponent().inject(this)
        return setAndBindContentView(inflater, parent, savedInstanceState, R.layout.fragment_onboarding_region)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any host other than OnboardingActivity counts as personalization mode.
        isOnboarding = requireActivity() is OnboardingActivity
        if (isOnboarding == false) {
            setupPersonalizationView()
        }

        // Loading is asynchronous, and the view model's results come back through
        // setSelectedRegion and displayInterests.
        viewModel.loadRegions()

        // The button starts with the location label, and setupButtonNext replaces it once a region
        // is selected.
        setupButtonLocation()
    }

    override fun onResume() {
        super.onResume()
        // onNextClick and onBackClick disable these buttons to block repeated taps, so they are
        // enabled again whenever the page resumes.
        binding.btnOnboardingRegion.isEnabled = true
        binding.appBarLayout.homeButton.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location manager even if no region callback ever arrived.
        klzLocationManager.unregister()
    }

    override fun displayInterests(interests: List<InterestItem>) {
        // The chips are cleared first, so each interest reload replaces the old chips instead of
        // adding to them.
        binding.flowlayout.removeAllViews()
        if (binding.flowlayout.getChildAt(0) == null) {
            interests.forEach { item ->
                val view = InterestsItemView(context, item).apply {
                    setOnSelectChangedListener {
                        // Each chip reports its own item id together with its new checked state.
                        viewModel.onInterestItemSelectChanged(item.id, it)
                    }
                }
                binding.flowlayout.addView(view, view.flowLayoutParams)
            }
        }
    }

    override fun enableLocationServices() {
        // Results come back to this fragment through the KlzLocationManagerCallback methods below.
        klzLocationManager.register(requireActivity(), this, true)
    }

    /**
     * A null region is ignored, but the manager is unregistered either way, so each request gives
     * at most one region.
     */
    override fun onRegionChanged(region: Region?) {
        region?.let {
            viewModel.onRegionChanged(it)
        }
        klzLocationManager.unregister()
    }

    override fun onLocationConnectionFailed(connectionResult: ConnectionResult?) {
        viewModel.failedToLocate(connectionResult)
    }

    override fun onPermissionDenied() {
    }

    /**
     * Turns automatic location updates off in the stored preference.
     */
    override fun onLocationUpdatesDisabled() {
        viewModel.locationPermissionDenied()
    }

    override fun onRegionSelected() {
        // Cloning keeps the layout's other constraints and only re-anchors tvMyMainRegion: it sits
        // below the app bar, above selectRegionLayout, and centred horizontally.
        ConstraintSet().run {
            clone(binding.constraintLayout)
            connect(R.id.tvMyMainRegion, TOP, R.id.appBarLayout, BOTTOM)
            connect(R.id.tvMyMainRegion, START, R.id.constraintLayout, START)
            connect(R.id.tvMyMainRegion, END, R.id.constraintLayout, END)
            connect(R.id.tvMyMainRegion, BOTTOM, R.id.selectRegionLayout, TOP)
            applyTo(binding.constraintLayout)
        }
        // Marks the region as selected, so the next button click advances the pager instead of
        // starting a location lookup.
        viewModel.setRegionSelected(true)
        setupButtonNext()
    }

    override fun showWheelView(regions: List<String>) {
        // With an empty list no wheel is built or shown.
        if (regions.isNotEmpty()) {
            e(context).apply {
                a_5.text = getString(R.string.onboarding_choose_main_region)
                getColorInt(R.color.red).let {
                    a_5.setTextColor(it)
                    b.setBackgroundColor(it)
                    c.setBackgroundColor(it)
                    f.setTextColor(it)
                    this.e.d = it
                    this.e.b = it
                }
                d.apply {
                    setWheelData(regions)
                    setWheelSize(5)
                    setLoop(false)
                }
                f.text = getString(R.string.ok)
                // The lambda assigned here ignores its first argument. It shows the chosen name,
                // re-lays out the label, then persists the choice through selectRegion, which also
                // reloads the interests.
                i = { _, itemText ->
                    binding.tvSelectedRegion.text = itemText
                    onRegionSelected()
                    viewModel.selectRegion(itemText)
                }

                if (!g.isShowing) g.show()
            }
        }
    }

    override fun setupPersonalizationView() {
        binding.appBarLayout.appBarLayout.visibility = View.GONE
    }

    override fun setupButtonNext() {
        // In onboarding the button becomes a next button; in personalization it is hidden, because
        // there is no pager step to move to.
        isOnboarding?.let {
            if (it) {
                binding.btnOnboardingRegion.visibility = View.VISIBLE
                binding.btnOnboardingRegion.text = getString(R.string.onboarding_button_next)
            } else binding.btnOnboardingRegion.visibility = View.GONE
        }
    }

    override fun setupButtonLocation() {
        binding.btnOnboardingRegion.text = getString(R.string.onboarding_region_button)
    }


    /**
     * Called by the view model from onRegionsLoaded and onRegionChanged.
     */
    override fun setSelectedRegion(region: String) {
        binding.tvSelectedRegion.text = region
        onRegionSelected()
    }

    override fun onBackClick() {
        OnboardingPagerManager.onBackClick()
        binding.appBarLayout.homeButton.isEnabled = false
    }

    override fun onNextClick() {
        OnboardingPagerManager.onNextClick()
        binding.btnOnboardingRegion.isEnabled = false
    }
}
