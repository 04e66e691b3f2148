/*
 * Runs a news screen whose ViewPager2 pages are labelled by tabs, with the second tab's title
 * taken from the view model's mainRegion. Page changes and toolbar taps become NewsViewModel
 * actions passed to dispatch, and the view model's effects come back as navigation. The view
 * binding exists only between onCreateView and onDestroyView, and the collectors started in
 * onCreate read it, so they depend on running only while the view exists.
 */
package com.selvivex.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import at.florianschuster.control.bindTo
import at.florianschuster.control.mapState
import com.google.android.material.tabs.TabLayoutMediator
import com.selvivex.R
import com.selvivex.databinding.FragmentNewsBinding
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.news.NewsViewModel.Action
import com.selvivex.ui.news.NewsViewModel.Action.BurgerIconClicked
import com.selvivex.ui.news.NewsViewModel.Action.SearchIconClicked
import com.selvivex.ui.news.NewsViewModel.Action.ViewPagerClicked
import com.selvivex.ui.news.NewsViewModel.Effect.OpenSearchScreen
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.appcompat.itemClicks
import reactivecircus.flowbinding.appcompat.navigationClicks

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment(R.layout.fragment_news) {

    private var _binding: FragmentNewsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentNewsBinding get() = _binding!!
    val viewModel: NewsViewModel by viewModels()
    private var tabMediator: TabLayoutMediator? = null

    @Inject
    lateinit var elroNexManager: ElroNexManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vpNews.adapter = NewsStateAdapter(this)
        // Swiping is off, so pages change only through tab selection or code.
        binding.vpNews.isUserInputEnabled = false
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        binding.vpNews.offscreenPageLimit = 3
        binding.vpNews.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reports the new page index on every change, so selecting the second tab
                // dispatches ViewPagerClicked(1).
                viewModel.dispatch(ViewPagerClicked(binding.vpNews.currentItem))
            }
        })
    }

    val navController by lazy { findNavController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentState = viewModel.currentState
        launchWhenResumedCancelWhenPaused {
            elroNexManager.trackEvent("start")
            // Each emitted mainRegion detaches the old mediator and attaches a new one, because
            // tab titles are set only when a mediator attaches.
            viewModel.state.mapState { it.mainRegion }.bindTo { mainRegion ->
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(binding.appbar.tlNews, binding.vpNews) { tab, position ->
                    when (position) {
                        0 -> tab.text = getString(R.string.tab_news)
                        // Positions other than 0 and 1 get no title.
                        1 -> tab.text = mainRegion
                    }
                }.also { it.attach() }
            }.launchIn(this)

            // Each tap on the navigation icon becomes a BurgerIconClicked action.
            binding.appbar.toolbar.navigationClicks().map { BurgerIconClicked }
                .bindTo(viewModel::dispatch).launchIn(this)

            // items other than search map to Unit and are dropped by the filter
            binding.appbar.toolbar.itemClicks()
                .map {
                    if (it.itemId == R.id.tb_search) SearchIconClicked else Unit
                }.filterIsInstance<Action>()
                .bindTo(viewModel::dispatch).launchIn(this)

            viewModel.effects.bindTo {
                when(it) {
                    // OpenSearchScreen is the only effect handled here, and it navigates to the
                    // search screen.
                    OpenSearchScreen -> navController.navigate(NewsFragmentDirections.actionNewsFragmentToSearchScreen())
                }
            }.launchIn(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views that have been destroyed.
        _binding = null
        tabMediator = null
    }
}
