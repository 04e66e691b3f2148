/*
 * A search screen that takes a query and a date range, pages results from the view model into a
 * list, and hands a tapped result to a listener. The view model holds all search state, including
 * query, offsets, both date forms and saved keys, so it outlives the view. onCreate copies the
 * fragment arguments into the view model before setupViews reads them. setupViews wires the
 * widgets, optionally restores a saved search, then collects uiState and turns each SearchState
 * into visibility and list changes. onClick drives the date toggle, date pickers, clear and reset
 * actions.
 */
package com.valtalia.nativesearchkit.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.valtalia.enews.Doc
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.nativesearchkit.ColorResources
import com.valtalia.nativesearchkit.SearchState
import com.valtalia.nativesearchkit.StringIds
import com.valtalia.nativesearchkit.ViewIds
import com.valtalia.nativesearchkit.setRoundedBackground
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import databinding.FragmentSearchBinding
import app.util.DateUtils
import app.util.SearchUtils

class SearchFragment : Fragment(), View.OnClickListener {

    companion object {
        /**
         * Builds the fragment with every launch option packed into its argument bundle, so the
         * values come back in onCreate after the system recreates the fragment.
         */
        fun newInstance(
            url: String,
            isSinglePub: Boolean,
            publicationID: String,
            startPoint: String,
            shouldSaveInPersistentDB: Boolean,
            shouldShowSavedResult: Boolean,
            onItemClickedListener: OnItemClickedListener?,
            startYear: Int,
            startMonth: Int
        ) = SearchFragment().apply {
            arguments = Bundle().apply {
                putString("PUBLICATION_URL", url)
                putBoolean("SHOULD_SEARCH_ON_SINGLE_PUB", isSinglePub)
                putString("PUBLICATION_ID", publicationID)
                putString("START_POINT", startPoint)
                putBoolean("SHOULD_SAVE_IN_PERSISTENT_DB", shouldSaveInPersistentDB)
                putBoolean("SHOULD_SHOW_SAVED_RESULT", shouldShowSavedResult)
                // The listener travels inside the bundle, so it must be Serializable; when
                // non-null it replaces the listener taken from the host in onAttach.
                putSerializable("ON_ITEM_CLICKED_LISTENER", onItemClickedListener)
                putInt("START_YEAR", startYear)
                putInt("START_MONTH", startMonth)
            }
        }
    }

    /**
     * Scoped to this fragment, so results, offsets and chosen dates survive view recreation while
     * the binding does not.
     */
    val viewModel: SearchViewModel by viewModels()


    private var _binding: FragmentSearchBinding? = null



    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    val binding get() = _binding!!


    private var resultsAdapter: SearchResultsAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var onItemClickedListener: OnItemClickedListener? = null


    private val adapterListener = object : ItemClickListener<Doc> {
        override fun onItemClick(item: Doc, position: Int) {
            // The clicked position is stored under KEY_SAVED_POSITION, which restoreResults later
            // reads to scroll back to the same row.
            viewModel.saveInt("KEY_SAVED_POSITION", position)
            // Rebinds every visible row after the saved position changes, then forwards the tapped
            // document.
            resultsAdapter?.notifyDataSetChanged()
            onItemClickedListener?.onItemClicked(item)
        }
    }


