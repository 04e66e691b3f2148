/*
 * Drives a text-to-speech reader for a playlist of articles, shown in a popup with play/stop,
 * play-this, next, previous and close controls. A caller gets the shared instance, calls
 * initialize with an issue, a TTS player and the texts, then calls showReadoutLoudView to open the
 * popup; both start player setup while the state is still NOT_INITIATED. play wraps the index,
 * asks the playlist for content and moves to LOADING_TRACK; when text arrives later,
 * onContentTextAvailable replays the waiting index, and speakContent hands the text to the TTS
 * player on the IO dispatcher. The TTS callbacks onStart, onDone and onError move currentState,
 * which the view updates read, and onDone advances to the next article after the configured pause.
 * View changes run through helperScope on the main dispatcher, and destroy cancels that scope and
 * releases the views, the player and the playlist.
 */
package com.valtalia.enews.readoutloud

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.CCIeNewsAndroidResourceManager
import com.valtalia.enews.util.ConnectionUtil
import com.valtalia.enews.util.DisplayUtil
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Locale

class ReadoutLoudPlayer private constructor() : DefaultLifecycleObserver,
    ContentStateListener, IPlayerListener {
    private val TAG = ReadoutLoudPlayer.javaClass.name

    companion object {
        /**
         * Held weakly, so once no caller keeps the player, the next getInstance builds a new one;
         * destroy also clears it.
         */
        private var instance: WeakReference<ReadoutLoudPlayer>? = null

        fun getInstance(): ReadoutLoudPlayer {
            return instance?.get() ?: ReadoutLoudPlayer()
                .also { instance = WeakReference(it) }
        }
    }

    private var playThisButton: MaterialButton? = null
    private var ttsPlayer: ITTSPlayer? = null
    private var loadingView: View? = null
    private var teaserTextView: TextView? = null
    private var mainView: View? = null
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others; cancelling it in
     * destroy drops pending view updates and the delayed next-article play.
     */
    private val helperJob = SupervisorJob()
    private val helperScope = CoroutineScope(Dispatchers.Default + helperJob)

    internal var contentStateListener: ContentStateListener = this
    /**
     * Content last requested by prepareCheckingError; speakContent reads it, and a replay from
     * playPrev reuses it without a new request.
     */
    private var readableContent: ReadableText? = null
    internal var playList: ReadoutLoudPlayList? = null
    private var popup: PopupWindow? = null
    private var playButton: ImageView? = null
    internal var readoutPlayerEventListener: EventListener? = null
    var currentState = State.NOT_INITIATED
        private set
    private var isShuttingDown = false
    /**
     * Set by onStart and compared against in shouldReplayCurrentArticle; while it is still 0 the
     * elapsed time is huge, so previous moves back a track.
     */
    private var startPlayingTime = 0L
    private var nowLoadingStateText = ""
    private var nowReadingStateText = ""
    private var issueId: String? = null


    /**
     * Player setup runs only from NOT_INITIATED, so a repeat call ignores the passed TTS player
     * and only swaps the playlist, destroying the old one first. The new playlist gets this player
     * as its listener, which is how onContentTextAvailable is reached.
     */
    @JvmOverloads
    fun initialize(
        context: Context,
        issueId: String, ttsPlayer: ITTSPlayer,
        textListToRead: LinkedHashMap<String, ReadableText>,
        initialReadableTextIndex: Int = 0,
        iPlayListContentProvider: IPlayListContentProvider? = null,
    ) {
        if (currentState == State.NOT_INITIATED) {
            this.ttsPlayer = ttsPlayer
            this.ttsPlayer?.let { setupPlayer(context, it) }
        }

        this.playList?.onDestroy()

        this.issueId = issueId
        this.playList =
            ReadoutLoudPlayList(
                issueId,
                initialReadableTextIndex,
                textListToRead,
                this,
                iPlayListContentProvider
            )
    }

    /**
     * TTS callback when speech begins. The single space is blank, so updatePlayerView falls back
     * to the current article title.
     */
    override fun onStart(utteranceId: String?) {
        currentState = State.PLAYING
        updatePlayerView(currentStateToCheck = currentState, " ")
        startPlayingTime = System.currentTimeMillis()
    }

    /**
     * Builds a fresh popup on each call and rebinds the view fields to the new layout, so older
     * layouts get no further updates. initialize must have run first, since playList and ttsPlayer
     * are read with !!.
     */
    @SuppressLint("InflateParams")
    @JvmOverloads
    fun showReadoutLoudView(
        anchorView: View?,
        parentView: View,
        activity: Activity,
        initialPlayableIndex: Int = 0,
        currentReadableText: String = ""
    ) {
        mainView =
            activity.layoutInflater.inflate(LayoutIds.readout_loud_layout, null)

        mainView?.let { layout ->
            setPlayerInitialisationProgressVisibility(layout)

            // The popup is 350dp wide, and touches outside it dismiss it.
            popup = PopupWindow(activity).apply {
                setWindowLayoutMode(
                    DisplayUtil.getPixelFromDP(activity.resources.displayMetrics, 350),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                contentView = layout
                contentView.minimumWidth =
                    DisplayUtil.getPixelFromDP(activity.resources.displayMetrics, 350)
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(
                    activity.resources.getDrawable(
                        DrawableIds.round_border_background
                    )
                )
            }

            anchorView?.let {
                popup?.showAsDropDown(anchorView)
            } ?: kotlin.run {
                // Without an anchor the popup sits at the top right, below the action bar: with a
                // 56px action bar the y offset is 3 + 56 = 59px, and if the attribute doesn't
                // resolve it is 3px.
                var top = 3
                val tv = TypedValue()
                if (activity.theme.resolveAttribute(AttrIds.actionBarSize, tv, true)) {
                    top += TypedValue.complexToDimensionPixelSize(
                        tv.data,
                        activity.resources.displayMetrics
                    )
                }
                popup?.showAtLocation(parentView, Gravity.TOP or Gravity.RIGHT, 0, top)
            }

            // Out-of-range indexes are clamped here rather than wrapped: with 5 items, 7 becomes 4
            // and -2 becomes 0.
            playList!!.playListIndex =
                if (initialPlayableIndex >= 0 && initialPlayableIndex < playList!!.size) initialPlayableIndex else if (initialPlayableIndex < 0) 0 else playList!!.size - 1

            playButton = layout.findViewById(ViewIds.img_readout_loud_play)
            // Does nothing while NOT_INITIATED; in any other state except PLAYING it plays the
            // current index, so the button toggles between play and stop.
            playButton?.setOnClickListener {
                if (currentState != State.NOT_INITIATED) {
                    if (currentState == State.PLAYING) {
                        stopPlaying()
                        readoutPlayerEventListener?.onStopButtonClick(playList!!.playListIndex)
                    } else {
                        play(playList!!.playListIndex)
                        readoutPlayerEventListener?.onPlayButtonClick(playList!!.playListIndex)
                    }
                }
            }

            playThisButton = layout.findViewById<MaterialButton>(ViewIds.playThisArticleBtn)

            playThisButton?.setOnClickListener {
                // Unlike the play button, this one only starts from INITIATED, STOPPED or PAUSED
                // and does nothing while loading or initialising; the click event is reported in
                // every case.
                when (currentState) {
                    State.INITIATED, State.STOPPED, State.PAUSED ->
                        play(playList!!.playListIndex)

                    State.PLAYING -> stopPlaying()
                    else -> Unit
                }
                readoutPlayerEventListener?.onPlayThisReadableClicked((playList!!.playListIndex))
            }

            val closeButton = layout.findViewById<ImageView>(ViewIds.closeThisArticleBtn)
            closeButton.setOnClickListener {
                closePlayerView()
            }

            layout.findViewById<View>(ViewIds.img_readout_loud_next)?.setOnClickListener {
                playNext()
            }
            layout.findViewById<View>(ViewIds.img_readout_loud_prev)?.setOnClickListener {
                playPrev()
            }

            teaserTextView = layout.findViewById(ViewIds.readout_loud_article_title)
            loadingView = layout.findViewById(ViewIds.loading_view)
            nowLoadingStateText = activity.resources.getString(StringIds.now_loading_readout_loud)
            nowReadingStateText = activity.resources.getString(StringIds.now_reading_readout_loud)

            // Shows the current state at once, so a popup opened during playback shows the stop
            // icon and the given text.
            updatePlayerView(currentState, currentReadableText)

            // Retries setup when an earlier attempt failed or never ran.
            if (currentState == State.NOT_INITIATED) {
                setupPlayer(activity.applicationContext, ttsPlayer!!)
            }
        }
    }

    /**
     * Only hides the popup; the TTS player is not stopped, and a later showReadoutLoudView builds
     * a new popup.
     */
    private fun closePlayerView() {
        if (popup?.isShowing == true) {
            popup?.dismiss()
        }
        popup = null
    }

    /**
     * Wraps around instead of clamping: with 5 items, 5 becomes 0 and -1 becomes 4. A null or
     * empty playlist leaves the index unchanged.
     */
    private fun getIndex(index: Int): Int {
        var playlistIndex = index
        playList?.let {
            if (!it.isNullOrEmpty) {
                if (playlistIndex > it.size - 1) playlistIndex = 0
                else if (playlistIndex < 0) playlistIndex = it.size - 1
            }
        }
        return playlistIndex
    }

    /**
     * The setting is in seconds: 2 gives a 2000 ms pause before onDone starts the next article.
     */
    private fun getPauseBetweenArticles(): Long = (CCISettingsManager.INSTANCE.cciEmbedKitSettings.readoutLoudPauseSeconds * 1000).toLong()
    private fun getReadingMillis() = System.currentTimeMillis() - startPlayingTime

    // Without a context the network is assumed to be available
    private fun isNetworkAvailable(): Boolean {
        return CCIeNewsAndroidResourceManager.getInstance()?.context?.let {
            !ConnectionUtil.isDeviceOffline(it)
        } ?: true
    }

    /**
     * getIndex wraps past the end, so next on the last article starts the first. The event reports
     * playListIndex after play, which is the new index only if loading started.
     */
    private fun playNext() {
        val indexToPlay = playList!!.playListIndex + 1
        play(indexToPlay)
        readoutPlayerEventListener?.onNextButtonClick(playList!!.playListIndex)
    }

    /**
     * With readoutPreviousSeconds at 3, pressing previous 1.5 s into an article restarts it; at 10
     * s it moves to the one before (from the first, it wraps to the last). A restart passes
     * isMp3AlreadyLoaded = true, so play skips the content request and the network check and
     * speaks the content already held.
     */
    private fun playPrev() {
        val indexToPlay: Int = if (shouldReplayCurrentArticle()) {
            playList!!.playListIndex
        } else {
            playList!!.playListIndex - 1
        }
        play(indexToPlay, indexToPlay == playList!!.playListIndex)
        readoutPlayerEventListener?.onPrevButtonClick(playList!!.playListIndex)
    }

    /**
     * Always requests content for the index, even before setup; the state and index change only
     * once the player is set up and the playlist has items. When offline without offline mode, it
     * shows a toast and leaves the state and playListIndex untouched, and play then checks the
     * same condition and stops before speaking.
     */
    private fun prepareCheckingError(indexToPlay: Int) {
        readableContent = playList?.requestContentForIndex(indexToPlay)

        if (currentState != State.NOT_INITIATED && playList?.isNullOrEmpty == false) {
            if (
                !isNetworkAvailable() &&
                !CCISettingsManager.INSTANCE.cciEmbedKitSettings.readoutLoudOfflineEnabled
            ) {
                showToast("Internet connection not available")
                return
            }

            // LOADING_TRACK is the state onContentTextAvailable waits for before it starts text
            // that arrives late.
            currentState = State.LOADING_TRACK
            playList!!.playListIndex = indexToPlay
            updatePlayerView(currentState)
        }
    }

    /**
     * The loading indicator stays visible until setup succeeds; a failed setup returns to
     * NOT_INITIATED, which keeps it visible.
     */
    private fun setPlayerInitialisationProgressVisibility(layout: View?) {
        helperScope.launch(Dispatchers.Main.immediate) {
            val playerInitialised =
                (currentState != State.NOT_INITIATED) && (currentState != State.INITIALISING_PLAYER)

            loadingView?.visibility =
                if (playerInitialised) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * The listener is passed weakly, so the TTS player does not keep this object alive. On failure
     * the state falls back to NOT_INITIATED, which lets the next initialize or showReadoutLoudView
     * retry, and after 2 seconds the popup closes with a toast.
     */
    private fun setupPlayer(context: Context, ittsPlayer: ITTSPlayer) {
        currentState = State.INITIALISING_PLAYER

        ittsPlayer.setup(
            context,
            WeakReference(this),
            object : ISetupListener {
                override fun onSetupFinish(isSuccess: Boolean) {
                    currentState = if (isSuccess) {
                        State.INITIATED
                    } else {
                        State.NOT_INITIATED
                    }

                    setPlayerInitialisationProgressVisibility(mainView)

                    helperScope.launch(Dispatchers.Main.immediate) {
                        updatePlayerView(currentState, "")
                    }

                    if (currentState == State.NOT_INITIATED) {
                        helperScope.launch(Dispatchers.Main.immediate) {
                            delay(2000)
                            closePlayerView()
                            showToast("Failed to initialize the player. Please try again later.")
                        }
                    }
                }
            }
        )
    }

    private fun shouldReplayCurrentArticle() =
        getReadingMillis() < CCISettingsManager.INSTANCE.cciEmbedKitSettings.readoutPreviousSeconds * 1000

    /**
     * Does nothing when the resource manager has no context.
     */
    private fun showToast(message: String) {
        CCIeNewsAndroidResourceManager.getInstance()?.context?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun speakContent(indexToPlay: Int) {
        // Runs on the IO dispatcher with the content of this call (a later play replaces the field);
        // null or empty content is skipped without any state change.
        val readable = readableContent
        helperScope.async(Dispatchers.IO) {
            readable?.let {
                it.content?.let { content ->
                    if (content.isNotEmpty()) {
                        val contentId = playList?.getContentIdForIndex(indexToPlay)
                        ttsPlayer?.speak(
                            issueId!!,
                            content,
                            contentId!!,
                            Locale.US
                        )
                    }
                }
            }
        }
    }

    /**
     * The view update that follows shows the play icon and the current article title.
     */
    private fun stopPlaying() {
        ttsPlayer?.stop()
        currentState = State.STOPPED
        updatePlayerView(currentState, "")
    }

    /**
     * Three looks: INITIATED enables the controls with the play icon; loading or an unready player
     * disables them and shows the spinner; anything else enables them and picks the stop or play
     * icon and label from whether the passed state is PLAYING. The second branch also reads the
     * currentState field, not only the argument.
     */
    private fun updatePlayerView(currentStateToCheck: State, textToShow: String = "") {
        helperScope.launch(Dispatchers.Main.immediate) {
            when {
                currentStateToCheck == State.INITIATED -> {
                    loadingView?.visibility = View.GONE
                    playButton?.isEnabled = true
                    playButton?.setImageDrawable(
                        playButton?.context?.getDrawable(DrawableIds.ic_play)
                    )
                    playThisButton?.isEnabled = true
                }

                currentStateToCheck == State.LOADING_TRACK ||
                    currentState == State.INITIALISING_PLAYER ||
                    currentState == State.NOT_INITIATED -> {
                    loadingView?.visibility = View.VISIBLE
                    playButton?.isEnabled = false
                    playButton?.setImageDrawable(
                        playButton?.context?.getDrawable(DrawableIds.ic_play)
                    )
                    playThisButton?.isEnabled = false
                }

                else -> {
                    loadingView?.visibility = View.GONE
                    playButton?.isEnabled = true
                    playThisButton?.isEnabled = true

                    if (currentStateToCheck == State.PLAYING) {
                        playButton?.setImageDrawable(
                            playButton?.context?.getDrawable(DrawableIds.ic_stop_beta)
                        )

                        playThisButton?.text =
                            playThisButton?.context?.getText(StringIds.play_this_button_text_stop)
                    } else {
                        playButton?.setImageDrawable(
                            playButton?.context?.getDrawable(DrawableIds.ic_play)
                        )
                        playThisButton?.text =
                            playThisButton?.context?.getText(StringIds.play_this_button_text_play)
                    }
                }
            }

            // Blank text falls back to the title at playListIndex, or to empty text when there is
            // no playlist or it has no items.
            teaserTextView?.text = textToShow.ifBlank {
                if (playList == null || playList!!.isNullOrEmpty) ""
                else playList!![playList!!.playListIndex].title
            }

            teaserTextView?.requestFocus()
        }
    }

    /**
     * Once helperJob is cancelled, work launched on helperScope never runs its body, so this
     * object can't be reused; clearing the weak reference makes the next getInstance return a new
     * player. Exceptions from the TTS player teardown are swallowed, so the rest of the cleanup
     * still runs.
     */
    fun destroy() {
        this.isShuttingDown = true
        closePlayerView()
        try {
            ttsPlayer?.onDestroy()
        } catch (_: Exception) {
        }
        ttsPlayer = null

        helperJob.cancel()

        playList?.let {
            it.playListIndex = 0
            it.onDestroy()
        }
        playList = null
        playButton = null
        playThisButton = null
        teaserTextView = null
        loadingView = null
        mainView = null
        currentState = State.NOT_INITIATED
        instance?.clear()
    }

    /**
     * Each callback gets playListIndex as read right after the click was handled.
     */
    interface EventListener {
        fun onPrevButtonClick(prevIndex: Int)
        fun onPlayButtonClick(playingIndex: Int)
        fun onNextButtonClick(nextIndex: Int)
        fun onStopButtonClick(stoppedIndex: Int)
        fun onPlayThisReadableClicked(playingIndex: Int)
    }

    /**
     * Setup moves NOT_INITIATED to INITIALISING_PLAYER and then to INITIATED or back to
     * NOT_INITIATED; play goes through LOADING_TRACK to PLAYING, and onDone and onError return to
     * INITIATED.
     */
    enum class State {
        NOT_INITIATED,
        INITIATED,
        INITIALISING_PLAYER,
        LOADING_TRACK,
        PLAYING,
        PAUSED,
        STOPPED,
    }

    /**
     * Content ids that are not in the playlist are ignored.
     */
    override fun onContentTextAvailable(contentId: String) {
        playList?.let { readPlayList ->
            readPlayList[contentId]?.let {
                val playIndex = readPlayList.playListIndex
                val index = readPlayList.getIndex(contentId)
                Log.d("Playlist", "getIndex: ARA PlayListIndex : : $playIndex - $index")

                // Start playing only when the arrived content is the one waiting to be played.
                if ((playIndex == index) && (currentState == State.LOADING_TRACK)) {
                    // This second play asks for the content again, now finds the text and passes
                    // it to speakContent.
                    play(readPlayList.playListIndex)
                }
            }
        }
    }

    /**
     * Registering the player as a lifecycle observer makes the owner's destruction tear it down.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
        super.onDestroy(owner)
    }

    /**
     * TTS callback when an utterance finishes; it resets to INITIATED, so the view shows play
     * until the next article starts.
     */
    override fun onDone(utteranceId: String?) {
        currentState = State.INITIATED
        updatePlayerView(currentState, "")
        if (playList != null) {
            // Only while a next article exists: reading stops after the last one.
            if (playList!!.playListIndex < playList!!.size - 1) {
                // Waits for the pause without blocking the thread delivering this callback.
                helperScope.launch {
                    delay(getPauseBetweenArticles())
                    // playListIndex is read after the delay: with 5 articles at index 3 this plays
                    // index 4, while at index 4 the check above stops reading.
                    playList?.let { play(it.playListIndex + 1) }  // play next article
                }
            }
        }
    }

    /**
     * Falls back to INITIATED so play can be pressed again, shows the TTS message or a generic
     * one, then closes the popup; the playlist position is kept.
     */
    override fun onError(utteranceId: String?, message: String?) {
        currentState = State.INITIATED
        Log.e(TAG, "Got error while playing : $utteranceId")
        helperScope.launch(Dispatchers.Main.immediate) {
            CCIeNewsAndroidResourceManager.getInstance()?.context?.let { context ->
                message?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                } ?: run {
                    Toast.makeText(context, "Got error, please try again later.", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            closePlayerView()
        }
    }

    /**
     * Entry point for every playback start: the index wraps first, then the content request and
     * the network check run unless a replay says the content is already held.
     */
    fun play(utteranceIndexToPlay: Int, isMp3AlreadyLoaded: Boolean = false) {
        val indexToPlay = getIndex(utteranceIndexToPlay)

        if (!isMp3AlreadyLoaded) {
            prepareCheckingError(indexToPlay)
            if (
                !isNetworkAvailable() &&
                !CCISettingsManager.INSTANCE.cciEmbedKitSettings.readoutLoudOfflineEnabled
            ) {
                return
            }
        }
        speakContent(indexToPlay)
    }
}
