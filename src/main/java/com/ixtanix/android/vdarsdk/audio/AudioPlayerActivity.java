package com.ixtanix.android.vdarsdk.audio;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtanix.android.vdarsdk.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Audio player activity.
 */
public class AudioPlayerActivity extends AppCompatActivity implements AsyncTaskListener {
    public static final String TAG = AudioPlayerActivity.class.getName();

    //The given audio link needs to be passed using this key in the extras
    public static final String AUDIO_URL_KEY = "audioLink";

    //The given background image needs to be passed using this key in the extras
    public static final String IMAGE_URL_KEY = "imgLink";

    //The given description text needs to be passed using this key in the extras
    public static final String DESCRIPTION_KEY = "textDesc";

    //The given title needs to be passed using this key in the extras
    public static final String TITLE_KEY = "title";

    //The given offset of the description audio starting point needs to be passed using this key in the extras
    public static final String OFFSET_KEY = "offset";

    //The start timestamp used to compute the additional offset is passed using this key in the extras
    public static final String TIMESTAMP_KEY = "timestamp";

    /**
     * Each tick posts one UI-thread update of the progress bar and the timer.
     */
    public static final long PLAYBACK_POSITION_UPDATE_INTERVAL = 10L; // ms

    public AudioManager audioManager;
    public MediaPlayer mMediaPlayer;
    public boolean mPlayerPrepared;

    public String mAudioLink;
    public String mImageFilePath;

    public SeekBar mVolumeBar;
    public ImageView mImage;
    public TextView mText;
    public TextView mTimer;
    public TextView mTitle;
    public ProgressBar mProgressBar;

    public ScheduledExecutorService mScheduler;

    //The offset from the start to the "now" moment when the corresponding content was triggered
    public long mStartOffset;

    //The total offset starting from position 0 in the audio file
    public long mTotalOffset;

    //The portion of the additional offset that needs to be added to the description start
    public long mAdditionalOffsetStart;

    //The bundle of the extras associated with the activity intent, which contains the offsets and useful data
    public Bundle mExtras;

    //Variable to be used to store the sleep time (when onPause is called)
    public long mSleepTime;

