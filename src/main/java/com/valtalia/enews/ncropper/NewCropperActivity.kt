/*
 * Shows a PDF page in a reader view under a draggable selection overlay, zooms to the chosen area,
 * renders that area to a bitmap off the main thread, and shares the result as a PNG. onCreate
 * reads the launch extras, inflates the layout and calls initView, which builds the overlay, the
 * DocumentContainer and its ReaderView. Overlay touches and the crop menu stay disabled until the
 * reader reports its first page. Cropping swaps the reader and overlay for a result ImageView;
 * cancelling swaps them back. initialPageReady, croppingInProgress and cropDisposable are shared
 * across the menu handlers, the async crop and teardown, and decide which actions are allowed at
 * each moment.
 */
package com.valtalia.enews.ncropper

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.artifex.mupdf.viewer.DocumentContainer
import com.artifex.mupdf.viewer.PageView
import com.artifex.mupdf.viewer.ReaderView
import com.valtalia.enews.cropper.CropActivity
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.external.ExternalLibServiceHandler
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.sharing.DefaultSharingService
import com.valtalia.enews.sharing.ISharingService
import com.valtalia.enews.sharing.SharingChannel
import com.valtalia.enews.sharing.SharingContentType
import com.valtalia.enews.util.AnalyticsHelper
import com.valtalia.enews.util.applyEdgeToEdge
import com.google.android.material.snackbar.Snackbar

import app.resources.LayoutIds
import app.resources.MenuIds
import app.resources.StringIds
import app.resources.ViewIds

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The activity is the overlay's interaction callback: it receives the finished selection rectangle
 * and the drag deltas that push past the overlay's edges.
 */
class NewCropperActivity : AppCompatActivity(), OverlayDragRectView.OnInteractionCallback {

    private var cancelMenuItem: MenuItem? = null
    lateinit var documentContainer: DocumentContainer
    private lateinit var readerView: ReaderView
    lateinit var cropperRectangle: OverlayDragRectView
    lateinit var displayResultView: ImageView
    private var shareMenuItem: MenuItem? = null
    private var cropMenuItem: MenuItem? = null
    private var rightRotateMenuItem: MenuItem? = null
    private var leftRotateMenuItem: MenuItem? = null
    lateinit var fileUri: String
    private lateinit var uri: Uri
    private lateinit var pdfFile: File
    private var issue: Issue? = null

    /**
     * Set to true only by the initial page load listener. It gates the gesture-changing menu
     * actions, the menu dimming and whether resetCropState re-enables overlay touches.
     */
    private var initialPageReady = false
    /**
     * True from startAsyncCrop until the Rx chain's doFinally runs. The crop item refuses a second
     * crop while it is set, and resetCropState disposes the running crop only when it is set.
     */
    private var croppingInProgress = false
    /**
     * Holds the running crop subscription so that a cancel or onDestroy can stop it before it
     * attaches a result.
     */
    private var cropDisposable: Disposable? = null
    /**
     * Created lazily on the first crop, then attached and detached on later crops rather than
     * rebuilt.
     */
    private var progressOverlay: FrameLayout? = null
    lateinit var container: CropContainerView

    /**
     * These cfg fields hold defaults that readConfig overwrites from intent extras before any view
     * uses them.
     */
    private var cfgAllowRotate: Boolean = false
    private var cfgAllowShare: Boolean = true
    private var cfgEnforcePortrait: Boolean = true
    private var cfgInitialMarginPct: Float = 0.1f
    private var cfgMaxZoom = 5f

    /**
     * Passed unchanged to the overlay; readConfig falls back to the same literal when the extra is
     * absent.
     */
    private var cfgSelectionStrokeColor: Int = -1
    /**
     * readConfig uses this parsed value as its fallback, so a missing extra keeps it.
     */
    private var cfgSelectionOuterColor: Int = Color.parseColor("#AA000000")
    private var cfgSelectionStrokeWidth: Int = 10
    private var cfgDrawSelectionGridLines: Boolean = true
    private var cfgDrawCornerResizingArrows: Boolean = false

