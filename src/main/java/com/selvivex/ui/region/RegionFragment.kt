/*
 * Shows the selected region's content as a two-column grid of sections, offers a toolbar action
 * for changing the region, and supplies the banner ads the view model asks for. After injection in
 * onCreate, onViewCreated sets up the grid and calls loadSelectedRegion. Once the view model has
 * fetched sections, it calls back loadAds, which builds two banner wrappers and hands them to
 * onAdsLoadedRefreshView to fill the adapter. Choosing a new region returns through
 * onActivityResult and forces a reload.
 */
package com.selvivex.ui.region

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.local.RegionRepo
import com.selvivex.data.model.local.advertisement.AdData
import com.selvivex.data.model.local.advertisement.AdFormatId
import com.selvivex.data.model.local.advertisement.AdType
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.databinding.FragmentRegionBinding
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.base.BaseFragment
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.region.choose.ChooseRegionActivity
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.extensionfunctions.createBannerWrapper

class RegionFragment : BaseFragment<FragmentRegionBinding, RegionMvvm.ViewModel>(), RegionMvvm.View {
    internal lateinit var navigator: Navigator
    internal lateinit var regionRepo: RegionRepo
    internal lateinit var tracker: Tracker
    lateinit var targetStringFormatter: TargetStringFormatter

    private lateinit var decor: SectionItemDecoration

    /**
     * Holds the banners in use; each loadAds call destroys them and swaps in a fresh list, so the
     * fragment never adds to a list it has already given the view model, and onDestroy destroys
     * whatever is left.
     */
    private var bannerWrappers = arrayListOf<AdViewWrapper>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_region)

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter belongs to the view model and is detached here; decor is kept in a field so
        // the same instance added in onViewCreated can be removed.
        binding.recyclerview.adapter = null
        binding.recyclerview.removeItemDecoration(decor)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyAds()
    }

    private fun destroyAds() {
        bannerWrappers.forEach { wrapper ->
            wrapper.adLayout?.destroy()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_region, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setSupportActionBar(binding.toolbar)

        binding.recyclerview.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(activity, 2)
        // The grid has two spans. SUBSEQUENT and MORE items take one span each, so two sit side by
        // side; every other view type takes both spans and fills the row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = viewModel.adapter.getItemViewType(position)
                return if (type == SectionItem.SUBSEQUENT || type == SectionItem.MORE) 1
                else 2
            }
        }
        binding.recyclerview.layoutManager = layoutManager
        decor = SectionItemDecoration(KlzApp.res.getDimensionPixelSize(R.dimen.global_padding))
        binding.recyclerview.addItemDecoration(decor)

        // Without force this only fetches while the view model holds no sections, so a recreated
        // view reuses data already loaded.
        viewModel.loadSelectedRegion()

        setHasOptionsMenu(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return with REQUEST_CODE_CHOOSE counts. The new choice is read from
        // regionRepo and reported to the tracker, then loaded with force so the sections already
        // held do not cut the fetch short.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE -> if (activity is MainActivity) {
                    val region = regionRepo.getSelectedRegion()
                    tracker.setRegionUserProperty(region)
                    viewModel.loadSelectedRegion(true)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.tb_edit -> {
                tracker.trackClick("features::region::bearbeiten")
                // The result of ChooseRegionActivity comes back through onActivityResult under
                // REQUEST_CODE_CHOOSE.
                startActivityForResult(Intent(activity, ChooseRegionActivity::class.java), REQUEST_CODE_CHOOSE)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun scrollToTop() {
        binding.recyclerview.smoothScrollToPosition(0)
    }

    override fun loadAds(path: String) {
        // Old banners are destroyed before new ones are made, so at most two wrappers are live
        // after each load.
        destroyAds()
        bannerWrappers = arrayListOf()

        val config1 = AdData(path, null, true,
                AdType.OVERVIEW, AdFormatId.MMA1)
        val config2 = AdData(path, null, false,
                AdType.OVERVIEW, AdFormatId.MMA2)

        // With no activity attached no banners are created, yet the view model is still called
        // with the empty list, so the sections are still shown.
        activity?.let {
            bannerWrappers.add(config1.createBannerWrapper(it, binding.recyclerview,
                    53623, targetStringFormatter.format(config1)))
            bannerWrappers.add(config2.createBannerWrapper(it, binding.recyclerview,
                    53623, targetStringFormatter.format(config2)))
        }
        viewModel.onAdsLoadedRefreshView(bannerWrappers)
    }

    companion object {
        const val REQUEST_CODE_CHOOSE = 46
    }
}
