package com.valtalia.enews.readoutloud

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import com.valtalia.enews.settings.CCISettingsManager
import java.lang.ref.WeakReference
import java.util.Locale

//NOTE: Default TTS Player (+ Default TTS Engine)

class DefaultTTSPlayer : UtteranceProgressListener(), ITTSPlayer {
    //Interface fields
    override val serviceName: String
        get() = SERVICE_NAME

    //Default TTS player
    lateinit var ttsPlayer: TextToSpeech

    /**
     * Held weakly so the player does not keep the listener alive. onDestroy clears it.
     */
    var iPlayerListener: WeakReference<IPlayerListener>? = null

    private fun getPlayerListener(): IPlayerListener? = iPlayerListener?.get()

    override fun onDestroy() {
        stop()
        if (::ttsPlayer.isInitialized) {
            ttsPlayer.shutdown()
        }
        iPlayerListener = null
    }

    /**
     * Set Speech Rate
     */
    private fun setSpeechRate() {
        // A configured rate of zero means unset, so the engine's default rate is left in place.
        val rate: Float? = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().readoutLoudSpeechRate
            .let { if (it.toFloat() == 0f) null else it }?.toFloat()

        rate?.let { ttsPlayer.setSpeechRate(it) }
    }

    /**
     * SPEAK: when input length exceeds the max limit.
     * Splits the large String into small ones and calls the speak api.
     */
    private fun speakLargeText(textForReading: String, indexToPlay: String) {
        val maxInputLength = TextToSpeech.getMaxSpeechInputLength()
        val bufferSize = 100
        // Each chunk is cut at the first space at or after chunk characters, so it can run past
        // chunk by one word. The 100-character margin keeps it under the engine limit.
        val chunk = maxInputLength - bufferSize
        val contentLength: Int = textForReading.length
        val chunks = mutableListOf<String>()
        // This is the ceiling of length / chunk. For example, with a limit of 4000 the chunk is
        // 3900, and 8000 characters give 2 + 1 = 3 chunks.
        val numChunks = (contentLength / chunk) + if (contentLength % chunk == 0) 0 else 1
        var start = 0
        // With no space after the cut point, the first chunk takes the rest of the text.
        var end = textForReading.indexOf(" ", chunk).let { if (it == -1) contentLength else it }
        for (i in 1..numChunks) {
            chunks.add(textForReading.substring(start, end))
            start = end
            end = if ((end + chunk) < contentLength) {
                textForReading.indexOf(" ", end + chunk).let { if (it == -1) contentLength else it }
            } else contentLength
        }
        val size = chunks.size
        for (i in 0 until size) {
            // The first chunk flushes anything queued, and the rest are appended so they play in
            // order. The last chunk carries indexToPlay: only its end is the end of the text.
            ttsPlayer.speak(
                chunks[i],
                if (i == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD, //QUEUE_FLUSH - to interrupt Queue
                null,
                if (i == size - 1) indexToPlay else "LargeText_${indexToPlay}_${i}"
            )
        }
    }

    /**
     * TextToSpeech.OnInitListener
     * Setup listener after the TTS init.
     * POST CALLBACK: onSetupFinish(status)
     */
    override fun setup(context: Context, playerListener: WeakReference<IPlayerListener>, setupListener: ISetupListener?) {
        // Initialisation is asynchronous. setupListener only learns whether the status was
        // SUCCESS.
        ttsPlayer = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                //set language
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().readoutLoudPreferredLanguage?.let { language ->
                    if (language.isNotBlank()) {
                        var result: Int? = null

                        //set language
                        ttsPlayer?.let { player ->
                            result = player.setLanguage(Locale.forLanguageTag(language))
                        }

                        // An unsupported language is only logged. The engine keeps its current language.
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("TTS", "The Language specified is not supported!")
                        }
                    }
                }
            }
            setupListener?.onSetupFinish(status == TextToSpeech.SUCCESS)
        }

        //set speech rate
        setSpeechRate()

        iPlayerListener = playerListener

        // Progress callbacks arrive here and are passed on to the weakly held listener.
        ttsPlayer?.setOnUtteranceProgressListener(this)
    }

    /**
     * SPEAK
     */
    override suspend fun speak(issueId: String, contentToSpeak: String, indexToPlay: String, locale: Locale?) {
        // Calls made before setup are silently ignored. QUEUE_FLUSH replaces whatever is queued or
        // playing.
        if (::ttsPlayer.isInitialized) {
            // Only text longer than the limit is split. Text of exactly the limit is spoken whole.
            if (contentToSpeak.length > TextToSpeech.getMaxSpeechInputLength()) {
                //if input length exceeds the max limit
                speakLargeText(contentToSpeak, indexToPlay)
            }
            else {
                //if input length is under the max limit
                ttsPlayer.speak(
                    contentToSpeak,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    indexToPlay
                )
            }
        }
    }

    /**
     * STOP
     */
    override fun stop() {
        if (::ttsPlayer.isInitialized) {
            ttsPlayer.stop()
        }
    }

    /**
     * Cancel ALL Utterances
     */
    override fun cancelAllExcept(contentId: String) {
        // contentId is ignored, and every utterance is stopped.
        stop()
    }

    /**
     * OnUtteranceProgressListener callbacks
     */

    override fun onStart(utteranceId: String?) {
        // Callbacks are dropped once the listener has been collected or cleared by onDestroy.
        getPlayerListener()?.let { listener ->
            listener.onStart(utteranceId)
        }
    }

    override fun onDone(utteranceId: String?) {
        // a chunk before the last of a large text
        if (utteranceId?.startsWith("LargeText_") == true) return
        getPlayerListener()?.let { listener ->
            listener.onDone(utteranceId)
        }
    }

    override fun onError(utteranceId: String?) {
        // This overload carries no error code, so null is forwarded.
        getPlayerListener()?.let { listener ->
            listener.onError(utteranceId, null)
        }
    }

    companion object {
        const val SERVICE_NAME = "Default"
    }
}
