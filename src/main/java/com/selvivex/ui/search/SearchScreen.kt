/*
 * Runs the search screen: a search field in the app bar and a results list below it. Submitting a
 * non-blank query dispatches a search to the view model. State updates rebuild the list through
 * updateUi, while loading state drives the progress bar. Effects either go to the shared
 * section-effect handler or re-render the error view. Item actions from the adapter flow back to
 * the view model. The window's soft input mode is saved when the view is created, overridden on
 * resume and restored on stop, so those three callbacks must keep this order.
 */
package com.selvivex.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import at.florianschuster.control.bind

import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.model.local.section.SearchResultSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.databinding.FragmentSearchScreenBinding
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.navigator.showAlert
import com.selvivex.ui.search.SearchScreenViewModel.Action
import com.selvivex.ui.search.SearchScreenViewModel.Effect
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.sections.SectionItemLayoutManager
import com.selvivex.ui.sections.SectionItemManager
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.sections.manager.handleSectionEffect
import com.selvivex.ui.sections.ressort.RessortItemDecoration
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.extensionfunctions.liftWith
import com.selvivex.util.network.OfflineException
import com.selvivex.util.viewBinding

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SearchScreen : Hilt_SearchScreen() {
    /**
     * Scoped to this fragment by the viewModels delegate; the screen reads its state, effects and
     * currentState and sends it every action.
     */
    private val viewModel: SearchScreenViewModel by viewModels()
    private val binding: FragmentSearchScreenBinding by viewBinding(FragmentSearchScreenBinding::bind)
    /**
     * Lazy, so findNavController runs only on first use, from listeners and effects after the view
     * exists, never at construction.
     */
    private val navController by lazy { findNavController() }
    /**
     * A plain field, not saved state: the keyboard opens on the first resume of each fragment
     * instance, and later resumes, such as returning from an article, leave it closed.
     */
    private var firstShown = false

    @Inject
    lateinit var horoscopeRepo: HoroscopeRepo

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var contentItemManager: ContentItemManager

    /**
     * The injected instance is replaced in onViewCreated by one built for the search screen, and
     * all later uses see that replacement.
     */
    @Inject
    lateinit var sectionAdapter: SectionAdapter

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    /**
     * Holds the activity window's soft input mode as read in onCreateView; it stays 0 until then.
     */
    private var defaultSoftInputMode = 0

    @Inject
    lateinit var bookmarkProvider: BookmarkProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Read here, before onResume overrides it, so onStop restores the activity's own mode
        // rather than the adjust-nothing value.
        defaultSoftInputMode = requireActivity().window.attributes.softInputMode
        return inflater.inflate(R.layout.fragment_search_screen, container, false)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the window from resizing or panning when the keyboard opens while this screen is
        // in front.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (!firstShown) {
            // Focus is requested even in touch mode, so findFocus on the next line returns the
            // focused field for showSoftInput.
            binding.appbar.search.requestFocusFromTouch()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.appbar.search.findFocus(), InputMethodManager.SHOW_IMPLICIT)
        }
        // Set after the check, so only the very first resume requests the keyboard.
        firstShown = true
        // Sent on every resume, including returns from other screens.
        viewModel.dispatch(Action.TrackView)
    }

    override fun onStop() {
        super.onStop()
        // Restored on stop, so screens shown after this one get the original mode back.
        requireActivity().window.setSoftInputMode(defaultSoftInputMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built for each view, tagged with the search navigation element.
        sectionAdapter = SectionAdapter(
            SectionAdapterManager(tracker, windowSizeClassHelper),
            tracker,
            GeneralNavigationElement.SEARCH
        )

        // Starts empty; a submitted query replaces it, so item tracking carries the query text.
        sectionAdapter.setTrackingRessort("")

        binding.nestedView.apply {
            // Only tablets get medium horizontal padding; the existing top and bottom padding are
            // kept.
            if (windowSizeClassHelper.isTablet()) {
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.padding_medium),
                    paddingTop,
                    resources.getDimensionPixelSize(R.dimen.padding_medium),
                    paddingBottom
                )
            }
        }

        lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed. Every collector started with launchIn(this) is a child, so
            // all of them stop together.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                binding.appbar.appbarLayout.setExpanded(true)

                binding.appbar.appbarLayout.liftWith(binding.rvSearchResults)

                binding.rvSearchResults.apply {
                    // Tells the RecyclerView that adapter changes never change its own size.
                    setHasFixedSize(true)
                    layoutManager = SectionItemLayoutManager(requireContext(), sectionAdapter)
                    adapter = sectionAdapter

                    val padding = resources.getDimensionPixelOffset(R.dimen.global_padding)
                    // Spacing is added first; the divider decoration is added only if the drawable
                    // resolves.
                    addItemDecoration(SectionItemDecoration(padding, windowSizeClassHelper))
                    AppCompatResources.getDrawable(context, R.drawable.divider)?.let {
                        val dividerPadding = KlzApp.res.getDimensionPixelSize(R.dimen.global_padding)
                        addItemDecoration(RessortItemDecoration(dividerPadding, it))
                    }
                }

                // Started inside this scope, so item actions reach the view model only while the
                // view exists.
                sectionAction()

                // Compares only searchResult, so a change in loading or count alone doesn't
                // rebuild the list.
                viewModel.state
                    .distinctUntilChanged { old, new -> old.searchResult == new.searchResult }
                    // only results whose first section carries blocks are shown, or an empty result
                    // that replaces a list already on screen
                    .filter { state ->
                        state.searchResult.firstOrNull()?.blocks?.flatMap { it.items } != null ||
                            (state.searchResult.isEmpty() && !sectionAdapter.isEmpty())
                    }
                    .onEach { state ->
                        updateUi(state.searchResult, state.resultCount)
                    }
                    .launchIn(this)

                // Collected apart from the results, so the spinner can change without touching the
                // list.
                viewModel.state.map { it.isLoading }
                    .distinctUntilChanged()
                    .bind {
                        binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
                    }.launchIn(this)

                // Returning true consumes the search action even for blank text, which then does
                // nothing. Any other action returns false and is left to the default handling.
                binding.appbar.searchEditText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val text = binding.appbar.searchEditText.text.toString()
                        if (text.isNotBlank()) {
                            // Set before dispatch, so actions on the new results are tracked under
                            // this query.
                            sectionAdapter.setTrackingRessort(text)
                            viewModel.dispatch(Action.Search(text))
                        }
                        return@setOnEditorActionListener true
                    }
                    false
                }

                binding.appbar.ivBack.setOnClickListener {
                    navController.navigateUp()
                }

                // On a load error, the current result is redrawn with the throwable. resultCount
                // then falls back to its default, 0.
                viewModel.effects.onEach { effect ->
                    when (effect) {
                        is Effect.HandleSectionEffect -> handleSectionEffect(effect.effect, navController, tracker, contentItemManager)
                        is Effect.ErrorLoadingResult -> updateUi(viewModel.currentState.searchResult, throwable = effect.throwable)
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * Chooses one of three states: offline, any other error, or success. Only success replaces the
     * adapter's sections.
     */
    private suspend fun updateUi(
        searchResult: List<SectionNestedResponseDto>,
        resultCount: Int = 0,
        throwable: Throwable? = null,
    ) {
        // Runs before the branch, so the error paths also pass their count, 0 when called from the
        // error effect.
        sectionAdapter.addNumberOfResults(resultCount)
        when {
            // Offline hides the list and shows the no-internet view instead.
            throwable is OfflineException -> {
                binding.rvSearchResults.isVisible = false
                binding.viewNoInternet.container.isVisible = true
            }
            // Other errors are logged and alerted, and the list stays visible with its previous
            // sections.
            throwable != null -> {
                Timber.e(throwable)
                binding.rvSearchResults.isVisible = true
                binding.viewNoInternet.container.isVisible = false
                requireContext().showAlert(null, R.string.dialog_refresh_abo_error, R.string.ok)
            }
            else -> {
                binding.rvSearchResults.apply {
                    isVisible = true
                    // Jumps to the top so new results are seen from their start.
                    scrollToPosition(0)
                }
                binding.viewNoInternet.container.isVisible = false
                // Read before setSections, so the layout animation plays only when the list was
                // empty beforehand.
                val adapterEmpty = sectionAdapter.isEmpty()
                val newSections = createSections(searchResult).toMutableList()
                // For example, 0 gives the no-results text, while 5 picks the plural form for 5
                // and formats 5 into it.
                val numberOfResultString =
                    if (resultCount == 0) resources.getString(R.string.no_results_found)
                    else resources.getQuantityString(
                        R.plurals.number_of_results,
                        resultCount,
                        resultCount
                    )

                // The count header is always the first item, so even an empty or failed section
                // build shows one row.
                with(newSections) { add(0, SearchResultSectionItem(numberOfResultString)) }
                sectionAdapter.setSections(newSections)
                if (adapterEmpty) {
                    binding.rvSearchResults.scheduleLayoutAnimation()
                }
            }
        }
    }

    /** Hands every item action of the result list to the view model while this scope runs. */
    private fun CoroutineScope.sectionAction() =
        sectionAdapter.sectionAction
            .map { Action.HandleSectionItemAction(it) }
            .onEach(viewModel::dispatch)
            .launchIn(this)

    /**
     * A new SectionItemManager is built on each call. Any exception is logged and turned into an
     * empty list, so the screen stays up with only the header.
     */
    private fun createSections(content: List<SectionNestedResponseDto>): List<SectionItem> =
        runCatching {
            SectionItemManager(horoscopeRepo)
                .createSections(
                    SectionItemData(
                        resources,
                        content,
                        emptyMap(),
                        "",
                        null,
                        null,
                        null,
                        bookmarkProvider.bookmarkIds,
                        2
                    )
                )
        }.onFailure {
            Timber.e(it)
        }.getOrElse { emptyList() }
}
