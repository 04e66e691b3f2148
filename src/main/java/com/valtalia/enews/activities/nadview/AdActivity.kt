/*
 * Shows one ad cutout of an issue page on its own screen and lets the user share it as an image.
 * onCreate builds the layout in code and then observes three streams of AdViewModel: the UI state
 * draws the cutout or an error text, the top-bar info sets the title, and each share URI opens a
 * share chooser. Loading starts only when the intent carries both the callback URL and the issue
 * id. The share menu item only asks the view model to prepare the image, and its URI comes back
 * through the share observer.
 */
package com.valtalia.enews.activities.nadview

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.artifex.mupdf.util.PDFUtil
import com.valtalia.enews.reader.ReaderActivity
import state.AdUiState

/**
 * Shows an ad of an issue page as its own cutout (opened from the reader when an ad is tapped),
 * titled with its page and section, and shares it as an image.
 */
class AdActivity : AppCompatActivity() {

    private lateinit var viewModel: AdViewModel
    private lateinit var adImage: ImageView
    private lateinit var message: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = FrameLayout(this)
        adImage = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        message = TextView(this).apply { gravity = Gravity.CENTER }
        // The image and the message fill the same frame, and the message is added second, so it is
        // drawn on top of the image.
        content.addView(adImage, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        content.addView(message, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(content)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProvider(this)[AdViewModel::class.java]
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is AdUiState.Idle -> message.text = ""
                is AdUiState.Ready -> {
                    // The text is cleared so that an earlier error message does not stay over the
                    // cutout.
                    message.text = ""
                    adImage.setImageBitmap(PDFUtil.pdfToBitmap(state.cutoutFile, 2.0f))
                }
                is AdUiState.Error -> message.text = state.message
            }
        }
        // For example, page "12" and section "Sport" give the title "12 Sport".
        viewModel.adTopBarInfo.observe(this) { info -> title = "${info.pageNumber} ${info.groupName}" }
        viewModel.shareImageUri.observe(this) { uri ->
            val share = Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, null))
        }
        val callback = intent.getStringExtra(ReaderActivity.URL_CCI_CALLBACK)
        val issueId = intent.getStringExtra(ReaderActivity.ISSUE_ID_EXTRA)
        // If either extra is missing, no load is started and the screen only shows what the
        // observers receive.
        if (callback != null && issueId != null) viewModel.loadAd(callback, issueId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, SHARE_ITEM, Menu.NONE, app.resources.StringIds.share)
            .setIcon(android.R.drawable.ic_menu_share)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // The chooser opens later, when the view model posts the prepared URI to
            // shareImageUri.
            SHARE_ITEM -> viewModel.prepareShareImage()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private companion object {
        /**
         * Menu id of the share item, checked in onOptionsItemSelected next to android.R.id.home.
         */
        const val SHARE_ITEM = 1
    }
}
