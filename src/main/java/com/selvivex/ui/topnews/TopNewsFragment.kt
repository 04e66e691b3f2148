/*
 * Shows the top news sections in a RecyclerView driven by the view model's SectionAdapter, with
 * two overview banner ads. The view model calls back through the View interface to open the
 * ressort dialog, scroll, reload or load ads. loadAds builds fresh banner wrappers and passes them
 * to the view model. reload only sets a flag, and the next onViewCreated passes it to load.
 */
package com.selvivex.ui.topnews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.advertisement.AdData
import com.selvivex.data.model.local.advertisement.AdFormatId
import com.selvivex.data.model.local.advertisement.AdType
import com.selvivex.databinding.FragmentTopNewsBinding
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.base.BaseFragment
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.sections.SectionItemLayoutManager
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.ui.topnews.dialog.RessortChooserDialog
import com.selvivex.util.extensionfunctions.createBannerWrapper
import javax.inject.Inject

class TopNewsFragment : BaseFragment<FragmentTopNewsBinding, TopNewsMvvm.ViewModel>(), TopNewsMvvm.View {

    @Inject
    lateinit var targetStringFormatter: TargetStringFormatter

    lateinit var decor: SectionItemDecoration

    private var bannerWrappers = ArrayList<AdViewWrapper>()

    private var force: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs first so targetStringFormatter and other injected fields are set before
        // binding and any later loadAds call.
        fragmentComponent().inject(this)

        val onCreateView = setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_top_news)

        binding.newsRecycler.setHasFixedSize(true)
        binding.newsRecycler.layoutManager = SectionItemLayoutManager(activity, viewModel.adapter)
        // Kept in a field so onDestroyView can remove this same decoration instance.
        decor = SectionItemDecoration(KlzApp.res.getDimensionPixelSize(R.dimen.global_padding))

        binding.newsRecycler.addItemDecoration(decor)

        return onCreateView
    }

    override fun onDestroy() {
        super.onDestroy()

        destroyAds()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.newsRecycler.removeItemDecoration(decor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pending reload forces the load once; the flag is then cleared so later view
        // recreations load normally.
        viewModel.load(force)

        if (force)
            force = false
    }

    override fun showRessortDialog() {
        fragmentManager?.let {
            // Nothing is shown while the fragment is detached and fragmentManager is null; the
            // view model is the dialog's chooser callback.
            RessortChooserDialog.getInstance(viewModel).show(it, "")
        }
    }

    override fun scrollToTop() {
        binding.newsRecycler.scrollToPosition(0)
    }

    private fun destroyAds() {
        // Wrappers whose adLayout is null are skipped.
        bannerWrappers.forEach { it.adLayout?.N() }
    }

    override fun loadAds() {
        // Earlier wrappers are handled before the list is replaced, so each banner set is
        // processed once, here or in onDestroy.
        destroyAds()
        bannerWrappers = ArrayList()

        // MMA1 is collapsable and MMA2 is not; both use the overview ad type and get their unit id
        // from targetStringFormatter.
        val mma1 = AdData(adType = AdType.OVERVIEW, adFormatId = AdFormatId.MMA1, collapsable = true)
        val mma2 = AdData(adType = AdType.OVERVIEW, adFormatId = AdFormatId.MMA2, collapsable = false)

        // Without an attached activity no banners are created, and the view model still receives
        // the empty list.
        activity?.let {
            bannerWrappers.add(
                    createBannerWrapper(
                            ad = mma1,
                            activity = it,
                            parent = binding.newsRecycler,
                            id = 53623,
                            adUnitId = targetStringFormatter.format(mma1)))

            bannerWrappers.add(
                    createBannerWrapper(
                            ad = mma2,
                            activity = it,
                            parent = binding.newsRecycler,
                            id = 53623,
                            adUnitId = targetStringFormatter.format(mma2)))
        }

        viewModel.onAdsLoadedRefreshView(bannerWrappers)
    }

    override fun reload() {
        // Takes effect only at the next onViewCreated.
        force = true
    }
}