    private void initAudio(long totalOffset) {

        mTotalOffset = totalOffset;

        long timeStamp;

        Calendar cal = Calendar.getInstance();

        // The timestamp extra is the reference only on the first start, when totalOffset still
        // equals mStartOffset; after a restart, the reference is the moment initAudio runs.
        if (mExtras.containsKey(TIMESTAMP_KEY) && mStartOffset == totalOffset) {
            timeStamp = mExtras.getLong(TIMESTAMP_KEY);
            mAdditionalOffsetStart = timeStamp;
            Log.e(TAG, "Given timestamp : " + timeStamp);
            Log.e(TAG, "Current time : " + cal.getTimeInMillis());
        }
        else {
            mAdditionalOffsetStart = cal.getTimeInMillis();
        }

        mMediaPlayer = new MediaPlayer();

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopMediaPlayer();
            }
        });

        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopMediaPlayer();
                if (mMediaPlayer != null && !mPlayerPrepared) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    finish();
                }
                // Returning false makes MediaPlayer also call the completion listener, so
                // stopMediaPlayer runs twice. Its null and prepared guard makes the second call do
                // nothing.
                return false;
            }
        });

        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // Elapsed time since the reference moment is added so playback catches up with the
                // time spent waiting. For example, an offset of 5000 ms with 1500 ms passed since
                // the reference gives a seek to 6500 ms.
                long additionalTime = Calendar.getInstance().getTimeInMillis() - mAdditionalOffsetStart;

                mTotalOffset += additionalTime;

                // The flag must be set before these calls, because startMediaPlayer,
                // initProgressBar and initTimer all do nothing while it is false.
                mPlayerPrepared = true;
                startMediaPlayer();
                initProgressBar();
                initTimer();
            }
        });

        mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Every completed seek starts playback and adds a progress task, including seeks
                // made from onResume.
                mMediaPlayer.start();
                Log.e(TAG, "Seek complete. Starting at time : " + mMediaPlayer.getCurrentPosition());
                startUpdatingProgress();
            }
        });

        try {
            mMediaPlayer.setDataSource(mAudioLink);
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException | IOException e) {
            Log.e(TAG, "An error occurred during the MediaPlayer setup.", e.getCause());

            // The field is cleared so that lifecycle methods skip the unusable player while the
            // activity finishes.
            mMediaPlayer.release();
            mMediaPlayer = null;
            finish(); //This stops the activity if an error occurs when initializing the mediaplayer
        }
    }

    private void initImage() {
        // The view is removed when no image extra was given or the path was cleared. This runs
        // directly for local files and after the download for online ones.
        if(mExtras.containsKey(IMAGE_URL_KEY) && mImageFilePath != null) {
            if (mImage != null) {
                mImage.setImageDrawable(Drawable.createFromPath(mImageFilePath));
            }
        }
        else {
            LinearLayout mainLayout = (LinearLayout)findViewById(R.id.linear_layout);
            if(mainLayout != null) {
                mainLayout.removeView(mImage);
            }
        }
    }

    private void initProgressBar() {
        if(!mPlayerPrepared) {
            return;
        }

        if (mProgressBar != null) {
            int duration = mMediaPlayer.getDuration();
            int currentPosition = mMediaPlayer.getCurrentPosition();

            mProgressBar.setMax(duration);
            mProgressBar.setProgress(currentPosition);
        }
    }

    private void initText() {
        if(mExtras.containsKey(DESCRIPTION_KEY) && mText != null) {
            String description = mExtras.getString(DESCRIPTION_KEY);
            mText.setText(description);
        }
        else {
            LinearLayout mainLayout = (LinearLayout)findViewById(R.id.linear_layout);
            if(mainLayout != null) {
                mainLayout.removeView(mText);
            }
        }
    }

    private void initTimer() {
        if(!mPlayerPrepared) {
            return;
        }

        if (mTimer != null) {
            int duration = mMediaPlayer.getDuration();
            int currentPosition = mMediaPlayer.getCurrentPosition();

            int timeLeft = duration - currentPosition;

            String minSec = toTimerFormat(timeLeft);

            mTimer.setText(minSec);
        }
    }

    private void initTitle() {
        if(mExtras.containsKey(TITLE_KEY)) {
            mTitle.setText(mExtras.getString(TITLE_KEY));
        }
        else {
            LinearLayout mainLayout = (LinearLayout)findViewById(R.id.linear_layout);
            if(mainLayout != null) {
                mainLayout.removeView(mTitle);
            }
        }
    }

    private void initUI() {
        mImage = (ImageView) findViewById(R.id.ImageDescription);
        mText = (TextView) findViewById(R.id.TextDescription);
        mVolumeBar = (SeekBar) findViewById(R.id.VolumeBar);
        mProgressBar = (ProgressBar) findViewById(R.id.ProgressBar);
        mTitle = (TextView) findViewById(R.id.Title);
        mTimer = (TextView) findViewById(R.id.TimerView);

        initTitle();
        initText();
        initVolumeBar();
    }

    private void initVolumeBar() {
        if (mVolumeBar == null) {
            return;
        }

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (null == audioManager) return;

        // Uses STREAM_MUSIC, the same stream that onCreate routes the hardware volume keys to.
        mVolumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mVolumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        mVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the system volume. setProgress calls from onKeyDown
                // arrive with fromUser false, so they do not loop back here.
                if (fromUser && mMediaPlayer != null && mPlayerPrepared) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }
        });
    }

    private void startMediaPlayer() {
        if(mMediaPlayer != null && mPlayerPrepared) {
            Log.e(TAG, "Seeking time " + mTotalOffset);
            // The offset is truncated to int milliseconds; offsets beyond Integer.MAX_VALUE (about
            // 24.8 days) would wrap. Playback itself begins in onSeekComplete, not here.
            mMediaPlayer.seekTo((int)mTotalOffset);
        }
    }

    private void startUpdatingProgress() {
        // Each call adds another repeating task to the same scheduler; stopUpdatingProgress
        // cancels all of them at once.
        if (mScheduler == null) {
            mScheduler = Executors.newSingleThreadScheduledExecutor();
        }
        final Runnable updateProgressTask = new Runnable() {
            public void run() {
                // The scheduler thread may not touch views, so each tick is posted to the UI
                // thread.
                AudioPlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgressBarCallback();
                        updateTimerCallback();
                    }
                });
            }
        };
        mScheduler.scheduleAtFixedRate(updateProgressTask, 0, PLAYBACK_POSITION_UPDATE_INTERVAL,
                TimeUnit.MILLISECONDS);
    }

    private void stopMediaPlayer() {
        if(mMediaPlayer != null && mPlayerPrepared) {
            // Updates are stopped before release so that scheduled callbacks do not query a
            // released player. Callbacks already posted to the UI thread still run, but they check
            // mMediaPlayer first.
            stopUpdatingProgress();
            mMediaPlayer.stop();
            mPlayerPrepared = false;
            mMediaPlayer.release();
            mMediaPlayer = null;
            mSleepTime = 0;
        }
    }

    private void stopUpdatingProgress() {
        if (mScheduler != null) {
            mScheduler.shutdownNow();
            // The field is cleared because a shut-down executor rejects new tasks;
            // startUpdatingProgress then creates a fresh one.
            mScheduler = null;
        }
    }

    private String toTimerFormat(final int milliSec) {
        // Minutes are not wrapped at 60. For example, 125000 ms gives "-02:05" and 3725000 ms
        // gives "-62:05".
        int sec = (int) ((milliSec / 1000.0D) % 60.0D);
        int min = (int) ((milliSec / 1000.0D) / 60.0D);
        return String.format(Locale.getDefault(),"-%02d:%02d", min, sec);
    }

    private void updateProgressBarCallback() {
        try {
            if(mMediaPlayer != null && mPlayerPrepared && mMediaPlayer.isPlaying()) {
                if(mProgressBar != null) {
                    mProgressBar.setProgress(mMediaPlayer.getCurrentPosition());
                }
            }
        } catch (IllegalStateException ise) {
            //This should never occur, as the code that calls this function is stopped before the Mediaplayer is shut down.
            //If it were to occur however, we shut down the scheduler and log the error.
            mScheduler.shutdownNow();
            mScheduler = null;

            Log.e(TAG, "UpdateProgressBarCallback was called after the end of the MediaPlayer file, shutting down scheduler.", ise.getCause());
        }
    }

    private void updateTimerCallback() {
        if(mMediaPlayer != null && mPlayerPrepared && mMediaPlayer.isPlaying()) {
            if(mTimer != null) {
                int duration = mMediaPlayer.getDuration();
                int currentPosition = mMediaPlayer.getCurrentPosition();

                int timeLeft = duration - currentPosition;

                String minSec = toTimerFormat(timeLeft);

                mTimer.setText(minSec);
            }
        }
    }

    // Initiate the UI content, grab and clean input data, set up initial values and listeners
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_player_activity_relative);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mPlayerPrepared = false;

        // Load the extra info from the intent
        Intent intent = getIntent();
        mExtras = intent.getExtras();

        if (mExtras == null) {
            Log.e(TAG, "Error: Extra data provided to AudioPlayerActivity was null", new NullPointerException());
            finish();
            return;
        }

        // Read with getInt, so the offset extra must be stored as an int; a value of another type
        // yields the default 0.
        mStartOffset = mExtras.getInt(OFFSET_KEY, 0);
        Log.e(TAG, "Starting offset given : " + mStartOffset);


        initUI();

        File cacheDir = getCacheDir();
        String cacheDirPath = cacheDir.getAbsolutePath();

        //Load the audio link from the intent
        String audioLink = mExtras.getString(AUDIO_URL_KEY);

        if (audioLink != null) {
            try {
                //Translate the URL and see if it is local or online
                URI uri = new URI(audioLink);
                Log.i(TAG, "Trying to read audio file with url: "+uri.toString());
                // isAbsolute is checked first because getScheme returns null for relative URIs.
                if (uri.isAbsolute() && uri.getScheme().toLowerCase().equals("file")) {
                    //This is a local file, we can just treat it as it is.
                    mAudioLink = uri.getPath();
                } else {
                    //This is an online url
                    mAudioLink = uri.toURL().toString();
                }
            } catch (URISyntaxException | MalformedURLException | IllegalArgumentException e) {
                Log.e(TAG, "The given url is not valid", e);
                finish();
                return;
            }

            //Init the audio after the mAudioLink has been gathered, and the Offset computed above
            initAudio(mStartOffset);

            //Grab the image link
            String imgLink = mExtras.getString(IMAGE_URL_KEY);

            if (imgLink != null) {
                try {
                    //Translate the URL into a URI

                    URI uri = new URI(imgLink);
                    Log.i(TAG, "Trying to load the image with url: " + uri.toString());
                    if (uri.isAbsolute() && uri.getScheme().toLowerCase().equals("file")) {
                        //This is a local file, we can just treat it as it is.
                        String urlPath = uri.getPath();

                        mImageFilePath = urlPath;
                        // A local file needs no download, so the image is shown at once.
                        onTaskCompleted();
                    } else {
                        //This is an online url
                        String urlPath = uri.toURL().toString();
                        //Download the new image
                        mImageFilePath = cacheDirPath + '/' + "imgName.jpg";

                        DownloadResource downloadImage = new DownloadResource(this, cacheDirPath + "/", "imgName.jpg");
                        downloadImage.execute(urlPath);
                    }
                } catch (URISyntaxException | MalformedURLException | IllegalArgumentException e) {
                    Log.e(TAG, "The given url/path for the image is not valid, thus the image will not appear.", e);
                    mImageFilePath = null;
                }
            } else {
                mImageFilePath = null;
                //If there is no image present, call this function to erase the ImageView
                onTaskCompleted();
            }
        }
        else {
            Log.e(TAG, "Error: No audio link or local path is provided", null);
            finish();
        }
    }

    /**
     * All callback related to the download occur here. When download of the launch image is complete, this function
     * is called
     */
    @Override
    public void onTaskCompleted()
    {
        initImage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audioManager != null && mVolumeBar != null)
                {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    mVolumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
                // Volume keys are consumed even when no bar or manager exists, so default key
                // handling never runs for them here.
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audioManager != null && mVolumeBar != null)
                {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    mVolumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
                return true;
            default:break;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Pause the audio when minimizing the player
    @Override
    public void onPause() {
        super.onPause();

        if (mMediaPlayer != null && mPlayerPrepared && mMediaPlayer.isPlaying()) {
            stopUpdatingProgress();
            mMediaPlayer.pause();
            // The pause moment is recorded only if audio was playing; onResume and onRestart use
            // it to skip ahead by the time spent away.
            mSleepTime = Calendar.getInstance().getTimeInMillis();
        }
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
        if(mMediaPlayer == null && mSleepTime != 0)
        {
            long deltaTime = Calendar.getInstance().getTimeInMillis() - mSleepTime;
            // initAudio receives an offset that normally differs from mStartOffset, so the
            // timestamp extra is not reused.
            initAudio(mStartOffset + (int)deltaTime);
            mSleepTime = 0;
        }
    }

    // Resume the audio when reopening the player
    @Override
    public void onResume() {
        super.onResume();

        if (mMediaPlayer != null && mPlayerPrepared && !mMediaPlayer.isPlaying()) {

            long deltaTime = Calendar.getInstance().getTimeInMillis() - mSleepTime;

            // Skips forward by the time paused, so the position follows wall-clock time rather
            // than resuming where it stopped.
            mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition() + (int)deltaTime);
            mMediaPlayer.start();
            startUpdatingProgress();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if(mMediaPlayer != null)
        {
            // The position is kept so that onRestart can rebuild the player from it, since the
            // player is released here.
            mStartOffset = mMediaPlayer.getCurrentPosition();
            if (mSleepTime == 0) {
                mSleepTime = Calendar.getInstance().getTimeInMillis();
            }
            mPlayerPrepared = false;
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
