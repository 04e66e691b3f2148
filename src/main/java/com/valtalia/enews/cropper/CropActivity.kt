/*
 * Runs an image-cropping screen. onCreate reads an image URI, an issue id and parent content
 * fields from the intent extras, loads the image into the crop view and registers a crop-complete
 * listener. The menu switches between two modes. In editing mode the crop and rotate items show.
 * In result mode the cropped bitmap replaces the crop view, and the print, email, share and cancel
 * items show; cancelCropping switches back. Sharing saves the shown bitmap as a timestamped PNG
 * and hands its URI to the first registered sharing service, or to a default one.
 */
package com.valtalia.enews.cropper

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.MenuIds
import app.resources.StringIds
import app.resources.ViewIds
import com.canhub.cropper.CropImageView
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.external.ExternalLibServiceHandler
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.sharing.DefaultSharingService
import com.valtalia.enews.sharing.ISharingService
import com.valtalia.enews.sharing.SharingChannel
import com.valtalia.enews.sharing.SharingContentType
import com.valtalia.enews.util.AnalyticsHelper
import com.valtalia.enews.util.applyEdgeToEdge
import com.valtalia.enews.util.ShareImageUtil
import com.valtalia.enews.util.TimeUtil
import com.google.android.material.snackbar.Snackbar

class CropActivity : AppCompatActivity() {
    private lateinit var toolbar: androidx.appcompat.widget.Toolbar
    /**
     * Assigned inside the crop-complete listener the first time a crop finishes; later crops reuse
     * it through the isInitialized check there.
     */
    private lateinit var resultImageView: androidx.appcompat.widget.AppCompatImageView
    private var cropImageUri: Uri? = null
    /**
     * Assigned in onCreate only when the CROPPED_IMAGE_URI extra is present.
     */
    private lateinit var cropImageView : com.canhub.cropper.CropImageView
    private var issue: Issue? = null
    /**
     * Stays "PAGE" unless the intent supplies PARENT_CONTENT_TYPE.
     */
    private var parentContentType: String = PARENT_CONTENT_TYPE_PAGE
    private var parentContentId: String? = null
    /**
     * These menu item references stay null until onCreateOptionsMenu runs, so the ?. calls that
     * toggle visibility do nothing before that.
     */
    private var leftRotateMenuItem: MenuItem? = null
    private var rightRotateMenuItem: MenuItem? = null
    private var cropMenuItem: MenuItem? = null
    private var printMenuItem: MenuItem? = null
    private var emailMenuItem: MenuItem? = null
    private var shareMenuItem: MenuItem? = null
    private var cancelMenuItem: MenuItem? = null

    companion object {
        val TAG = "CropActivity"
        val CROPPED_IMAGE_URI_KEY = "CROPPED_IMAGE_URI"
        val ISSUE_ID_KEY = "ISSUE_ID"
        val PARENT_CONTENT_ID_KEY = "CONTENT_ID"
        val PARENT_CONTENT_TYPE_KEY = "PARENT_CONTENT_TYPE"
        val PARENT_CONTENT_TYPE_PAGE = "PAGE"
    }

    /**
     * Returns to editing mode by reversing the visibility changes the crop-complete listener
     * makes. The crop view is only shown again, so its crop window and rotation are kept.
     */
    private fun cancelCropping() {
        resultImageView.visibility = View.GONE
        cropImageView.visibility = View.VISIBLE
        cropMenuItem?.isVisible = true
        printMenuItem?.isVisible = false
        emailMenuItem?.isVisible = false
        shareMenuItem?.isVisible = false
        cancelMenuItem?.isVisible = false
        leftRotateMenuItem?.isVisible = true
        rightRotateMenuItem?.isVisible = true
    }

    private fun doCropImage() {
        // The result is not returned here; the view delivers it to the OnCropImageComplete
        // listener registered in onCreate, which switches the screen to result mode.
        cropImageView.croppedImageAsync()
    }

    private fun reportCropEvent(eventActionEnum: CCIEventActionEnum) {
        // Does nothing when issue is null, so no crop event is reported without an issue from the
        // extras.
        issue?.run {
            AnalyticsHelper.reportEventWithPageInformation(
                this,
                CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                eventActionEnum,
                this@CropActivity,
                "Crop",
                0f
            )
        }
    }

    private fun rotateImage(isRight : Boolean) {
        // Right uses +90 and is reported as a clockwise rotation, left uses -90; each tap adds to
        // the view's current rotation, so two right taps give 180.
        val rotateByDegree = if (isRight) 90 else -90
        cropImageView.rotateImage(rotateByDegree)
    }

