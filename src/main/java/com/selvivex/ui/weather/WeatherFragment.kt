/*
 * Hosts the weather list screen. It injects dependencies, binds the layout, sets up the toolbar
 * and a vertical RecyclerView, and then asks the view model to load. The edit menu item opens
 * WeatherLocationActivity for a result, and only an OK result carrying the same request code
 * forces a reload. The adapter and the item decoration are detached in onDestroyView, which relies
 * on decor having been set in onViewCreated.
 */
package com.selvivex.ui.weather

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.selvivex.R
import com.selvivex.databinding.FragmentWeatherBinding
import com.selvivex.ui.base.BaseFragment
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.tracking.Tracker
import com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity

import javax.inject.Inject

class WeatherFragment : BaseFragment<FragmentWeatherBinding, WeatherMvvm.ViewModel>(), WeatherMvvm.View {

    companion object {
        /**
         * The launch in onOptionsItemSelected and the check in onActivityResult must use this same
         * value.
         */
        val REQUEST_CODE_WEATHER = 5381
    }

    /**
     * Stored so the same instance can be removed in onDestroyView; because it is lateinit, removal
     * fails if onViewCreated never ran.
     */
    private lateinit var decor: SectionItemDecoration
    @Inject internal lateinit var tracker: Tracker

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_WEATHER && resultCode == Activity.RESULT_OK) {
            // reload = true bypasses the view model's skip when its adapter already holds items.
            viewModel.load(reload = true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_weather, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection happens before binding, so tracker is ready by the time menu clicks arrive.
        fragmentComponent().inject(this)
        setHasOptionsMenu(true)
        // layout is the package-level resource constant declared next to this fragment.
        return setAndBindContentView(inflater, container, savedInstanceState, layout)
    }

    override fun onDestroyView() {
        // The adapter belongs to the view model, so it is detached from this view's RecyclerView
        // before the view is torn down.
        binding.recyclerview.adapter = null
        binding.recyclerview.removeItemDecoration(decor)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.tb_edit -> {
                // The click is tracked before the location editor opens, and its outcome returns
                // through onActivityResult.
                tracker.trackClick("features::wetter::bearbeiten")
                startActivityForResult(Intent(activity, WeatherLocationActivity::class.java), REQUEST_CODE_WEATHER)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setSupportActionBar(binding.toolbar)
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        // Spacing between sections uses the global padding dimension, converted to pixels.
        decor = SectionItemDecoration(resources.getDimensionPixelSize(R.dimen.global_padding))
        binding.recyclerview.addItemDecoration(decor)
        binding.recyclerview.setNestedScrollingEnabled(false)
        // Without reload, this call does nothing when the view is recreated and the adapter still
        // has items, so no new request is made.
        viewModel.load()
    }

    override fun scrollToTop(){
        // Called through the view model's onAppIconClicked.
        binding.recyclerview.scrollToPosition(0)
    }
}
