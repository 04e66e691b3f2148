/*
 * Shows a full-screen swipeable image gallery and passes user actions to a view model. onCreate
 * compares the id in the intent's "_args" bundle with the gallery held by the shared
 * GalleryManager, then either hands the held item to the view model or asks it to load by id. The
 * view model answers through setAdapter, shareIntent, startOverView or showErrorDialogAndFinish.
 * The pager starts at the holder's stored position, and orientation changes switch between
 * immersive landscape and a plain portrait window.
 */
package com.selvivex.ui.article.diashow.detail

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.ViewModelProvider
import eightbitlab.com.blurview.RenderScriptBlur
import com.selvivex.R
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.GalleryElementItemDto.Companion.toDiashowImage
import com.selvivex.databinding.ActivityDiashowBinding
import com.selvivex.ui.article.diashow.GalleryManager
import com.selvivex.ui.article.diashow.overview.DiashowOverviewActivity
import com.selvivex.ui.base.navigator.showAlert
import com.selvivex.util.AnimationUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Activity which is responsible for the image gallery (Diashow) of all article types
 */
@AndroidEntryPoint
class DiashowActivity :
    DiashowMvvm.View,
    Hilt_DiashowActivity<ActivityDiashowBinding, DiashowMvvm.ViewModel>() {

    companion object {
        /**
         * Id of a held gallery that has no content item of its own; such a gallery is passed to
         * setGallery and never loaded by id.
         */
        internal const val ID_FOR_INLINE_GALLERY_NO_CONTENTITEM = "-1"
        internal const val EXTRA_GALLERY_ITEM_ID = "EXTRA_GALLERY_ITEM_ID"
        private const val BLUR_RADIUS = 12f
    }

    @Inject
    lateinit var adapter: DiashowPagerAdapter

    @Inject
    lateinit var galleryManager: GalleryManager

    private fun setupToolbar() {
        binding.ivBack.setOnClickListener { finish() }
        // The toolbar menu is filled by hand, with a MenuBuilder callback so that item taps reach
        // onOptionsItemSelected like a normal options menu.
        with(binding.toolbar.menu as MenuBuilder) {
            setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean =
                    this@DiashowActivity.onOptionsItemSelected(item)

                override fun onMenuModeChange(menu: MenuBuilder) {}
            })
            menuInflater.inflate(R.menu.menu_diashow, this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Hidden toolbar and captions are shown again, with timing value 0, before the window
        // flags change.
        if (binding.toolbar.visibility == View.GONE) toggleInfo(true)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the system bars are hidden in sticky immersive mode and the window may
            // draw past the screen limits; portrait only lays out behind the bars and clears every
            // window flag.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            window.attributes = window.attributes.apply {
                flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            }
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            window.attributes = window.attributes.apply {
                flags = 0
            }
        }
    }

    override fun toggleInfo() = toggleInfo(false)

    /**
     * The toolbar's visibility alone decides the direction for both views; now=true passes 0
     * instead of 300 to the animation helpers.
     */
    private fun toggleInfo(now: Boolean) {
        if (binding.toolbar.visibility == View.GONE) {
            AnimationUtil.slideIn(binding.toolbar, if (now) 0L else 300L)
            AnimationUtil.slideIn(binding.imgTexts, true, if (now) 0L else 300L)
        } else {
            AnimationUtil.slideOut(binding.toolbar, if (now) 0L else 300L)
            AnimationUtil.slideOut(binding.imgTexts, true, if (now) 0L else 300L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(DiashowViewModel::class.java)

        // The activity always starts in the portrait-style layout; onConfigurationChanged switches
        // it only on later orientation changes.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.attributes = window.attributes.apply { flags = 0 }

        setAndBindContentView(savedInstanceState, R.layout.activity_diashow)

        setupToolbar()

        with(binding) {
            val contentView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            // one blur algorithm instance is shared by both blurred views
            val blurAlgorithm = RenderScriptBlur(this@DiashowActivity)

            blurredDescriptionOverlayView.let { view ->
                view.setupWith(contentView).setBlurAlgorithm(blurAlgorithm).setBlurRadius(BLUR_RADIUS)
                view.outlineProvider = ViewOutlineProvider.BACKGROUND
                view.clipToOutline = true
            }

            blurredToolbarView.let { view ->
                view.setupWith(contentView).setBlurAlgorithm(blurAlgorithm).setBlurRadius(BLUR_RADIUS)
            }
        }

        // A missing "_args" bundle or a missing key both give an empty id.
        val intentGalleryId: String = intent.getBundleExtra("_args")?.let { bundle ->
            when {
                bundle.containsKey(EXTRA_GALLERY_ITEM_ID) -> bundle.getString(EXTRA_GALLERY_ITEM_ID)
                else -> ""
            }
        }.orEmpty()

        val gallery = galleryManager.galleryHolder.gallery
        // Example: held gallery id 42 with intent id "42" takes this branch; it is reloaded when
        // it has no channels or its image URL matches the check below, and otherwise shown as
        // held.
        if (gallery != null && gallery.id.toString() == intentGalleryId) {
            when {
                intentGalleryId == ID_FOR_INLINE_GALLERY_NO_CONTENTITEM -> viewModel.setGallery(
                    gallery
                )
                gallery.channels == null -> viewModel.loadData(gallery.id)
                gallery.image?.webUrl?.contains("gallery.example") == true -> viewModel.loadData(gallery.id)
                else -> viewModel.setGallery(gallery)
            }
        } else {
            // If the ids differ, a non-blank id other than the inline one is parsed with
            // Integer.parseInt, which throws NumberFormatException on non-numeric text; otherwise
            // any held gallery is shown, and if there is none an error is logged.
            when {
                intentGalleryId.isNotBlank() && intentGalleryId != ID_FOR_INLINE_GALLERY_NO_CONTENTITEM ->
                    viewModel.loadData(Integer.parseInt(intentGalleryId))
                gallery != null -> viewModel.setGallery(gallery)
                else -> Timber.e("could not retrieve valid gallery or id")
            }
        }

        // The view model receives both the adapter's item events and the pager's page changes.
        adapter.setListener(viewModel)
        binding.viewPager.addOnPageChangeListener(viewModel)
        binding.viewPager.adapter = adapter
        galleryManager.galleryHolder.let {
            // The stored position is applied here and again in setAdapter once the image list is
            // set.
            binding.viewPager.setCurrentItem(
                it.position
            )
        }
        // Keeps two pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 2
    }

    override fun onDestroy() {
        super.onDestroy()
        tracker.articlePageDeeplink = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_share -> {
            galleryManager.galleryHolder.gallery?.let {
                tracker.trackPianoShare(it)
            }
            (
                binding.viewPager.findViewWithTag<ImageView>(
                    binding.viewPager.currentItem
                )?.drawable as BitmapDrawable?
                )?.bitmap?.let { bitmap ->
                viewModel.shareImage(bitmap)
                true
            } ?: true.also {
                Toast.makeText(applicationContext, R.string.error_generic, Toast.LENGTH_LONG).show()
            }
        }
        R.id.action_overview -> {
            viewModel.showOverview()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun shareIntent(intent: Intent) = startActivity(intent)

    override fun showErrorDialogAndFinish() {
        showAlert(null, R.string.error_loading_gallery, R.string.ok, {
            this.finish()
        })
    }

    override fun startOverView(bundle: Bundle) {
        startActivity(
            Intent(this, DiashowOverviewActivity::class.java).apply {
                putExtra("_args", bundle)
                // The package is set so the intent only resolves inside this app.
                setPackage(packageName)
            }
        )
        // The detail screen finishes after starting the overview, so Back from the overview does
        // not return here.
        finish()
    }

    override fun setAdapter(gallery: ContentItemDto) {
        // Each gallery element becomes one pager image; a null element list gives an empty pager.
        adapter.setImageList(gallery.gallery?.map {
            it.toDiashowImage()
        } ?: emptyList())
        adapter.setListener(viewModel)
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(galleryManager.galleryHolder.position)
    }
}
