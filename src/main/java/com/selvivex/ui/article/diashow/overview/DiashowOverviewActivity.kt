/*
 * Screen that shows a slideshow's images in a three-column grid with a toolbar for share, bookmark
 * and comments. onCreate sets up the view model, the grid and the toolbar. It then takes the
 * gallery from the injected GalleryManager if its id matches the id in the launch bundle.
 * Otherwise it asks the view model to load by id, or finishes when no id was passed. The view
 * model drives the screen back through the View callbacks. startDiashow writes the chosen item
 * into GalleryManager before the detail activity opens. setBookmarked relies on the menu reference
 * saved by setupToolbar, so setupToolbar must run first.
 */
package com.selvivex.ui.article.diashow.overview

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.databinding.ActivityDiashowOverviewBinding
import com.selvivex.ui.article.diashow.GalleryManager
import com.selvivex.ui.article.diashow.detail.DiashowActivity
import com.selvivex.ui.base.navigator.finishActivity
import com.selvivex.ui.base.navigator.showAlert
import com.selvivex.util.setAccessibilityNodeBookmarkStateAsSwitch
import com.selvivex.util.showCommentScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DiashowOverviewActivity :
    Hilt_DiashowOverviewActivity<ActivityDiashowOverviewBinding, DiashowOverviewMvvm.ViewModel>(),
    DiashowOverviewMvvm.View {

    companion object {
        const val EXTRA_GALLERY_ITEM_ID = "EXTRA_GALLERY_ITEM_ID"

        /**
         * Used both for the grid layout manager and for the item decoration, so columns and
         * spacing stay aligned.
         */
        const val GRID_LAYOUT_SPAN_COUNT = 3
    }

    @Inject
    lateinit var galleryManager: GalleryManager

    private val navController by lazy {
        Navigation.findNavController(
            this,
            R.id.container
        )
    }

    /**
     * Set only in setupToolbar; touching it earlier throws because it is lateinit.
     */
    private lateinit var toolbarMenu: Menu

    private fun setupToolbar() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        (binding.toolbar.menu as MenuBuilder).apply {
            // The toolbar menu is not the activity's options menu, so this callback routes its
            // item selections to onOptionsItemSelected by hand.
            setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    return onOptionsItemSelected(item)
                }

                override fun onMenuModeChange(menu: MenuBuilder) {}
            })
            menuInflater.inflate(R.menu.menu_diashow_share, this)
            // Stores the menu after inflation, so setBookmarked's getItem(0) sees the inflated
            // items.
            toolbarMenu = this
        }
    }

    override fun finishActivity() {
        (this as FragmentActivity).finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is assigned before the content view is bound, so it is already set when
        // setAndBindContentView runs.
        viewModel = ViewModelProvider(this)[DiashowOverviewViewModel::class.java]
        setAndBindContentView(savedInstanceState, R.layout.activity_diashow_overview)

        binding.recyclerview.addItemDecoration(
            DiashowOverviewItemDecoration(
                KlzApp.res.getDimensionPixelSize(R.dimen.global_padding), GRID_LAYOUT_SPAN_COUNT
            )
        )
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = GridLayoutManager(this, GRID_LAYOUT_SPAN_COUNT)

        window.run {
            val lp = attributes
            // Clears every flag in the window's layout attributes; assigning attributes back makes
            // the window apply the change.
            lp.flags = 0
            attributes = lp
        }

        setupToolbar()

        val bundle = intent.getBundleExtra("_args")
        // A missing bundle or key gives -1, which the branches below treat as no id.
        val galleryItemId: Int =
            if (bundle?.containsKey(EXTRA_GALLERY_ITEM_ID) == true) {
                bundle.getInt(EXTRA_GALLERY_ITEM_ID)
            } else {
                -1
            }

        val gallery = galleryManager.galleryHolder.gallery

        // Example: launched with id 42 while the manager holds gallery 42 with channels, the held
        // item is used directly. If channels is null, or the held gallery has another id, item 42
        // is loaded instead. Without an id, an error toast shows and the screen closes.
        if (gallery != null && gallery.id == galleryItemId) {
            if (gallery.channels != null) {
                viewModel.setData(gallery)
            } else {
                viewModel.loadData(galleryItemId)
            }
        } else if (galleryItemId != -1) {
            viewModel.loadData(galleryItemId)
        } else {
            Toast.makeText(applicationContext, R.string.error_generic, Toast.LENGTH_LONG).show()
            finishActivity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                viewModel.shareGallery()
                true
            }
            R.id.action_bookmark -> {
                viewModel.bookmarkClick()
                true
            }
            R.id.action_comment -> {
                viewModel.showComments()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setBookmarked(bookmarked: Boolean) {
        // Treats the first item of the toolbar menu as the bookmark entry and updates its checked
        // state, icon and accessibility switch state together.
        val menuItem = toolbarMenu.getItem(0)
        menuItem.apply {
            contentDescription = getString(R.string.bookmark)
            isChecked = bookmarked
            setIcon(
                when {
                    bookmarked -> R.drawable.ic_bookmarked_white
                    else -> R.drawable.ic_bookmark_white
                }
            )
            actionView?.run {
                setAccessibilityNodeBookmarkStateAsSwitch { bookmarked }
            }
        }
    }

    override fun setCommentingEnabled(isEnabled: Boolean) {
        // Disabled leaves the item visible but greys its icon with a grey_400 tint; enabling
        // removes the tint by passing null.
        val menuItem = binding.toolbar.menu.findItem(R.id.action_comment)

        menuItem.isEnabled = isEnabled

        if (isEnabled) {
            menuItem.icon?.let { DrawableCompat.setTintList(it, null) }
        } else {
            menuItem.icon?.let {
                DrawableCompat.setTintList(
                    it,
                    ColorStateList.valueOf(resources.getColor(R.color.grey_400))
                )
            }
        }
    }

    override fun showAlert(
        @StringRes messageRes: Int,
        @StringRes positiveButtonRes: Int,
        positiveAction: Runnable,
    ) {
        (this as FragmentActivity).showAlert(
            messageRes = messageRes,
            positiveButtonRes = positiveButtonRes,
            positiveAction = positiveAction
        )
    }

    override fun showCommentScreen(contentItem: ContentItemDto) {
        navController.showCommentScreen(contentItem)
    }

    override fun showCommentsNotEnabledError() {
        Snackbar.make(
            binding.root, getString(R.string.comments_disabled),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun showCommentsNotLoggedInError() {
        Snackbar.make(
            binding.root, getString(R.string.comments_visible_only_with_valid_abo),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun startDiashow(galleryHolder: GalleryManager.GalleryHolder) {
        // The detail screen is expected to read the selection from the shared manager, so it is
        // stored before the activity starts. finish then removes this overview from the back
        // stack.
        galleryManager.galleryHolder = galleryHolder
        Intent(this, DiashowActivity::class.java).apply {
            // Setting the package pins the intent to this app.
            `package` = packageName
        }.also { intent ->
            startActivity(intent)
            finish()
        }
    }

    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }
}
