package com.ixtanix.android.vdarsdk;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.ixtanix.android.vdarsdk.jni.VDARAudioAnnotationInternal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Class used to play an audio annotation.
 */
public class VDARAudioAnnotation implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    public static final String TAG = "VDARAudioAnnotation";

    /**
     * Instance of VDARAudioAnnotationInternal that will be used to notify
     * changes of state.
     */
    public VDARAudioAnnotationInternal jniAnnotation;

    /**
     * URL to the audio file (if the audio file if a remote asset).
     */
    public URL urlObj = null;

    /**
     * Path to the audio file (if the audio file is a local asset).
     */
    public String filePath = null;

    /**
     * Media player used to play the audio file.
     */
    public MediaPlayer mediaPlayer = null;

    /**
     * InputStream pointing to the file that should be auto-closed if the audio
     * file is a local asset.
     */
    public FileInputStream fileInputStream = null;

    /**
     * If true, indicates that the audio file should always restart from the
     * beginning when played.
     */
    public boolean restartOnPlay = false;

    /**
     * Position in the audio file where it stopped the last time it was played.
     */
    public int playedPosition = -1;

    /**
     * Current volume.
     */
    public float volumeLeft = 1;
    public float volumeRight = 1;

    /**
     * If true, indicates that the audio file is prepared (decoded and ready to
     * be played).
     */
    public boolean prepared;

    /**
     * Constructor.
     * 
     * @param jniAnnotation
     *            annotation wrapper created to hold the state of this audio
     *            annotation.
     * @param filenameOrURL
     *            filename or URL of the audio file to load.
     * @param basePath
     *            base path to find the file is it is not an URL.
     * @param restartOnPlay
     *            if true, the audio file always restarts from the beginning
     *            when played.
     */
    public VDARAudioAnnotation(VDARAudioAnnotationInternal jniAnnotation,
            String filenameOrURL, String basePath, boolean restartOnPlay,
            float volume) {
        // The player is not created until init(), so prepared stays false until onPrepared runs.
        this.prepared = false;
        this.restartOnPlay = restartOnPlay;
        this.jniAnnotation = jniAnnotation;
        if (filenameOrURL.matches("\\w+://.+")) {
            try {
                urlObj = new URL(filenameOrURL);
            } catch (MalformedURLException e) {
                VDARSDKController.log(6, TAG, "Unable to create the URL for audio annotation: ");
                VDARSDKController.log(6, TAG, Log.getStackTraceString(e));
            }
        } else {
            File file = new File(basePath + "/" + filenameOrURL);
            if (file.exists()) {
                filePath = basePath + "/" + filenameOrURL;
            } else {
                VDARSDKController.log(6, TAG, "Unable to load file for audio annotation: " + basePath + "/" + filenameOrURL);
            }
        }
    }

    /**
     * Input 0 maps to 0 and input 1 maps to 1. Input 0.5 maps to (e^0.5 - 1)/(e - 1), about
     * 0.648/1.718, which is about 0.377. So mid-range settings sound quieter than linear, and
     * values outside [0, 1] are clamped.
     */
    private void setLinearVolueToMediaplayer(MediaPlayer mediaplayer,
            float volLeft, float volRight) {
        // Map the linear volume onto an exponential curve, clamped to [0, 1]
        double realVolLeft = (Math.exp(volLeft) - 1) / (Math.E - 1);
        realVolLeft = Math.min(1.0, Math.max(0.0, realVolLeft));
        double realVolRight = (Math.exp(volRight) - 1) / (Math.E - 1);
        realVolRight = Math.min(1.0, Math.max(0.0, realVolRight));

        mediaplayer.setVolume((float) realVolLeft,
                (float) realVolRight);
    }

    /**
     * Clears the native instance used to get state updates.
     */
    public void clearJNIInstance() {
        // Stopping first releases the player before the native link is dropped. The callbacks
        // check jniAnnotation for null because it can be cleared here.
        synchronized (this) {
            stop();
            jniAnnotation = null;
        }
    }

    /**
     * Returns the left volume used to play this audio file. Default value is 1.
     * 
     * @return left volume (from 0 to 1).
     */
    public float getVolumeLeft() {
        return volumeLeft;
    }

    /**
     * Returns the right volume used to play this audio file. Default value is
     * 1.
     * 
     * @return right volume (from 0 to 1).
     */
    public float getVolumeRight() {
        return volumeRight;
    }

    /**
     * Releases a player whose data source could not be set, and closes its
     * file stream.
     */
    private void releaseUnusablePlayer() {
        mediaPlayer.release();
        mediaPlayer = null;
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                // ignore
            }
            fileInputStream = null;
        }
    }

    /**
     * Prepares this audio annotation in order to play faster.
     * 
     * @return true if a MediaPlayer instance has been created.
     */
    public boolean init() {
        // Neither source is available when the URL was malformed or the local file did not exist
        // at construction.
        if (urlObj == null && filePath == null) {
            return false;
        }
        // Calling this again while a player exists does nothing and returns true, so it will not
        // prepare twice.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // The stream type must be set before setDataSource and prepareAsync.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                if (filePath != null) {
                    // Local file
                    fileInputStream = new FileInputStream(filePath);
                    mediaPlayer.setDataSource(fileInputStream.getFD());
                } else {
                    // Remote file
                    mediaPlayer.setDataSource(urlObj.toString());
                }
            } catch (IllegalArgumentException e) {
                VDARSDKController.log(6, TAG, "Unable to access audio file for audio annotation:");
                VDARSDKController.log(6, TAG, Log.getStackTraceString(e));
                releaseUnusablePlayer();
                return false;
            } catch (IllegalStateException e) {
                VDARSDKController.log(6, TAG, "Unable to access audio file for audio annotation:");
                VDARSDKController.log(6, TAG, Log.getStackTraceString(e));
                releaseUnusablePlayer();
                return false;
            } catch (IOException e) {
                VDARSDKController.log(6, TAG, "Unable to access audio file for audio annotation:");
                VDARSDKController.log(6, TAG, Log.getStackTraceString(e));
                releaseUnusablePlayer();
                return false;
            }
            // Listeners are registered before prepareAsync so that onPrepared cannot be missed.
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Start prepare process
            mediaPlayer.prepareAsync();
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The native state change is applied on the rendering thread, not the media player's
        // callback thread.
        VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
            @Override
            public void run() {
                if (jniAnnotation != null) {
                    jniAnnotation.stop();
                }
            }
        });

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A saved position is resumed only when restartOnPlay is false. stop() sets it to -1
        // unless the player was playing, so only a stop during playback resumes later.
        if (!restartOnPlay && playedPosition > 0) {
            // Go to the last position if the audio file if needs to take up
            // from
            // where it was after the last pause
            mp.seekTo(playedPosition);
        }
        // Volumes set before the player existed are applied now.
        setLinearVolueToMediaplayer(mp, volumeLeft, volumeRight);
        prepared = true; // This method is called from another thread
        VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
            public void run() {
                if (jniAnnotation != null) {
                    jniAnnotation.prepared();
                }
            }
        });

    }

    /**
     * Pauses the audio annotation if it is playing.
     * 
     * @return true if action was performed.
     */
    public boolean pause() {
        if (mediaPlayer == null) {
            return false;
        }
        mediaPlayer.pause();
        return true;
    }

    /**
     * Starts or resumes the audio annotation.
     * 
     * @return true if action was performed.
     */
    public boolean play() {
        if (mediaPlayer == null) {
            return false;
        }
        mediaPlayer.start();
        return true;
    }

    /**
     * Changes the volume for this audio asset.
     * 
     * @param volumeLeft
     *            volume for the left stereo (between 0 and 1).
     * @param volumeRight
     *            volume for the right stereo (between 0 and 1).
     */
    public void setVolume(float volumeLeft, float volumeRight) {
        // The values are kept even with no player, so onPrepared can apply them to the next
        // player.
        this.volumeLeft = volumeLeft;
        this.volumeRight = volumeRight;
        if (mediaPlayer != null) {
            setLinearVolueToMediaplayer(mediaPlayer, volumeLeft, volumeRight);
        }
    }

    /**
     * Stops the audio annotation if it is playing and destroy the native
     * structure associated to the player.
     * 
     * @return true if action was performed.
     */
    public boolean stop() {
        // A player stopped while paused or finished loses its position (-1), and the next play
        // starts from the beginning.
        if (!restartOnPlay && mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                playedPosition = mediaPlayer.getCurrentPosition();
            } else {
                playedPosition = -1;
            }
        }
        // The player is released and dropped, so the next play needs init() again, which builds
        // and prepares a new player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
                fileInputStream = null;
            } catch (Exception e) {
                // ignore
            }
        }
        return true;
    }
}
