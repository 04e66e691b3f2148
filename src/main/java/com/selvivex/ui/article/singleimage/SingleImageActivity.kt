/*
 * Shows one article image full screen with its caption and lets the user share it. onCreate takes
 * the image from the content item held by ContentItemManager when that item's id matches the
 * navigation argument, and otherwise from the passed article element image. It then fills the alt
 * text and caption, picks a URL by item type and orientation, and loads it with Glide while the
 * enter transition waits. The share button loads the image again as a bitmap, writes it to a PNG
 * in the cache directory and offers it to other apps through a FileProvider URI and a chooser.
 */
package com.selvivex.ui.article.singleimage

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.navigation.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvivex.R
import com.selvivex.data.model.remote.patron.ArticleElementImageDto
import com.selvivex.data.model.remote.patron.ContentBaseImageDto
import com.selvivex.databinding.ActivitySingleImageBinding
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SingleImageActivity : Hilt_SingleImageActivity() {

    /**
     * Parsed lazily from the intent extras through SingleImageActivityArgs.fromBundle, which
     * throws if the articleElementImage key is absent.
     */
    private val args by navArgs<SingleImageActivityArgs>()

    @Inject
    internal lateinit var res: Resources

    @Inject
    lateinit var contentItemManager: ContentItemManager

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    private val binding: ActivitySingleImageBinding by viewBinding(ActivitySingleImageBinding::bind)

    /**
     * Both are filled in onCreate; later reads prefer imageData and fall back to
     * articleElementImage.
     */
    private var imageData: ContentBaseImageDto? = null
    private var articleElementImage: ArticleElementImageDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_image)

        val urlString: String?

        val item = runCatching {
            // The shared holder's item is used only when its id equals the passed contentItemId; a
            // mismatch or any exception, including one from parsing args, yields null.
            contentItemManager.contentItemHolder.contentItem?.takeIf { args.contentItemId == it.id }
        }.getOrNull()

        runCatching {
            val arti = args.articleElementImage
            // Reading args.articleElementImage can itself throw; that case and the case with
            // neither source both end in the error toast and finish().
            if (item == null && arti == null) throw IllegalArgumentException("No item passed for Image!")
            imageData = item?.image
            articleElementImage = arti
        }.onFailure {
            Timber.e(it)
            Toast.makeText(applicationContext, R.string.error_generic, Toast.LENGTH_LONG).show()
            // finish() does not return from onCreate, so the check below still runs, with both
            // fields null.
            finish()
        }

        // Continues only with an article image or with a content image that has a landscape
        // variant; otherwise a dialog finishes the activity on OK or on dismiss.
        if (articleElementImage == null && imageData?.landscape == null) {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.login_failed_unkown_error)
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .setOnDismissListener { finish() }
                .show()
            return
        }

        binding.headerImage.contentDescription = imageData?.alt ?: articleElementImage?.alt ?: ""
        binding.caption.text = (imageData?.caption ?: articleElementImage?.caption).orEmpty().let {
            if (!imageData?.byline.isNullOrEmpty()) it + getString(R.string.copyright) + imageData?.byline
            else it
        }

        // Full-screen items take the wide variant in tablet or smartphone landscape and the
        // portrait variant otherwise; other items take the landscape variant, then the article
        // image's webUrl. A null URL skips loading and leaves close and share without listeners.
        urlString = if (item?.useFullScreen() == true) {
            if (windowSizeClassHelper.isTabletLandscape() || windowSizeClassHelper.isSmartphoneLandscape) {
                imageData?.wide?.href_full
            } else {
                imageData?.portrait?.href_full
            }
        } else {
            imageData?.landscape?.href_full
                ?: articleElementImage?.webUrl
        }

        urlString?.let {
            // Holds the shared-element enter transition until Glide reports success or failure;
            // both listener methods resume it, so it resumes either way.
            supportPostponeEnterTransition()
            Glide.with(this)
                .load(it)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        supportStartPostponedEnterTransition()
                        // Returning false lets Glide go on to set the drawable on the target
                        // itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        supportStartPostponedEnterTransition()
                        // Returning false lets Glide apply its own error handling to the target.
                        return false
                    }
                })
                .into(binding.headerImage)

            binding.close.setOnClickListener { supportFinishAfterTransition() }
            binding.share.setOnClickListener {
                // Sharing fetches a bitmap separately, from webUrl rather than the displayed
                // href_full; load failures and clears are ignored, so a failed load shares
                // nothing.
                Glide.with(this)
                    .asBitmap()
                    .load(imageData?.webUrl ?: articleElementImage?.webUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                        override fun onLoadFailed(errorDrawable: Drawable?) = Unit

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                            shareImage(resource)
                    })
            }
        }
    }

    /**
     * Writes the bitmap as a PNG to the app's external pictures directory under a name that
     * includes the current time in milliseconds, and returns a file URI for it, or null on
     * IOException; the quality argument has no effect for PNG.
     */
    fun getLocalBitmapUri(bmp: Bitmap): Uri? {
        try {
            val file = File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "share_image_${System.currentTimeMillis()}.png"
            )
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.close()
            return Uri.fromFile(file);
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null;
    }

    /**
     * Writes the bitmap to images/image.png in the cache directory, turns that path into a content
     * URI through the FileProvider authority, and starts a chooser with an ACTION_SEND intent that
     * carries the URI as EXTRA_STREAM. An IOException while writing shows the generic error toast.
     */
    fun shareImage(image: Bitmap) {
        try {
            val cachePath = File(cacheDir, "images")
            // mkdirs creates the images subdirectory on first use and does nothing later; without
            // the directory, opening the output stream would throw.
            cachePath.mkdirs()
            val fileOutputStream =
                FileOutputStream(cachePath.toString() + "/image.png") // overwrites this image every time
            image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            val file = File(cacheDir, "images")
            // getUriForFile accepts the file only if it lies under a path that the provider
            // declares for this authority.
            val uri = FileProvider.getUriForFile(
                this,
                "com.selvivex.fileprovider",
                File(file, "image.png"))

            grantUriPermission("android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (uri!= null) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // temp permission for receiving app to read this file
                shareIntent.type = "image/*"

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(shareIntent, "Bild teilen"))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(applicationContext, R.string.error_generic, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val EXTRA_CONTENT_ITEM_ID = "EXTRA_CONTENT_ITEM_ID"
        /**
         * Both constants hold the same key string, so either name refers to the same extra.
         */
        const val EXTRA_ARTICLE_IMAGE_ID = EXTRA_CONTENT_ITEM_ID
    }
}