    /**
     * Clearing focus first keeps the field from reopening the keyboard once the window token has
     * been used to hide it.
     */
    private fun hideKeyboard() {
        binding.etSearch.clearFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

   /**
    * Order matters: the adapter is created before the pagination listener and the state collector
    * use it, and saved results are restored before collection starts.
    */
   private fun setupViews() {

       binding.etSearch.setHint(
           if (viewModel.singlePublicationSearch) getString(StringIds.text_search_issues) else getString(StringIds.text_search_article)
       )
        binding.layoutSearch.setRoundedBackground(
            requireActivity().getColor(ColorResources.selected_bg),
            requireActivity().getColor(ColorResources.selected_bg)
        )
       // The "to" label shows the kept "to" date, or today when none is set, in the user's search
       // date format.
       binding.tvTo.text = getString(StringIds.text_to) + (if (viewModel.toDate.isNullOrEmpty()) DateUtils
               .formatDate(Date(System.currentTimeMillis())
           , SearchUtils.getSearchDateFormat(context)
       ) else viewModel.toDate)
       binding.tvFrom.text = getString(StringIds.text_from) + viewModel.fromDate
       binding.ibtnDate.setOnClickListener(this)
       binding.tvTo.setOnClickListener(this)
       binding.tvFrom.setOnClickListener(this)
       binding.ibtnCancel.setOnClickListener(this)
       binding.btnReset.setOnClickListener(this)
       // The adapter takes the publication URL and the view model's data holder, so adapter and
       // view model read from one store.
       resultsAdapter =
           adapterListener?.let { SearchResultsAdapter(viewModel.publicationUrl, it,viewModel.dataHolder) }
       // Every editor action is consumed; only the search action starts a new search
       binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
           if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               // An empty field leaves the current results untouched; a non-empty one clears both
               // adapter and view model, stores the trimmed query and requests the first page with
               // the API-form dates.
               if (binding.etSearch.text.toString().isNotEmpty()) {
                   resultsAdapter?.clearResults()
                   viewModel.clearResults()
                   viewModel.searchedText.set(binding.etSearch.text.toString().trim())
                   viewModel.getSearchedResult(viewModel.fromDateApi, viewModel.toDateApi)
                   hideKeyboard()
               }
           }
           return@OnEditorActionListener true
       })

       // Vertical, non-reversed list; the same manager is handed to the pagination listener so it
       // can read visible positions.
       linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
       binding.rvResults.layoutManager= linearLayoutManager
       binding.rvResults.itemAnimator = DefaultItemAnimator()
       binding.rvResults.addItemDecoration(DividerItemDecoration(binding.rvResults.context,LinearLayoutManager.VERTICAL))
       binding.rvResults.addOnScrollListener( object :
           PaginationScrollListener(linearLayoutManager) {

           override fun isLoading(): Boolean {
               return viewModel.isLoading
           }

           override fun loadMoreItems() {
               // More items load only while startOffset is below totalResults, the number of hits
               // the archive found. isLoading stops a second request while one is in flight.
               if(viewModel.startOffset < viewModel.totalResults) {
                   viewModel.getSearchedResult(viewModel.fromDateApi, viewModel.toDateApi)
               }
           }

       })
      // Shows the clear button only while the trimmed text has characters, so typing only spaces
      // keeps it hidden.
      SearchInputBinder.attachTo(binding.etSearch)
           .setCallback(object : SearchTextListener {
               override fun onSearchTextChanged(
                    editText: EditText,
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    if (s.toString().trim().isNotEmpty()) {
                        binding.ibtnCancel.visibility = View.VISIBLE
                    } else {
                        binding.ibtnCancel.visibility = View.GONE
                    }
                }
            })
       // pendingFlag comes from SHOULD_SHOW_SAVED_RESULT; when set, the last saved search is
       // restored only if it matches the current source.
       if (viewModel.pendingFlag) {
           observeSinglePublication()
       }
       viewModel.publishYearRange()
        observeViewModel()
    }

    private fun observeViewModel() {
       // Collection pauses while the view lifecycle is below STARTED and is cancelled with the
       // view, so binding is never read after onDestroyView here.
       viewLifecycleOwner.lifecycleScope.launchWhenStarted {
           viewModel.uiState.collect { state ->
               state.let {
                   when(it) {
                       is SearchState.Results -> {
                          // A non-empty Results shows the count and list; an empty one shows the
                          // no-results views and hides the count.
                          if(it.data.isNotEmpty()) {
                              binding.layoutNoResults.visibility = View.GONE
                              binding.tvNoResults.visibility = View.GONE
                              binding.tvResultCount.visibility= View.VISIBLE
                              binding.layoutResult.visibility = View.VISIBLE
                              // The count comes from the full accumulated list size, not just the
                              // newest page.
                              binding.tvResultCount.text =
                                  SearchUtils.formatResultCount((state as SearchState.Results).data.size,
                                      getString(StringIds.text_showing),
                                      getString(StringIds.text_result),
                                      getString(StringIds.text_results))
                              // The first page replaces the list, later pages are appended
                              if(viewModel.startOffset == 10) {
                                  resultsAdapter?.submitList((state as SearchState.Results).data)
                              }
                              else {
                                  // Only the rows past lastIndex are announced as inserted; for
                                  // example with lastIndex 9 and 20 items, 10 rows are inserted
                                  // from position 10, and the list scrolls back to row 9.
                                  resultsAdapter?.notifyItemRangeInserted(viewModel.lastIndex + 1, (state as SearchState.Results).data.size - viewModel.lastIndex - 1)
                                  binding.rvResults.scrollToPosition(viewModel.lastIndex)
                              }
                          }
                          else {
                              binding.tvResultCount.visibility = View.GONE
                              binding.layoutNoResults.visibility = View.VISIBLE
                              binding.tvNoResults.visibility = View.VISIBLE
                          }
                          // Reassigned on every Results emission, including the empty case, so the
                          // list is attached even when no search ran before.
                          binding.rvResults.adapter = resultsAdapter
                          // Each Results emission, empty or not, sends one reading event with the
                          // value -1f.
                          viewModel.sendReadingEvent(CCIEventContextEnum.CCIEventContextArchiveSearchView, CCIEventActionEnum.CCIEventActionSearchKitSearchClicked, SearchFragment::class.java.simpleName,-1f)
                       }
                       is SearchState.Error -> {
                           showSnackbar((state as SearchState.Error).msg)
                       }
                       is SearchState.Loading -> {
                            // When loading stops, the count line hides only if the adapter list is
                            // empty; a missing adapter defaults to size 1 and keeps it visible.
                            if((state as SearchState.Loading).isLoading) {
                                binding.tvResultCount.text = getString(StringIds.text_searching)
                                binding.tvResultCount.visibility = View.VISIBLE
                            }
                           else {
                                if((resultsAdapter?.currentList?.size ?: 1) < 1) {
                                    binding.tvResultCount.visibility = View.GONE
                                }
                            }
                       }
                       is SearchState.PagePosition -> {
                           binding.tvResultCount.visibility = View.GONE
                           // A first value of -1 asks the view model for the oldest issue date;
                           // any other pair becomes startYear and startMonth, the earliest date
                           // pickDate allows.
                           if((state as SearchState.PagePosition).pair.first.toInt() == -1) {
                               viewModel.loadOldestIssueDate()
                           }
                           else {
                               viewModel.startYear = (state as SearchState.PagePosition).pair.first.toInt()
                               viewModel.startMonth = (state as SearchState.PagePosition).pair.second.toInt()
                           }
                       }
                       is SearchState.Refreshing -> {
                           // The loading text is set in both cases; only visibility follows the
                           // isLoading flag.
                           binding.tvResultCount.text = getString(StringIds.text_loading)
                           if((state as SearchState.Refreshing).isLoading) {
                               binding.tvResultCount.visibility = View.VISIBLE
                           }
                           else {
                               binding.tvResultCount.visibility = View.GONE
                           }
                       }
                       is SearchState.Warning -> {
                           binding.tvResultCount.visibility = View.GONE
                       }
                       SearchState.Idle -> Unit
                   }
               }
           }
       }
   }

    /**
     * Opens a date picker bounded from the first day of startYear/startMonth up to today, and
     * writes the picked date back in two forms: UTC for requests and the display format for
     * labels.
     */
    private fun pickDate(isToButton: Boolean) {
        var fromDate : Long= MaterialDatePicker.todayInUtcMilliseconds()
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        // Calendar months are zero-based, so startMonth is taken as a Calendar month value, and
        // the day is fixed to the 1st.
        calendar.set(viewModel.startYear, viewModel.startMonth, 1)
        val minDate = calendar.timeInMillis

       val constraintsBuilder =
           CalendarConstraints.Builder().setStart(minDate).setEnd(fromDate).setValidator(
               DateValidatorPointForward.from(
                   minDate
               )
           ).setValidator(DateValidatorPointBackward.now())

       val builder : MaterialDatePicker.Builder<Long> =
           MaterialDatePicker.Builder.datePicker().setTitleText(getString(StringIds.text_select_a_date))
               .setCalendarConstraints(constraintsBuilder.build())
       // The to picker opens on today; the from picker opens on the current fromDateApi parsed
       // back to milliseconds.
       if(isToButton) {
           builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
       }
       else {
           builder.setSelection(DateUtils.parseToMillis(viewModel.fromDateApi))
       }
        val datePicker = builder.build()

        datePicker.show(parentFragmentManager, "")
        // Picker selections are UTC midnight milliseconds; both the API string and the display
        // string are updated together so labels and the next search agree.
        datePicker.addOnPositiveButtonClickListener { selection ->
            if(isToButton) {
                viewModel.toDateApi = DateUtils.formatUtc(Date(selection))
                viewModel.toDate = DateUtils.formatDate(
                    Date(selection)
                    , SearchUtils.getSearchDateFormat(context)
                )
                binding.tvTo.text = getString(StringIds.text_to) + viewModel.toDate
            }
            else {
                viewModel.fromDateApi = DateUtils.formatUtc(Date(selection))
                viewModel.fromDate = DateUtils.formatDate(
                    Date(selection)
                    , SearchUtils.getSearchDateFormat(context)
                )
                binding.tvFrom.text = getString(StringIds.text_from) + viewModel.fromDate
            }
        }
    }

    /**
     * Rebuilds the screen from saved keys: documents, query text, result count, both date forms
     * and the last clicked row.
     */
    private fun restoreResults() {
        resultsAdapter?.submitList(viewModel.getDocs())
        binding.rvResults.adapter = resultsAdapter
        binding.etSearch.setText(viewModel.getSavedSearchedText())
        binding.tvResultCount.visibility = View.VISIBLE
        // The count line stays visible but only gets text and shows the result layout when the
        // saved count is above zero.
        val length = viewModel.getInt("KEY_NUMBER_OF_RESULT")
        if(length > 0) {
            binding.tvResultCount.text = SearchUtils.formatResultCount(length,getString(
                StringIds.text_showing),getString(
                StringIds.text_result),getString(
                StringIds.text_results))
            binding.layoutResult.visibility = View.VISIBLE
        }
        // Display labels are restored only when a saved to date exists; the from label follows the
        // same check.
        if(viewModel.getString2("KEY_TO_DATE").isNotEmpty()) {
            binding.tvTo.text = getString(StringIds.text_to) + viewModel.getString2("KEY_TO_DATE")
            binding.tvFrom.text = getString(StringIds.text_from) + viewModel.getString2("KEY_FROM_DATE")
        }
        // API dates are replaced only when a saved from date exists, otherwise the view model's
        // current range stays.
        if(viewModel.getString2("KEY_FROM_DATE_API").isNotEmpty()) {
            viewModel.fromDateApi = viewModel.getString2("KEY_FROM_DATE_API")
            viewModel.toDateApi = viewModel.getString2("KEY_TO_DATE_API")
        }
        // -1 marks no saved click, so the list keeps its top position.
        if(viewModel.getInt("KEY_SAVED_POSITION") != -1) {
            binding.rvResults.scrollToPosition(viewModel.getInt("KEY_SAVED_POSITION"))
        }
    }

    // Restores the saved results only when they belong to the same search source
    private fun observeSinglePublication() {
        // Saved portal URL, start point and publication ID are compared with the values set in
        // onCreate; a single-publication search also needs the publication ID to match.
        val source = viewModel.getString2("KEY_PORTAL_URL")
        val pos = viewModel.getString2("KEY_START_POINT_OF_SEARCH")
        val sources = viewModel.getString2("KEY_PUBLICATION_ID")
        if (viewModel.startPointOfSearch == pos) {
             if (source == viewModel.publicationUrl) {
                 if (viewModel.singlePublicationSearch) {
                     if(sources == viewModel.publicationID) {
                         restoreResults()
                     }
                 }
                 else {
                     restoreResults()
                 }
             }
        }
    }

    private fun showSnackbar(msg: String) {
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The host is used as the click listener when it implements OnItemClickedListener; otherwise
     * the failed cast is printed and the listener stays as it was.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            onItemClickedListener = context as OnItemClickedListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after onAttach, so a listener found in the arguments overrides the one taken from the
     * host.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.singlePublicationSearch = it.getBoolean("SHOULD_SEARCH_ON_SINGLE_PUB")
            viewModel.publicationUrl = it.getString("PUBLICATION_URL","")
            viewModel.publicationID = it.getString("PUBLICATION_ID","")
            viewModel.startPointOfSearch = it.getString("START_POINT","")
            // The view model's minimum year and month are used only when the bundle lacks these
            // keys.
            viewModel.startYear = it.getInt("START_YEAR", viewModel.minYear)
            viewModel.startMonth = it.getInt("START_MONTH", viewModel.minMonth)
            viewModel.pendingFlag = it.getBoolean("SHOULD_SHOW_SAVED_RESULT")
            viewModel.useLocalStore = it.getBoolean("SHOULD_SAVE_IN_PERSISTENT_DB")
            if(it.containsKey("ON_ITEM_CLICKED_LISTENER")) {
                if(it.getSerializable("ON_ITEM_CLICKED_LISTENER") != null) {
                    onItemClickedListener = it.getSerializable("ON_ITEM_CLICKED_LISTENER") as OnItemClickedListener
                }
            }
        }
    }

    /**
     * The binding is inflated without attaching to the container; the fragment manager adds the
     * root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding releases the view tree while the fragment itself may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * Cleared so a detached host is no longer called on item clicks.
     */
    override fun onDetach() {
        super.onDetach()
        onItemClickedListener = null
    }
    /**
     * setupViews runs here because it needs both the binding and the view lifecycle owner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)
        setupViews()
    }

    /**
     * Dispatches by view id; a null view gives a null id and matches no branch.
     */
    override fun onClick(v: View?) {
        val id: Int? = v?.id
        // searchFlag true hides the from and to labels and false shows them; it is flipped
        // afterwards so the next tap does the opposite.
        if (id == ViewIds.ibtn_date) {
            if (viewModel.searchFlag) {
                binding.tvFrom.visibility = View.GONE
                binding.tvTo.visibility = View.GONE
            } else {
                binding.tvFrom.visibility = View.VISIBLE
                binding.tvTo.visibility = View.VISIBLE
            }
            viewModel.searchFlag = !viewModel.searchFlag
        } else if (id == ViewIds.btn_to) {
            pickDate(true)
        } else if (id == ViewIds.btn_form) {
            pickDate(false)
        } else if (id == ViewIds.ibtn_cancel) {
            // Clearing the text also hides the cancel button through the text listener set in
            // setupViews.
            binding.etSearch.setText("")
            binding.etSearch.requestFocus()
        } else if (id == ViewIds.btn_reset) {
            // Reset clears saved data and results, hides all result views, then rebuilds the
            // default range.
            viewModel.clearSavedData()
            binding.etSearch.setText("")
            resultsAdapter?.clearResults()
            binding.layoutResult.visibility = View.GONE
            binding.tvResultCount.visibility = View.GONE
            binding.tvNoResults.visibility = View.GONE
            binding.layoutNoResults.visibility = View.GONE
            // The from date is derived from selectedPosition via getDateAfterMonths and the to
            // date is now; each is stored as a UTC string for requests and a formatted string for
            // the labels.
            viewModel.fromDateApi =
                DateUtils.formatUtc(DateUtils.getDateAfterMonths(viewModel.selectedPosition))
            viewModel.fromDate = DateUtils.formatDate(
                DateUtils.getDateAfterMonths(viewModel.selectedPosition),
                SearchUtils.getSearchDateFormat(context)
            )
            viewModel.toDateApi = DateUtils.formatUtc(Date(System.currentTimeMillis()))
            viewModel.toDate = DateUtils.formatDate(
                Date(System.currentTimeMillis()),
                SearchUtils.getSearchDateFormat(context)
            )
            binding.tvTo.text = getString(StringIds.text_to) + viewModel.toDate
            binding.tvFrom.text = getString(StringIds.text_from) + viewModel.fromDate
        }
    }
}
