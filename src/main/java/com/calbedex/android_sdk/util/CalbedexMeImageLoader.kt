/*
 * Loads story preview images into ImageViews through three tiers: an in-memory LRU cache, a disk
 * cache file named after the URL's hash code, and a network download. Downloads run in a global
 * coroutine on the IO dispatcher. A successful download is stored in both caches under the
 * original URL and then set on the view from the main thread. If the original download fails, the
 * image is tried again on the c77 host and then the aws host from the supplied map, keeping the
 * original protocol and path.
 */
package com.calbedex.android_sdk.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.widget.ImageView
import com.calbedex.android_sdk.CalbedexMe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal class CalbedexMeImageLoader {
    private val memoryCache: LruCache<String, Bitmap>

    init {
        val maxMemory = Runtime.getRuntime().maxMemory()
        // Each entry is sized by its byte count, so this limits bytes: a 256 MB heap
        // gives 33,554,432.
        val cacheSize = (maxMemory / 8).toInt()
        memoryCache = object : LruCache<String, Bitmap>(cacheSize) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        }
    }

    /**
     * Cache lookups and disk decoding run on the caller's thread, and only a miss in both starts a
     * download. A disk hit is shown without being added to the memory cache.
     */
    fun loadImage(url: String, imageView: ImageView, cdnUrls: Map<String, String>?) {
        var bitmap = memoryCache.get(url)

        if (bitmap == null) {
            val cacheFile = File(CalbedexMe.instance.diskCacheDirectory, url.hashCode().toString())
            if (cacheFile.exists()) {
                bitmap = BitmapFactory.decodeFile(cacheFile.absolutePath)
            }
        }

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            // The view's tag holds the launched Job.
            imageView.tag = GlobalScope.launch(Dispatchers.IO) {
                val imageBitmap = CalbedexMeImageLoader.downloadImage(url)
                if (imageBitmap != null) {
                    setImage(url, imageView, imageBitmap)
                } else {
                    // A malformed CDN address falls back to an empty url
                    val c77Url = cdnUrls?.get("c77")?.let { cdnUrl ->
                        try {
                            if (cdnUrl.isNotEmpty()) {
                                val originalUrl = URL(url)
                                val c77Url = URL(cdnUrl)
                                // The new URL takes its protocol, path and query from the original
                                // and only its host from the CDN entry.
                                val c77ImageUrl = URL(originalUrl.protocol, c77Url.host, originalUrl.file)
                                c77ImageUrl.toString()
                            } else {
                                ""
                            }
                        } catch (e: IOException) {
                            ""
                        }
                    } ?: ""

                    if (c77Url.isNotEmpty()) {
                        val c77Bitmap = CalbedexMeImageLoader.downloadImage(c77Url)
                        if (c77Bitmap != null) {
                            setImage(url, imageView, c77Bitmap)
                            return@launch
                        }
                    }

                    // Tried only when the c77 attempt is skipped or fails, with the same host
                    // swap.
                    val awsUrl = cdnUrls?.get("aws")?.let { cdnUrl ->
                        try {
                            if (cdnUrl.isNotEmpty()) {
                                val originalUrl = URL(url)
                                val awsUrl = URL(cdnUrl)
                                val awsImageUrl = URL(originalUrl.protocol, awsUrl.host, originalUrl.file)
                                awsImageUrl.toString()
                            } else {
                                ""
                            }
                        } catch (e: IOException) {
                            ""
                        }
                    } ?: ""

                    if (awsUrl.isNotEmpty()) {
                        val awsBitmap = CalbedexMeImageLoader.downloadImage(awsUrl)
                        if (awsBitmap != null) {
                            setImage(url, imageView, awsBitmap)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each result is cached under the requested URL even when it came from a fallback host, so
     * later loads of that URL hit the cache. The disk copy is a lossless PNG; if writing it fails,
     * the error is printed and the image is still shown.
     */
    private suspend fun setImage(url: String, imageView: ImageView, bitmap: Bitmap) {
        memoryCache.put(url, bitmap)
        val cacheFile = File(CalbedexMe.instance.diskCacheDirectory, url.hashCode().toString())
        if (cacheFile.parentFile?.exists() == false) {
            cacheFile.parentFile?.mkdirs()
        }
        try {
            FileOutputStream(cacheFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) {
            imageView.setImageBitmap(bitmap)
        }
    }

    companion object {
        val INSTANCE: CalbedexMeImageLoader by lazy { CalbedexMeImageLoader() }

        /**
         * Returns null when the connection or read throws IOException, or when the stream cannot
         * be decoded as a bitmap; the stream is closed either way.
         */
        private fun downloadImage(url: String): Bitmap? {
            var bitmap: Bitmap? = null
            var inputStream: InputStream? = null
            try {
                val connection: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                inputStream = connection.inputStream
                bitmap = BitmapFactory.decodeStream(inputStream)
            } catch (e: IOException) {
            } finally {
                inputStream?.close()
            }
            return bitmap
        }
    }
}
