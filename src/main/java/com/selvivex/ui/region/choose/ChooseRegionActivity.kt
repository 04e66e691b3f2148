/*
 * Shows two SVG maps, imageKtn and imageStmk, on which the user picks a region, and passes taps
 * and location events to ChooseRegionMvvm.ViewModel, which answers through the View methods. The
 * location manager is registered in onStart and enableLocationServices, and released in onStop,
 * onDestroy and after the first located region. The selected region is highlighted on the map
 * whose ressort id prefix matches and cleared on the other map. Back and the toolbar both end in
 * finishWithResult, which tracks the selected region and returns RESULT_OK.
 */
package com.selvivex.ui.region.choose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.google.android.gms.common.ConnectionResult
import com.selvivex.R
import com.selvivex.data.model.local.region.Region
import com.selvivex.data.provider.RegionProvider
import com.selvivex.databinding.ActivityChooseRegionBinding
import com.selvivex.ui.base.BaseActivity
import com.selvivex.ui.locationmanager.KlzLocationManager
import com.selvivex.ui.locationmanager.KlzLocationManagerCallback
import com.selvivex.ui.tracking.Tracker
import androidx.core.content.res.ResourcesCompat
import java.io.IOException
import javax.inject.Inject

class ChooseRegionActivity : BaseActivity<ActivityChooseRegionBinding, ChooseRegionMvvm.ViewModel>(), ChooseRegionMvvm.View, KlzLocationManagerCallback {

    @Inject
    lateinit var regionProvider: RegionProvider
    @Inject
    lateinit var klzLocationManager: KlzLocationManager
    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first because later callbacks read regionProvider, klzLocationManager and
        // tracker, which are lateinit and would throw if read before they are set.
        activityComponent().inject(this)
        setAndBindContentView(savedInstanceState, R.layout.activity_choose_region)

        setSupportActionBar(binding.toolbar)

        // close icon as the toolbar's home button
        supportActionBar?.n(true)
        supportActionBar?.p(R.drawable.ic_close_black_24dp)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the listener registered in onStart. onStop or onRegionChanged may already have
        // released it.
        klzLocationManager.unregister()
    }

    override fun onLocationConnectionFailed(connectionResult: ConnectionResult) {
        viewModel.failedToLocate(connectionResult)
    }

    /**
     * Every menu item, including the close icon set as home, finishes the screen; returning true
     * marks the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finishWithResult()
        return true
    }

    override fun onPermissionDenied() {
        viewModel.locationPermissionDenied()
    }

    /**
     * Re-enables both maps once a location is resolved, then unregisters so a later fix does not
     * re-select a region until onStart or enableLocationServices registers again.
     */
    override fun onRegionChanged(region: Region) {
        viewModel.onRegionChanged(region)
        binding.imageStmk.isEnabled = true
        binding.imageKtn.isEnabled = true
        klzLocationManager.unregister()
    }

    /**
     * Only one map keeps a selection: a ressort id starting with "kaernten" sets imageKtn and
     * clears imageStmk, "steiermark" does the reverse, and any other id leaves both maps
     * unchanged.
     */
    override fun onSelectedRegion(region: Region) {
        val svgVariableName = region.svgVariableNameByRegionName
        when {
            region.ressort.id.startsWith("kaernten")  -> {
                binding.imageKtn.setSelection(svgVariableName)
                binding.imageStmk.setSelection(null)
            }
            region.ressort.id.startsWith("steiermark") -> {
                binding.imageStmk.setSelection(svgVariableName)
                binding.imageKtn.setSelection(null)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        klzLocationManager.register(this, this, true)
    }

    override fun onStop() {
        super.onStop()
        klzLocationManager.unregister()
    }

    /**
     * Each map loads in its own try block, so an IOException from one asset is only logged and the
     * other map still shows; taps on either map pass their value, which may be null, to
     * onRegionClicked.
     */
    override fun showMaps() {
        try {
            binding.imageKtn.setSelectionMode(true, false, false, ResourcesCompat.getColor(resources, R.color.colorAccent, null), ResourcesCompat.getColor(resources, R.color.colorPrimary, null)) {
                viewModel.onRegionClicked(it)
            }
            binding.imageKtn.setSvgFromAsset("ic_ktn_map.svg")
        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        try {
            binding.imageStmk.setSelectionMode(true, false, false, ResourcesCompat.getColor(resources, R.color.colorAccent, null), ResourcesCompat.getColor(resources, R.color.colorPrimary, null)) {
                viewModel.onRegionClicked(it)
            }
            binding.imageStmk.setSvgFromAsset("ic_stmk_map.svg")
        } catch (exception: IOException) {
            exception.printStackTrace()
        }

    }

    override fun onLocationUpdatesDisabled() {

    }

    /**
     * Registers again after the location icon turns automatic updates on, since onRegionChanged or
     * onStop may have unregistered.
     */
    override fun enableLocationServices() {
        klzLocationManager.register(this, this, true)
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    /**
     * Tracking runs only when regionProvider has a selection; the result intent carries no extras,
     * so the chosen region stays in regionProvider.
     */
    override fun finishWithResult() {
        val region = regionProvider.selectedRegion
        region?.run {
            tracker.trackClick("features::region::${this.name}::auswählen")
            tracker.trackChangeRegion(this.name)
        }
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
