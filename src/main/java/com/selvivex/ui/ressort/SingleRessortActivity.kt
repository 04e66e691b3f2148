/*
 * Shows the sections of one ressort in a RecyclerView and places two banner ads into it. onCreate
 * injects dependencies, binds the layout and reads either a full Ressort or only its id from the
 * nested Navigator.EXTRA_ARG bundle, then passes it to the view model. The view model calls back
 * prepareAds with a path. The activity builds the banner wrappers and returns them through
 * adsPreparedShowContent. onDestroy destroys those wrappers' ad layouts and removes the tracking
 * path element, and up navigation rebuilds the main screen when the activity was opened by id.
 */
package com.selvivex.ui.ressort

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.advertisement.AdData
import com.selvivex.data.model.local.advertisement.AdFormatId
import com.selvivex.data.model.local.advertisement.AdType
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.databinding.ActivitySingleRessortBinding
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.base.BaseActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.sections.SectionItemLayoutManager
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.util.extensionfunctions.createBannerWrapper
import javax.inject.Inject

class SingleRessortActivity : BaseActivity<ActivitySingleRessortBinding, SingleRessortMvvm.ViewModel>(), SingleRessortMvvm.View {

    /**
     * Injected in onCreate by activityComponent().inject and first read in prepareAds to build
     * each ad's target string.
     */
    @Inject lateinit var targetStringFormatter: TargetStringFormatter

    /**
     * Set only when the launch bundle carries an id instead of a Ressort, and read by up
     * navigation to decide whether MainActivity must be started.
     */
    private var taskFromPush: Boolean = false

    /**
     * Holds only the wrappers from the latest prepareAds call, and those are the ones whose ad
     * layouts onDestroy destroys.
     */
    private var bannerWrappers = arrayListOf<AdViewWrapper>()

    private fun setHomeArrow() {
        // The non-null assertion holds because this is only called after setSupportActionBar in
        // onCreate.
        supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before viewModel and targetStringFormatter are used further down.
        activityComponent().inject(this)

        setAndBindContentView(savedInstanceState, layout)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerview.setHasFixedSize(true)
        // The layout manager gets the same adapter the view model fills, so both see the same
        // section list.
        binding.recyclerview.layoutManager = SectionItemLayoutManager(this, viewModel.getAdapter())
        binding.recyclerview.addItemDecoration(SectionItemDecoration(KlzApp.res.getDimensionPixelSize(R.dimen.global_padding)))

        (intent?.extras?.getBundle(Navigator.EXTRA_ARG))?.let {
            // A Ressort parcel wins when both keys are present, and if neither key is present
            // nothing is loaded.
            if (it.containsKey(EXTRA_RESSORT)) {
                // Throws if the key exists but maps to null.
                val ressort = it.getParcelable<Ressort>(EXTRA_RESSORT)!!
                setHomeArrow()
                viewModel.update(ressort)
            } else if (it.containsKey(EXTRA_RESSORT_ID)) {
                // Only the id is known here, so the view model must load the ressort itself.
                taskFromPush = true
                viewModel.update(it.getString(EXTRA_RESSORT_ID)!!)
            }
        }

        viewModel.trackGeneralNavigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        for (bannerWrapper in bannerWrappers) {
            bannerWrapper.adLayout?.destroy()
        }
        viewModel.removeTrackingPathElement()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both branches of the up handling finish this activity and report the item as handled.
        return if (item.itemId == android.R.id.home) {
            val upIntent = Intent(this, MainActivity::class.java)
            // Opened from a push, so there is no main screen behind this one yet
            if (taskFromPush) {
                // Starts MainActivity as a fresh task stack, so finishing below leaves the main
                // screen visible instead of closing the app.
                TaskStackBuilder.create(this)
                        .addNextIntent(upIntent)
                        .startActivities()
            }
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun prepareAds(path: String) {
        // A new list is built on each call, so earlier wrappers are no longer referenced here.
        bannerWrappers = arrayListOf()
        // Both ads use the same path and AdType.OVERVIEW and differ only in format id and the
        // third argument.
        val adData1 = AdData(path, null, true, AdType.OVERVIEW, AdFormatId.MMA1)
        val adData2 = AdData(path, null, false, AdType.OVERVIEW, AdFormatId.MMA2)
        bannerWrappers.add(adData1.createBannerWrapper(this, binding.recyclerview, 53623, targetStringFormatter.format(adData1)))
        bannerWrappers.add(adData2.createBannerWrapper(this, binding.recyclerview, 53623, targetStringFormatter.format(adData2)))
        // Hands control back to the view model, which shows the content together with these
        // wrappers.
        viewModel.adsPreparedShowContent(bannerWrappers)
    }

    companion object {
        /**
         * Both keys are looked up inside the Navigator.EXTRA_ARG bundle, not directly in the
         * intent extras.
         */
        const val EXTRA_RESSORT = "EXTRA_RESSORT"
        const val EXTRA_RESSORT_ID = "EXTRA_RESSORT_ID"
    }

}
