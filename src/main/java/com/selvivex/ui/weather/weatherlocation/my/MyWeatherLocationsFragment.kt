/*
 * Shows the user's own weather locations in a vertical list with touch gestures handled by an
 * ItemTouchHelper, and passes the adapter's actions to the view model. The adapter is taken from
 * the view model, so it outlives any one view. onCreate wires its action flow, onViewCreated
 * attaches it to the RecyclerView together with the touch helper, and onDestroyView detaches both.
 * refreshView replaces the adapter's data and redraws the list.
 */
package com.selvivex.ui.weather.weatherlocation.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import at.florianschuster.control.bind
import com.selvivex.R
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.databinding.FragmentWeatherLocationsMyBinding
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsAdapter
import com.selvivex.util.decoration.SpacesItemDecoration
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.touchhelper.ItemTouchHelperCallback
import kotlinx.coroutines.flow.launchIn

class MyWeatherLocationsFragment : Hilt_MyWeatherLocationsFragment<FragmentWeatherLocationsMyBinding, MyWeatherLocationsMvvm.ViewModel>(), MyWeatherLocationsMvvm.View {

    lateinit var adapter: MyWeatherLocationsAdapter

    private var attachedTouchHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(MyWeatherLocationsViewModel::class.java)
        // The cast ties this fragment to MyWeatherLocationsViewModel. Because the adapter belongs
        // to the view model, the same instance and its data survive configuration changes.
        adapter = (viewModel as MyWeatherLocationsViewModel).adapter

        launchWhenResumedCancelWhenPaused {
            // OnItemSwapStart is handled by the adapter itself. SaveSwap passes both positions to
            // the view model, and OnItemDelete passes the affected location.
            adapter.onAction
                .bind { action ->
                    when (action) {
                        is MyWeatherLocationsAdapter.MyWeatherLocationsAdapterAction.OnItemSwapStart -> adapter.onItemSwap(action.viewHolder)
                        is MyWeatherLocationsAdapter.MyWeatherLocationsAdapterAction.SaveSwap -> viewModel.saveSwap(action.oldPosition, action.newPosition)
                        is MyWeatherLocationsAdapter.MyWeatherLocationsAdapterAction.OnItemDelete -> viewModel.deleteItem(action.weatherLocation)
                    }
                }.launchIn(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_weather_locations_my)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.global_padding)))
        binding.recyclerview.adapter = adapter

        // The same adapter serves as the callback's target and, through setTouchHelper, holds the
        // helper. attachedTouchHelper keeps a reference so onDestroyView can detach it.
        val callback = ItemTouchHelperCallback(adapter, ItemTouchHelper.LEFT)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerview)
        attachedTouchHelper = touchHelper
        adapter.setTouchHelper(touchHelper)
    }

    override fun onDestroyView() {
        // The adapter outlives this view, so the helper and the adapter are detached before the
        // view goes away. Otherwise the retained adapter would keep hold of the destroyed
        // RecyclerView.
        attachedTouchHelper?.attachToRecyclerView(null)
        attachedTouchHelper = null
        binding.recyclerview.adapter = null
        super.onDestroyView()
    }

    override fun refreshView(weatherLocations: List<WeatherLocation>) {
        adapter.setList(weatherLocations)
        // The whole list is redrawn rather than diffed, so each refresh rebinds every visible row.
        adapter.notifyDataSetChanged()
    }
}
