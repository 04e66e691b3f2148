/*
 * Loads a bitmap from a URL and returns the outcome as a ResultWrapper instead of throwing.
 * execute rejects blank URLs, then opens a stream with openStream and decodes it with
 * decodeBitmap, and each step that fails becomes a failure with its own message.
 */
package io.didomi.sdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineDispatcher
import java.io.InputStream
import java.net.URL

/**
 * A helper class to load bitmaps.
 */
internal class BitmapLoader(
    coroutineDispatcher: CoroutineDispatcher
) : BaseUseCase<BitmapLoader.Param, Bitmap>(coroutineDispatcher) {
    override suspend fun execute(param: Param): ResultWrapper<Bitmap> {

        // The returns inside this try exit execute directly. Any exception from URL parsing,
        // connecting or decoding lands in the catch, which uses the URL in its message when the
        // exception carries none.
        return try {
            if (param.url.isBlank()) {
                return ResultWrapper.factory.failure("Url is empty")
            }

            // Load the stream from the URL
            val stream = openStream(param.url) ?: return ResultWrapper.factory.failure("Unable to load ${param.url}")

            // Decode the stream into a bitmap
            val bitmap = stream.use { decodeBitmap(it) } ?: return ResultWrapper.factory.failure("Unable to decode ${param.url}")
            // By this point use has already closed the stream, whether decoding succeeded or not.
            ResultWrapper.factory.success(bitmap)
        } catch (exception: Exception) {
            ResultWrapper.factory.failure(exception.message ?: "Unable to load or decode ${param.url}")
        }
    }

    fun openStream(url: String): InputStream? {
        return URL(url).openStream()
    }

    fun decodeBitmap(inputStream: InputStream): Bitmap? {
        return BitmapFactory.decodeStream(inputStream)
    }

    data class Param(
        val url: String
    )
}
