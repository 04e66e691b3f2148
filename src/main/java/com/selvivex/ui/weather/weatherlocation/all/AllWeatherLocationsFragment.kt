/*
 * Shows the weather locations in a RecyclerView with sticky section headers. The list data lives
 * in the view model's adapter: onCreate fetches the view model and takes its adapter, and
 * onViewCreated only sets up layout and decoration. Because onCreate runs before onViewCreated,
 * the lateinit adapter is always set by the time the decoration is built from it. The same
 * decoration instance is added to the RecyclerView and also handed to the adapter, so both work
 * with one header renderer.
 */
package com.selvivex.ui.weather.weatherlocation.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvivex.R
import com.selvivex.databinding.FragmentWeatherLocationsAllBinding
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

@AndroidEntryPoint
class AllWeatherLocationsFragment : Hilt_AllWeatherLocationsFragment<FragmentWeatherLocationsAllBinding, AllWeatherLocationsMvvm.ViewModel>(), AllWeatherLocationsMvvm.View {
    /**
     * Comes from the view model, so the fragment and the view model share one adapter instance.
     */
    lateinit var adapter: AllWeatherLocationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel = ViewModelProvider(this)[AllWeatherLocationsViewModel::class.java]
        // The cast to the concrete view model is needed to reach the injected adapter.
        adapter = (viewModel as AllWeatherLocationsViewModel).adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_weather_locations_all)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerview.apply {
            // Tells the RecyclerView that content changes do not change its own size, so it can
            // skip relayout of the parent.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@AllWeatherLocationsFragment.context)
            val stickyHeaderDecoration = StickyRecyclerHeadersDecoration(this@AllWeatherLocationsFragment.adapter, true)
            addItemDecoration(stickyHeaderDecoration)
            // Gives the adapter a reference to the decoration that draws its headers.
            this@AllWeatherLocationsFragment.adapter.setStickyHeaderDecoration(stickyHeaderDecoration)
        }
    }
}