    /**
     * getString is wrapped so that an unknown resource id shows nothing instead of throwing. A
     * blank string is also suppressed.
     */
    private fun showToast(resId: Int) {
        val msg = try { getString(resId) } catch (_: Throwable) { null }
        if (!msg.isNullOrBlank()) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    private fun showToast(text: CharSequence?) {
        if (!text.isNullOrBlank())
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Recycles the bitmap the result view currently shows. Nothing is recycled when the drawable
     * is missing, is not a BitmapDrawable, or was already recycled.
     */
    private fun clearResultBitmap() {
        (displayResultView.drawable as? BitmapDrawable)?.bitmap?.let { b ->
            if (!b.isRecycled) b.recycle()
        }
        // The drawable is cleared after recycling so the view never draws a recycled bitmap.
        displayResultView.setImageDrawable(null)
    }

    /**
     * The density read here is handed to DocumentContainer as its dpi argument.
     */
    private fun getDisplayDpi(activity: Activity): Int {
        val metrics = DisplayMetrics(); activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.densityDpi
    }

    /**
     * Only detaches the overlay; the FrameLayout is kept for the next showCropProgress.
     */
    private fun hideCropProgress() {
        progressOverlay?.let { container.removeView(it) }
    }

    /**
     * Needs fileUri and the cfg values to be set already, because setupOverlayDragRectView applies
     * the cfg values and the reader is built from fileUri. It also creates a fresh
     * displayResultView, replacing the one made in setupOverlayDragRectView.
     */
    private fun initView() {
        container = findViewById(app.resources.ViewIds.cropper_view_container)
        container.setBackgroundColor(
            ContextCompat.getColor(
                baseContext,
                app.resources.ColorRes.page_view_background_color
            )
        )
        setupOverlayDragRectView()

        displayResultView = ImageView(this)
        displayResultView.scaleType = ImageView.ScaleType.CENTER_INSIDE

        uri = Uri.parse(fileUri)
        // A URI with no path gives File(""), so the container is opened with that file's absolute
        // path.
        pdfFile = File(uri.path ?: "")
        val dpi = getDisplayDpi(this)
        // Only cfgMaxZoom comes from configuration; the other constructor arguments are fixed
        // literals.
        documentContainer = DocumentContainer(
            this,
            "dummy_issue_url",
            "dummy_content_id",
            dpi,
            pdfFile.absolutePath,
            0,
            false,
            false,
            false,
            false,
            cfgMaxZoom,
            listOf()
        )

        // Set display pages based on current orientation
        documentContainer.core.setDisplayPages(
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1
        )

        readerView = documentContainer.docView




        readerView.tapDisabled = false
        // The reader blocks interaction and the overlay ignores touches until the first page is
        // loaded, so no selection can be made over an empty view.
        readerView.setBlockUserInteractionUntilInitialLoad(true)
        cropperRectangle.enableTouch(false)
        // Fires once the first page is ready. It flips the ready flag, restores the menu's normal
        // look, lets the overlay take touches and tells the user cropping is possible.
        readerView.setOnInitialPageLoadListener {
            initialPageReady = true
            // Re-enable cropping touches now that we have a page ready
            updateMenuForInitialLoadState(true)
            cropperRectangle.enableTouch(true)
            showToast(StringIds.ready_to_crop)
        }
        // The reader is added first and the overlay second, so the overlay is drawn above the
        // page.
        container.addView(readerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container.addView(cropperRectangle, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Routes the overlay's onRectFinished and onPushedOutOfBounds events to this activity.
        cropperRectangle.setOnUpCallback(this)
    }

    /**
     * Does the same lookup as setupOverlayDragRectView. A missing path becomes "". Without an
     * issue id, issue stays null, which turns off analytics and makes sharing show an error.
     */
    private fun parseIntentExtras(intent: Intent?) {
        intent?.let {
            fileUri = it.getStringExtra("input_file_path") ?: ""
            it.getStringExtra(CropActivity.ISSUE_ID_KEY)?.let { id ->
                issue = IssueManager.getInstance().get(id)
            }
        }
    }

    /**
     * Each extra falls back to the field's own default, so a launch without extras keeps every
     * default. This must run before setupOverlayDragRectView reads the values.
     */
    private fun readConfig(intent: Intent) {
        cfgAllowShare = intent.getBooleanExtra("crop_extra_allow_share", true)
        cfgAllowRotate = intent.getBooleanExtra("crop_extra_allow_rotate", false)
        cfgEnforcePortrait = intent.getBooleanExtra("crop_extra_enforce_portrait", true)
        cfgInitialMarginPct =
            intent.getFloatExtra("crop_extra_initial_margin_pct", 0.1f)
        cfgMaxZoom = intent.getFloatExtra("crop_extra_max_zoom", 5.0f)

        cfgSelectionStrokeColor = intent.getIntExtra("crop_extra_selection_stroke_color", -1)
        cfgSelectionOuterColor = intent.getIntExtra("crop_extra_selection_outer_color", cfgSelectionOuterColor)
        cfgSelectionStrokeWidth = intent.getIntExtra("crop_extra_selection_stroke_width", 10)
        cfgDrawSelectionGridLines = intent.getBooleanExtra("crop_extra_draw_selection_grid_lines", cfgDrawSelectionGridLines)
        cfgDrawCornerResizingArrows = intent.getBooleanExtra("crop_extra_draw_corner_resizing_arrows", cfgDrawCornerResizingArrows)

    }

    /**
     * Does nothing when no issue was resolved from the intent.
     */
    private fun reportCropEvent(eventActionEnum: CCIEventActionEnum) {
        issue?.let {
            AnalyticsHelper.reportEventWithPageInformation(
                it,
                CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                eventActionEnum,
                this,
                "Crop",
                0f
            )
        }
    }

    /**
     * Cancels the crop path. It stops any running crop, removes the result image, restores the
     * reader and overlay when they were detached, and resets the menu to its pre-crop state.
     */
    private fun resetCropState() {
        cancelMenuItem?.isVisible = false
        // cancel in-flight crop
        if (croppingInProgress) {
            // Disposing also triggers the chain's doFinally, so the progress overlay is hidden
            // twice, which is harmless.
            cropDisposable?.dispose()
            cropDisposable = null
            croppingInProgress = false
            hideCropProgress()
        }

        // restore main viewing UI
        if (displayResultView.parent != null) {
            container.removeView(displayResultView)
            clearResultBitmap()

            if (readerView.parent == null) {
                // Index 0 puts the reader back under the overlay and the progress view, which keep
                // their order above it.
                container.addView(readerView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                readerView.lightRefresh()
            }
            if (cropperRectangle.parent == null) {
                container.addView(cropperRectangle, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                cropperRectangle.setOnUpCallback(this)
            }

            shareMenuItem?.isVisible = false
            cropMenuItem?.isVisible = true
            leftRotateMenuItem?.isVisible = cfgAllowRotate
            rightRotateMenuItem?.isVisible = cfgAllowRotate
        }

        // Touches come back only if the page had finished loading; the null clears the old
        // selection.
        cropperRectangle.enableTouch(initialPageReady)
        cropperRectangle.setCurrentSelectionRect(null)

        container.requestLayout()
        cropperRectangle.invalidate()
    }

    /**
     * Writes the bitmap to cache/images/<name>.png and returns a FileProvider content URI with
     * authority packageName + ".provider". With the default name, each call overwrites the
     * previous file. PNG is lossless, so the quality value 90 has no effect. An IOException gives
     * null.
     */
    private fun saveImage(
        image: Bitmap,
        name: String = "temp_cropped_image"
    ): Uri? {
        val imagesFolder = File(cacheDir, "images")
        return try {
            if (!imagesFolder.exists()) {
                imagesFolder.mkdirs()
            }

            val file = File(imagesFolder, "$name.png")
            val stream = FileOutputStream(file)

            image.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.flush()
            stream.close()

            FileProvider.getUriForFile(this, this.packageName + ".provider", file)
        } catch (e: IOException) {
            Log.d(CropActivity.TAG, "IOException while trying to write file for sharing: " + e.message)
            null
        }
    }

    /**
     * Builds the overlay as an anonymous subclass whose onDraw copies the bounds of the displayed
     * PageView into parentViewRect before each draw. This lets the overlay follow the page as the
     * reader pans and zooms. When the displayed view is not a PageView, the previous bounds stay
     * in place.
     */
    private fun setupOverlayDragRectView() {
        // 1) Create and store the view in the property
        cropperRectangle = object : OverlayDragRectView(this) {
            override fun onDraw(canvas: Canvas) {
                val childView = readerView.displayedView
                val pageView = childView as? PageView

                if (null != pageView) {
                    parentViewRect.set(
                        pageView.left, pageView.top,
                        pageView.right, pageView.bottom
                    )
                }

                setupRectsToDraw()
                super.onDraw(canvas)
            }
        }.apply {
            // These setters read the cfg fields, so readConfig must have run first.
            setInitialSelectionMarginPercent(cfgInitialMarginPct)
            setSelectionStrokeColor(cfgSelectionStrokeColor)
            setSelectionStrokeWidth(cfgSelectionStrokeWidth)
            setSelectionOuterColor(cfgSelectionOuterColor)
            setShouldDrawSelectionGridLines(cfgDrawSelectionGridLines)
            setShouldDrawCornerResizingArrows(cfgDrawCornerResizingArrows)
        }



        displayResultView = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }


        // Sets fileUri and issue from the activity's own intent; parseIntentExtras later repeats
        // this.
        fileUri = intent.getStringExtra("input_file_path") ?: ""
        intent.getStringExtra(CropActivity.ISSUE_ID_KEY)?.let {
            issue = IssueManager.getInstance().get(it)
        }
    }

    /**
     * Shares the bitmap shown in the result view. The cast requires a BitmapDrawable there, which
     * holds only after a crop succeeds; the share item is made visible only at that point. The
     * first registered ISharingService is used, or DefaultSharingService if none is registered. A
     * missing issue or a failed save shows the error string.
     */
    private fun sharePageCrop(
        sharingChannel: SharingChannel = SharingChannel.ANDROID_DEFAULT_SHARING,
        errorStringId: Int = StringIds.not_able_to_share
    ) {
        val drawable: BitmapDrawable = displayResultView.drawable as BitmapDrawable
        val shareBitmap: Bitmap = drawable.bitmap
        val uri = saveImage(shareBitmap)
        if (null != uri) {
            val sharingService = ExternalLibServiceHandler
                .getLibServiceListOfType(ISharingService::class.java)
                ?.firstOrNull() ?: DefaultSharingService()

            issue?.let { theIssue ->
                sharingService.doShare(
                    this,
                    theIssue,
                    theIssue.currentPage,
                    uri,
                    SharingContentType.PAGE_CROP,
                    sharingChannel
                )
            } ?: run {
                showErrorMessage(resources.getString(errorStringId))
            }

        } else {
            val errorMessage: String = resources.getString(errorStringId)
            showErrorMessage(errorMessage)
        }
    }

    /**
     * A full-size overlay with a centred spinner, added last to the container so it covers the
     * page and the selection while rendering runs.
     */
    private fun showCropProgress() {
        if (progressOverlay == null) {
            progressOverlay = FrameLayout(this).apply {
                setBackgroundColor(0x00000000)
                val pb = ProgressBar(context)
                addView(
                    pb, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                    )
                )
            }
        }
        // Adding only when detached avoids adding a view that already has a parent, which a
        // ViewGroup rejects.
        if (progressOverlay?.parent == null) {
            // Place inside the container so it sits above PageView/Overlay
            container.addView(
                progressOverlay, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    private fun startAsyncCrop() {
        // This requires the displayed view to be a PageView; otherwise the cast throws. Without a
        // selection it returns without cropping.
        val pageView = readerView.displayedView as PageView
        val overlayRect = cropperRectangle.currentSelectionRect ?: return
        // The selection is in overlay coordinates and rendering needs PageView coordinates; see
        // translateOverlayToPageView.
        val visibleRectInPageView =
            translateOverlayToPageView(overlayRect, cropperRectangle, pageView)

        // Disable user gestures while cropping
        cropperRectangle.enableTouch(false)
        showCropProgress()
        croppingInProgress = true

        // Rendering runs on the io scheduler, and the result is handled on the main thread, where
        // views may be changed.
        cropDisposable =
            Single.fromCallable {
                pageView.renderVisibleSelection(visibleRectInPageView)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    croppingInProgress = false
                    hideCropProgress()
                }
                .subscribe({ bmp: Bitmap ->
                    container.addView(
                        displayResultView, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    (displayResultView.layoutParams as FrameLayout.LayoutParams).gravity =
                        Gravity.CENTER

                    displayResultView.setImageBitmap(bmp)
                    // Removing the reader and the overlay leaves only the result visible;
                    // resetCropState re-adds them.
                    container.removeView(cropperRectangle)
                    container.removeView(readerView)

                    // After a crop, the menu offers only share (when allowed) and cancel.
                    shareMenuItem?.isVisible = cfgAllowShare
                    cancelMenuItem?.isVisible = true
                    leftRotateMenuItem?.isVisible = false
                    rightRotateMenuItem?.isVisible = false
                    cropMenuItem?.isVisible = false
                    reportCropEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropComplete)
                }, { e: Throwable ->
                    cropperRectangle.enableTouch(true)
                    // Falls back to the generic crop-failed string when the error has no readable
                    // message.
                    val message = e?.localizedMessage
                    if (message.isNullOrBlank()) {
                        showToast(StringIds.crop_failed)
                    } else {
                        showToast(message)
                    }
                })
    }

    /**
     * Grays each title with a colour span and sets the icon alpha to 80 while loading; when
     * enabled, it rebuilds the title as plain text and restores alpha 255. Items that are still
     * null are skipped, which is why onCreateOptionsMenu calls this again.
     */
    private fun updateMenuForInitialLoadState(enabled: Boolean) {
        listOf(
            leftRotateMenuItem,
            rightRotateMenuItem,
            cropMenuItem,
            shareMenuItem
        ).forEach { item ->
            val grayColor = ContextCompat.getColor(this, android.R.color.darker_gray)
            item?.title?.let { title ->
                if (!enabled) {
                    // Gray out the title
                    item.title = SpannableString(title.toString()).apply {
                        setSpan(
                            ForegroundColorSpan(grayColor),
                            0,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    // Restore original title (remove span)
                    item.title = title.toString()
                }
            }
            // Dim the icon too
            item?.icon?.mutate()?.alpha = if (enabled) 255 else 80
        }
    }

    /**
     * Order matters: config first, then the orientation request, the layout, edge-to-edge insets,
     * intent data and the toolbar, and finally initView, which needs all of these.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            intent?.let { readConfig(it) }                // hydrate config FIRST
            if (cfgEnforcePortrait) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        setContentView(LayoutIds.activity_new_cropper)


        applyEdgeToEdge(
            this,
            theme,
            window,
            findViewById<View>(android.R.id.content).rootView,
            findViewById<View>(ViewIds.status_bar_bg),
            null,
            resources
        )

        // pull values (fallbacks when launched without extras)
        parseIntentExtras(intent)
        val myToolbar = findViewById<Toolbar>(ViewIds.cropToolbar)
        setSupportActionBar(myToolbar)
        initView()
    }

    /**
     * Stores the item references used elsewhere and applies the rotate setting. Because the menu
     * may be created before or after the first page loads, it reapplies the current load state.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(MenuIds.crop_menu, menu)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        menu?.apply {
            leftRotateMenuItem = findItem(ViewIds.rotate_left_image)
            rightRotateMenuItem = findItem(ViewIds.rotate_right_image)
            cropMenuItem = findItem(ViewIds.crop_image)
            shareMenuItem = findItem(ViewIds.page_image_share)
            cancelMenuItem = findItem(ViewIds.cancel_crop_image)
            leftRotateMenuItem?.isVisible = cfgAllowRotate
            rightRotateMenuItem?.isVisible = cfgAllowRotate
            // start hidden
            shareMenuItem?.isVisible = false
        }

        updateMenuForInitialLoadState(initialPageReady)
        return true
    }

    /**
     * Clears the load listener so it cannot reach this activity after destruction. It then stops
     * any running crop and recycles the result bitmap.
     */
    override fun onDestroy() {
        issue = null
        if (::readerView.isInitialized) {
            readerView.setOnInitialPageLoadListener(null)
        }

        cropDisposable?.dispose();
        cropDisposable = null

        if (displayResultView.parent != null) {
            container.removeView(displayResultView)
        }
        clearResultBitmap()
        super.onDestroy()
    }

    /**
     * Before the first page is ready, rotate, crop and share only show a loading message; home and
     * cancel still work.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // If page not ready, block ONLY gesture-modifying actions
        if (!initialPageReady && item.itemId in setOf(
                ViewIds.rotate_left_image,
                ViewIds.rotate_right_image,
                ViewIds.crop_image,
                ViewIds.page_image_share
            )) {
            showToast(StringIds.page_loading)
            return true
        }

        when (item.itemId) {
            android.R.id.home -> {
                // The back action runs first and the analytics event is reported after it.
                onBackPressed()
                reportCropEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropBackButtonClick)
                return true
            }
            ViewIds.cancel_crop_image -> {
                resetCropState()
                return true
            }
            ViewIds.crop_image -> {
                // A second crop is refused while one is running, with the same loading message.
                if (croppingInProgress) {
                    showToast(StringIds.page_loading)
                    return true
                }
                startAsyncCrop()        // non-blocking
                return true
            }
            ViewIds.page_image_share -> {
                sharePageCrop()
                reportCropEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropShareButtonClick)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * Half of the pushed delta is applied, so a push of (40, -20) moves the page by (20, -10).
     * Posting runs the move on the reader's message queue.
     */
    override fun onPushedOutOfBounds(deltaX: Int, deltaY: Int) {
        // move the page by half of the pushed delta
        readerView.post{readerView.movePositionBy(deltaX * 0.5f, deltaY * 0.5f) }
    }

    override fun onRectFinished(rect: Rect) {
        // Called by Overlay with the final selection rect (L,T,R,B).
        // Convert to normalized document coords, then pass to ReaderView to zoom to that rect.


        printLog(rect)

        val pageView = readerView.displayedView as PageView

        // Convert left, top and right, bottom corners
        val topLeftXY = pageView.getNormalizedDocRelXY(rect.left.toFloat(), rect.top.toFloat())
        // Both corners go through the same conversion, so the doc rect keeps the selection's
        // left/top and right/bottom order.
        val bottomRightXY = pageView.getNormalizedDocRelXY(rect.right.toFloat(), rect.bottom.toFloat())

        // Construct a RectF from normalized coordinates
        val docRectF = RectF(topLeftXY[0], topLeftXY[1], bottomRightXY[0], bottomRightXY[1])

        // The reader receives both the normalized doc rect and the raw overlay rect. The overlay
        // draws the rect it returns and stops taking touches, which come back through
        // resetCropState or a failed crop.
        val scaledRectF = readerView.zoomToLinkRect2(docRectF, RectF(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat()))
        cropperRectangle.enableTouch(false)
        cropperRectangle.drawScaledRect(scaledRectF)
    }

    /**
     * Debug logging of the selection's corners and of the container size.
     */
    fun printLog(rect: Rect) {
        Log.d(
            "OK :  rect_ltrb",
            "${rect.left} ${rect.top} ${rect.right} ${rect.bottom}"
        )

        Log.d(
            "rect_ltrb",
            "${container.width} ${container.height}"
        )
    }


    /**
     * The snackbar is anchored to the window's root view, so it does not depend on the current
     * container children.
     */
    fun showErrorMessage(msg: String) {
        val rootView = window.decorView.rootView
        Snackbar
            .make(rootView, msg, Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * Converts an overlay-space selection rect into the PageView's coordinate space.
     *
     * @param sel  the selection rectangle drawn by OverlayDragRectView
     * @param overlay the OverlayDragRectView itself
     * @param pageView the PageView that shows the PDF content
     * @return a Rect in PageView coordinates
     */
    fun translateOverlayToPageView(sel: Rect, overlay: View, pageView: View): Rect {
        val overlayLoc = IntArray(2)
        val pageViewLoc = IntArray(2)
        overlay.getLocationOnScreen(overlayLoc)
        pageView.getLocationOnScreen(pageViewLoc)

        // The screen-position difference shifts every edge by the same amount. Example: with the
        // overlay at (0, 200) and the page view at (30, 250), dx = -30 and dy = -50, so a
        // selection of (100, 300, 400, 600) becomes (70, 250, 370, 550).
        val dx = overlayLoc[0] - pageViewLoc[0]
        val dy = overlayLoc[1] - pageViewLoc[1]

        return Rect(
            sel.left + dx,
            sel.top + dy,
            sel.right + dx,
            sel.bottom + dy
        )
    }

}
