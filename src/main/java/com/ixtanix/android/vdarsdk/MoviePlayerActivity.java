/*
 * Plays the video named by the launching intent's data URI in a full-screen view, first seeking to
 * the "startTime" extra, which is given in seconds, and finishing when playback completes. A file
 * URI is opened as a FileInputStream, and its descriptor is handed to the view; any other URI is
 * passed to the view as it is. Each lifecycle step works through whichever video view is non-null,
 * trying mVideoViewJB first. While in the foreground, the activity holds a bright-screen wake
 * lock, asks the SDK controller to hold back notifications and calls f on the beacon manager;
 * onPause undoes each of these. The playback position survives recreation under the "Position"
 * key.
 */
package com.ixtanix.android.vdarsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.ixtanix.vidibeacon.BeaconManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;

/**
 * Movie Player to play local and remote movies
 */
public class MoviePlayerActivity extends Activity implements
		MediaPlayer.OnCompletionListener {

	/**
	 * Every playback call tries this view first and uses mVideoView_old only when this one is
	 * null.
	 */
	public CustomVideoViewJellyBeans mVideoViewJB;
	public CustomVideoViewBeforeJB mVideoView_old;

	public Uri url;

	/**
	 * Start offset in seconds, read from the intent extra; it is multiplied by 1000 for seekTo, so
	 * 12.5 becomes 12500 ms.
	 */
	public double startTime = 0;

	/**
	 * Created and acquired in onCreate or onResume, released in onPause and dropped in onStop.
	 */
	public PowerManager.WakeLock wakeLock;


	/**
	 * Adds nothing to MediaController; onCreate attaches one as the on-screen playback controls,
	 * except on devices whose model name contains "glass".
	 */
	public class CustomMovieController extends MediaController {

		public CustomMovieController(Context context) {
			super(context);
		}

		
	}


	/**
	 * Called from onPause; onResume calls start on the same view to continue from the paused
	 * position.
	 */
	private void pauseMovie() {
		if (mVideoViewJB != null)
			mVideoViewJB.pause();
		else if (mVideoView_old != null)
			mVideoView_old.pause();
	}


	/**
	 * Used by the OK button of each error dialog, so playback stops before the activity closes.
	 */
	private void stopAndFinish() {
		if (mVideoViewJB != null)
			mVideoViewJB.stopPlayback();
		else if (mVideoView_old != null)
			mVideoView_old.stopPlayback();
		finish();
	}


	/**
	 * When the movie is done, close the player
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Registered on the video view in onCreate.
		finish();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setGravity(Gravity.CENTER);
		mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Without an intent or without the extra, playback starts at 0 seconds.
		if (this.getIntent() == null)
			startTime = 0; 
		else
			startTime = this.getIntent().getDoubleExtra("startTime", 0);


		mVideoViewJB = new CustomVideoViewJellyBeans(this);
		mVideoViewJB.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mVideoViewJB.setBackgroundColor(Color.TRANSPARENT);

		mainLayout.addView(mVideoViewJB);

		setContentView(mainLayout);

		url = this.getIntent().getData();

		VDARSDKController.log(Log.INFO, "", url.toString());
		
		if (url.isAbsolute() && url.getScheme().toLowerCase().equals("file")) {
			// local file, loaded directly from the device
			FileInputStream stream = null;
			try {
				VDARSDKController.log(Log.INFO, "VideoPlayer", "Loading local video " + new File(URI.create(url.toString())).getAbsolutePath());
				stream = new FileInputStream(new File(URI.create(url.toString())).getAbsolutePath()); 
				// Kept in the field because the player reads through this descriptor after
				// onCreate returns; onStop closes it.
				this.stream = stream;
			} catch (FileNotFoundException e) {
				VDARSDKController.log(Log.ERROR, "VideoPlayer", "Unable to load local video " + url.toString());
				// The dialog is not cancelable, so the only way out is OK, which stops playback
				// and finishes; the return skips the listener, seek, start and wake lock below.
				new AlertDialog.Builder(this)
				.setTitle("Video error")
				.setMessage("Unable to play video: " + e.getLocalizedMessage()).setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						stopAndFinish();
					}
				}).setCancelable(false).show();
				return;
			} catch (IllegalArgumentException e) {
				VDARSDKController.log(Log.ERROR, "VideoPlayer", "Unable to load local video " + url.toString());
				new AlertDialog.Builder(this)
				.setTitle("Video error")
				.setMessage("Unable to play video: " + e.getLocalizedMessage()).setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						stopAndFinish();
					}
				}).setCancelable(false).show();
				return;
			}
			if (stream != null) {
				try {
					// getFD can throw IOException, which is handled below.
					if (mVideoViewJB != null)
						mVideoViewJB.setVideoFD(stream.getFD());
					else
						mVideoView_old.setVideoFD(stream.getFD());
				} catch (IOException e) {
					new AlertDialog.Builder(this)
					.setTitle("Video error")
					.setMessage("Unable to play video: " + e.getLocalizedMessage()).setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface d, int which) {
							stopAndFinish();
						}
					}).setCancelable(false).show();
					// Closing the stream here and clearing the field means onStop finds nothing
					// left to close.
					try { this.stream.close(); this.stream = null; } catch (Exception e1) { }
				}
			}
		} else {	
			if (mVideoViewJB != null)
				mVideoViewJB.setVideoURI(url);
			else
				mVideoView_old.setVideoURI(url);
		}
		if (mVideoViewJB != null) { 
			mVideoViewJB.setOnCompletionListener(this);
			if (!Build.MODEL.toLowerCase().contains("glass"))
				mVideoViewJB.setMediaController(new CustomMovieController(this));
			// The seek happens before start so that playback begins at the offset.
			mVideoViewJB.seekTo((int) (startTime * 1000));
			mVideoViewJB.start();
		} else {
			mVideoView_old.setOnCompletionListener(this);
			if (!Build.MODEL.toLowerCase().contains("glass"))
				mVideoView_old.setMediaController(new CustomMovieController(this));
			mVideoView_old.seekTo((int) (startTime * 1000));
			mVideoView_old.start();
		}
		
		try {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			// ACQUIRE_CAUSES_WAKEUP turns the screen on if it is off; any failure is swallowed and
			// the video plays without the lock.
			wakeLock =  pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ACQUIRE_CAUSES_WAKEUP, "MoviePlayerActivity");
			wakeLock.acquire();
		} catch (Exception e) {
		}	
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any later call that checks the views then does nothing.
		mVideoView_old = null;
		mVideoViewJB = null;
	}

	@Override
	public void onPause() {
		super.onPause();

		// Reverses the setPreventNotification(true) call made in onResume.
		if (VDARSDKController.getInstance() != null)
			VDARSDKController.getInstance().setPreventNotification(false);		

		pauseMovie();
		BeaconManager m = BeaconManager.d(this);
		// Passes back the value that onResume read from k before it called f(true).
		if (m != null) 
			m.f(isScanningInBackground);
		// Checking isHeld first matters because releasing a wake lock that is not held throws a
		// RuntimeException.
		if (wakeLock != null && wakeLock.isHeld())
			wakeLock.release();
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Milliseconds written by onSaveInstanceState; getInt returns 0 when the key is missing,
		// which seeks to the start.
		int mVideoPosition = savedInstanceState.getInt("Position");
		if (mVideoViewJB != null)
			mVideoViewJB.seekTo(mVideoPosition);
		else
			mVideoView_old.seekTo(mVideoPosition);
	}
	
	@Override
	public void onResume() {
		super.onResume();

		if (VDARSDKController.getInstance() != null)
			VDARSDKController.getInstance().setPreventNotification(true);

		
		BeaconManager m = BeaconManager.d(this);
		if (m != null) {
			// Saved before f(true) is called, so onPause can hand the value back.
			isScanningInBackground = m.k;
			m.f(true);
		}
		
		if (this.mVideoViewJB != null) 
			mVideoViewJB.start();
		else if (this.mVideoView_old != null)
			mVideoView_old.start();

		// Keeps the screen on again while playing; onStop may have dropped the reference.
		try {
			if (wakeLock == null)
				wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ACQUIRE_CAUSES_WAKEUP, "MoviePlayerActivity");
			// Wake locks count acquisitions by default, so acquiring a lock that is already held
			// would need two releases, while onPause releases only once.
			if (!wakeLock.isHeld())
				wakeLock.acquire();
		} catch (Exception e) {
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);		
		// Stores the current position in milliseconds for onRestoreInstanceState.
		if (mVideoViewJB != null)
			outState.putInt("Position", mVideoViewJB.getCurrentPosition());
		else if (mVideoView_old != null)
			outState.putInt("Position", mVideoView_old.getCurrentPosition());
	}

	
	@Override
	public void onStop() {
		super.onStop();	
		// onPause runs before onStop and has already released the lock; onResume creates a new
		// one.
		wakeLock = null;
		// Closes the file descriptor opened for a local video; close errors are ignored.
		if (stream != null)
			try { stream.close(); } catch (Exception e) { }
		stream = null;
	}

	public FileInputStream stream = null;

	/**
	 * Value read from the beacon manager's k in onResume and passed to f in onPause.
	 */
	public boolean isScanningInBackground = false; 
}
