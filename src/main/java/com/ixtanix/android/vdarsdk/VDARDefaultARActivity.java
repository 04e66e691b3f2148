/*
 * Shows the AR annotation view over the camera image and reacts to AR content events from the
 * shared VDARSDKController. On create and on each resume it binds itself to the controller, and it
 * receives events only between onResume (register) and onPause (unregister). A context entered
 * through onEnterContext stores its remote ID, hides the loading spinner and rebuilds the menu.
 * That ID drives the bookmark menu and is used to reactivate the context after a resume.
 */
package com.ixtanix.android.vdarsdk;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.ixtanix.android.vdarsdk.bookmark.BookmarkManager;
import com.ixtanix.android.vdarsdk.camera.DeviceCameraImageSender;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Activity showing the AR content (overlay) on top of the camera video
 * stream.
 */
public class VDARDefaultARActivity extends AppCompatActivity implements VDARSDKControllerEventReceiver {
	public static final String TAG = "VDARDefaultARActivity";
	public VDARAnnotationView annotationView = null;
	/**
	 * Set by onEnterContext and cleared on back. While null, the bookmark menu stays empty and
	 * onResume skips reactivating a context.
	 */
	public String mContextId = null;

	@Override
	public void onBackPressed() {
		// The controller unloads its content and the stored ID is cleared before the activity
		// closes.
		VDARSDKController.getInstance().unloadAll();
		mContextId = null;
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VDARSDKController controller = VDARSDKController.getInstance();
		if (controller == null) {
			// Without a controller the activity closes before any layout is set, so annotationView
			// stays null.
			finish();
			return;
		}
		controller.setActivity(this);
		setContentView(R.layout.activity_default_ar);
		annotationView = (VDARAnnotationView) findViewById(R.id.ar_view);
		
		// A camera image sender is made only when the controller has none; a failure here is only
		// logged.
		if (controller.getImageSender() == null) {
			try {
				new DeviceCameraImageSender();
			} catch (IOException e) {
				Log.e(TAG, Log.getStackTraceString(e));
			}
		}
		
		setTitle(Translator.translate("Content"));
		annotationView.setDarkScreenMode(false);
		annotationView.setAnimationSpeed(1.0f);

		ProgressBar progress = (ProgressBar) findViewById(R.id.spinnerLoading);
		// Tints the indeterminate spinner white.
		progress.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, android.graphics.PorterDuff.Mode.SRC_IN);

		if (!controller.isBookmarkSupportEnabled()) {
			androidx.appcompat.app.ActionBar bar = this.getSupportActionBar();
			if (bar != null) {
				bar.hide();
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is inflated only once a context is known and bookmarks are enabled; returning
		// true still shows an empty menu otherwise.
		if (mContextId != null && VDARSDKController.getInstance().isBookmarkSupportEnabled()) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_default_ar, menu);
			
			MenuItem item = menu.findItem(R.id.bookmarkMenu);
			
			// Outline icon for a context that is not bookmarked, filled icon for one that is.
			if (!BookmarkManager.isBookmarked(mContextId)) {
				item.setIcon(R.drawable.ic_favorite_border_black_32dp);
			} else {
				item.setIcon(R.drawable.ic_favorite_black_32dp);
			}
		}
		return true;
	}

	@Override
	public void onTrackingStarted(int codeIndex, int trackingId) {
	}

	@Override
	public void onPresentAnnotations() {
		// Nothing to do
	}

	@Override
	public void onEnterContext(VDARContext context) {
		mContextId = context.getRemoteID();
		// Menu and view changes are posted to the UI thread because this callback may run on
		// another thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				invalidateOptionsMenu();
				
				findViewById(R.id.spinnerLoading).setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onExitContext(VDARContext context) {
		// Leaving the context closes this screen.
		finish();
	}

	@Override
	public void onAnnotationsHidden() {
		// Nothing to do
	}

	@Override
	public void onRequireSynchronization(ArrayList<VDARPrior> priors) {
		// Nothing to do
	}

	@Override
	public void onCodesRecognized(ArrayList<VDARCode> codes) {
		// Nothing to do
	}
	
	@Override
	public void onFatalError(String error) {
		// Nothing to do
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (VDARSDKController.getInstance() != null) {
			VDARSDKController.getInstance().releaseMemory();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		
		if (itemId == R.id.bookmarkMenu) {
			if (mContextId != null) {
				// Toggles the bookmark, then rebuilds the menu so the icon matches the new state.
				if (BookmarkManager.isBookmarked(mContextId)) {
					BookmarkManager.removeBookmark(mContextId);
				} else {
					BookmarkManager.addBookmark(mContextId);
				}

				invalidateOptionsMenu();
			}
			
			return true;
		}
		
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Stops events while paused; onResume registers again.
		VDARSDKController.getInstance().unregisterEventReceiver(this);

		annotationView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		VDARSDKController.getInstance().setActivity(this);
		
		annotationView.onResume();
		
		VDARSDKController.getInstance().registerEventReceiver(this);

		invalidateOptionsMenu();

		// After a pause, the context that was showing is activated again if the controller still
		// holds it.
		if (mContextId != null) {
			// Notify SDK that we re-activate this context 
			VDARContext context = VDARSDKController.getInstance().getContext(mContextId);
			
			if (context != null) {
				context.activate();
			}
		}
	}
}