    private fun sharePageCrop(sharingChannel: SharingChannel = SharingChannel.ANDROID_DEFAULT_SHARING, errorStringId : Int = StringIds.not_able_to_share) {
        // The drawable is the bitmap set by setImageBitmap in the crop-complete listener, which is
        // why it is read back as a BitmapDrawable.
        val bitmap = (resultImageView.drawable as BitmapDrawable).bitmap
        val currTimestamp = TimeUtil.getCurrentTimeStamp()
        // The current timestamp prefixes the name so that repeated shares write separate files
        // ending in "_temp.png".
        val filename = "${currTimestamp}_temp.png"
        val savingImageResult = ShareImageUtil.saveImage(this@CropActivity, bitmap, filename)

        if (savingImageResult.isSuccess) {
            val imageUri = savingImageResult.getOrThrow()
            // An empty service list or a null lookup result both fall through to
            // DefaultSharingService.
            val sharingService =
                (ExternalLibServiceHandler.getLibServiceListOfType(ISharingService::class.java) as? List<ISharingService>)?.firstOrNull()
                    ?: DefaultSharingService()
            // Sharing needs the issue and its current page. When issue is null, the channel's
            // error message is shown instead.
            issue?.run {
                sharingService.doShare(
                    this@CropActivity,
                    this,
                    this.currentPage,
                    imageUri,
                    SharingContentType.PAGE_CROP,
                    sharingChannel
                )
            } ?: showErrorMessage(this.resources.getString(errorStringId))
        }
        // A failed save shows the same message the channel would show, for example
        // not_able_to_print for PRINT.
        if (savingImageResult.isFailure) {
            showErrorMessage(this.resources.getString(errorStringId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before applyEdgeToEdge and the findViewById calls below, which
        // look up views in it.
        setContentView(LayoutIds.crop_activity)
        applyEdgeToEdge(
            activity = this,
            theme = theme,
            window = window,
            rootView = findViewById<View>(android.R.id.content).rootView,
            statusBarBg = findViewById(ViewIds.status_bar_bg),
            bottomNavigation = null,
            resources = resources
        )
        toolbar = findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.crop_toolbar)
        setSupportActionBar(toolbar)
        // Each extra is optional. A missing key leaves the matching field at its default, and a
        // missing image URI leaves cropImageView unassigned.
        this.intent?.extras?.let { bundle ->
            bundle.getString(CROPPED_IMAGE_URI_KEY)?.let { data ->
                cropImageUri = Uri.parse(data)
                cropImageView =
                    findViewById<CropImageView>(ViewIds.crop_image_view).apply {
                        setImageUriAsync(cropImageUri)

                        // Reads the cropped bitmap from the view rather than from cropResult. It
                        // then moves the screen to result mode: the print and email items follow
                        // the embed kit settings, while share and cancel always show.
                        this.setOnCropImageCompleteListener { cropImageView, cropResult ->
                            val crop = cropImageView.croppedImage

                            cropMenuItem?.isVisible = false
                            printMenuItem?.isVisible = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowPageCropPrintMenu
                            emailMenuItem?.isVisible = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowPageCropEmailMenu
                            shareMenuItem?.isVisible = true
                            cancelMenuItem?.isVisible = true
                            leftRotateMenuItem?.isVisible = false
                            rightRotateMenuItem?.isVisible = false

                            // hide CropImageView
                            cropImageView.visibility = View.GONE

                            // set the cropped bitmap to the result ImageView to display
                            if (this@CropActivity::resultImageView.isInitialized) {
                                resultImageView.visibility = View.VISIBLE
                                resultImageView.setImageBitmap(crop)
                            } else {
                                resultImageView =
                                    this@CropActivity.findViewById<AppCompatImageView>(ViewIds.result_image_view).apply {
                                        visibility = View.VISIBLE
                                        setImageBitmap(crop)
                                    }
                            }

                            // Reported after the screen has switched, once for every completed
                            // crop.
                            reportCropEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropComplete)
                        }
                    }
            }
            // The issue comes from the IssueManager singleton and is needed both for sharing and
            // for every analytics event.
            bundle.getString(ISSUE_ID_KEY)?.let { id ->
                issue = IssueManager.getInstance().get(id)

            }
            bundle.getString(PARENT_CONTENT_TYPE_KEY)?.let { type ->
                parentContentType = type

            }
            bundle.getString(PARENT_CONTENT_ID_KEY)?.let { id ->
                parentContentId = id

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // The menu items found below exist only after this inflate, and the visibility toggles
        // elsewhere depend on them.
        menuInflater.inflate(MenuIds.crop_menu, menu)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            // The tinted home icon replaces the default up arrow only when the embed kit setting
            // enables it.
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowCustomHomeButton) {
                setHomeAsUpIndicator(DrawableIds.home_icon_with_tint)
            }
        }
        menu?.apply {
            leftRotateMenuItem = findItem(ViewIds.rotate_left_image)
            rightRotateMenuItem = findItem(ViewIds.rotate_right_image)
            cropMenuItem = findItem(ViewIds.crop_image)
            printMenuItem = findItem(ViewIds.page_image_print)
            emailMenuItem = findItem(ViewIds.page_image_email)
            shareMenuItem = findItem(ViewIds.page_image_share)
            cancelMenuItem = findItem(ViewIds.cancel_crop_image)
        }
        // Returning true makes the menu display.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the issue reference, so any later reportCropEvent or share sees null.
        issue = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The method returns true for every item, including ones not matched below, so each
        // selection counts as handled here.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            ViewIds.crop_image -> {
                doCropImage()
            }
            ViewIds.page_image_share -> {
                // Only the share item reports an analytics event; print and email share through
                // their channels without one.
                sharePageCrop()
                reportCropEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropShareButtonClick)
            }
            ViewIds.page_image_print -> {
                sharePageCrop(SharingChannel.PRINT, StringIds.not_able_to_print)
            }
            ViewIds.page_image_email -> {
                sharePageCrop(SharingChannel.EMAIL, StringIds.not_able_to_email)
            }
            ViewIds.cancel_crop_image -> {
                cancelCropping()
            }
            ViewIds.rotate_left_image -> {
                rotateImage(false)
                reportCropEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropRotateCounterclockwiseButtonClick)
            }
            ViewIds.rotate_right_image -> {
                rotateImage(true)
                reportCropEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropRotateClockwiseButtonClick)
            }
            android.R.id.home -> {
                // The back event is reported after onBackPressed; issue is cleared only in
                // onDestroy, which runs later than this call.
                onBackPressed()
                reportCropEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropBackButtonClick)
            }
        }
        return true
    }

    fun showErrorMessage(msg: String) {
        // Anchored on the window's root decor view so the message shows whichever mode the screen
        // is in.
        val snack = Snackbar.make(
            window.decorView.rootView,
            msg,
            Snackbar.LENGTH_SHORT
        )
        snack.show()
    }
}
