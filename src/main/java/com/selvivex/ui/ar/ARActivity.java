/*
 * Runs the camera-based augmented reality scan screen. It starts the VDAR SDK once per process,
 * binds the SDK to this activity and its annotation view, and turns SDK lifecycle, sync-progress
 * and recognition callbacks into UI changes. Each resume starts a remote content sync with tag
 * priors, guarded by a class-wide flag so a new sync starts only after the previous one reports
 * completion. A five-second Rx timer shows a help link while no annotations are on screen. Pause,
 * destroy and annotation display all dispose that timer, so its callback does not run against
 * stale views.
 */
package com.selvivex.ui.ar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.selvivex.R;
import com.ixtanix.android.vdarsdk.VDARAnnotationView;
import com.ixtanix.android.vdarsdk.VDARCode;
import com.ixtanix.android.vdarsdk.VDARContext;
import com.ixtanix.android.vdarsdk.VDARPrior;
import com.ixtanix.android.vdarsdk.VDARRemoteController;
import com.ixtanix.android.vdarsdk.VDARRemoteControllerListener;
import com.ixtanix.android.vdarsdk.VDARSDKController;
import com.ixtanix.android.vdarsdk.VDARSDKControllerEventReceiver;
import com.ixtanix.android.vdarsdk.VDARTagPrior;
import com.ixtanix.android.vdarsdk.camera.DeviceCameraImageSender;

import io.reactivex.Completable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class ARActivity extends Activity implements VDARSDKControllerEventReceiver, VDARRemoteControllerListener {

    public final static String TAG = "dev";
    /**
     * Static, so it is shared by every instance of this activity. It is read and set under the
     * ARActivity.class lock, and it is cleared only when the sync observer reports completion.
     */
    public static boolean syncInProgress = false;

    public final static String MY_SDK_LICENSE_KEY = "YOUR_SDK_LICENSE_KEY";

    public VDARAnnotationView annotationView = null;
    public ProgressBar progressSync;
    public ImageView imageViewOverlay;
    public Button btnCancel;
    public TextView tvHelp;
    /**
     * Holds the pending help-link timer, or null when none is scheduled.
     */
    public Disposable showHelpTimerDisposable;

    /**
     * Disposing and then nulling makes repeated calls harmless, so onPause, onDestroy,
     * onPresentAnnotations and startShowHelpTimer can all call it in any order.
     */
    private void clearShowHelpTimerDisposable() {
        if (showHelpTimerDisposable != null) {
            showHelpTimerDisposable.dispose();
            showHelpTimerDisposable = null;
        }
    }

    public static void logShowHelpTimerError(Throwable e) {
        Timber.e(e, "Error in showHelpTimer");
    }

    /**
     * Each of the three help strings goes through Html.fromHtml, so markup in the string resources
     * shows as styled text. The close button has a null listener, so tapping it only dismisses the
     * dialog.
     */
    private void showHelpDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ar_content_help, null, false);

        ((TextView) view.findViewById(R.id.line1)).setText(Html.fromHtml(getResources().getString(R.string.ar_scan_help_line_1)));
        ((TextView) view.findViewById(R.id.line2)).setText(Html.fromHtml(getResources().getString(R.string.ar_scan_help_line_2)));
        ((TextView) view.findViewById(R.id.line3)).setText(Html.fromHtml(getResources().getString(R.string.ar_scan_help_line_3)));
        ((ImageView) view.findViewById(R.id.imageView)).setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_ar_scanner, null));

        new AlertDialog.Builder(this)
                .setTitle(R.string.ar_scan_help_title)
                .setView(view)
                .setPositiveButton(R.string.ar_scan_help_close, null)
                .show();
    }

    /**
     * The null check on getInstance makes the SDK start at most once per process. Content is
     * stored in an "arcontent" folder under the app's private files directory. Code recognition is
     * switched on right after start so that onCodesRecognized can fire.
     */
    public static void startSDK(Context context) {
        VDARSDKController controller = VDARSDKController.getInstance();
        if (controller != null) {
            //already started
            return;
        }

        VDARSDKController.startSDK(context,
                context.getApplicationContext().getFilesDir().getAbsolutePath() + "/arcontent",
                MY_SDK_LICENSE_KEY);

        VDARSDKController.getInstance().setEnableCodesRecognition(true);
    }
    /**
     * Cancelling the previous timer first means repeated calls, on every resume and every
     * annotations-hidden event, leave one pending timer instead of several.
     */
    private void startShowHelpTimer() {
        clearShowHelpTimerDisposable();

        // Show the help link after 5 seconds, on the main thread
        showHelpTimerDisposable = Completable.timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Setting alpha back to 1 is needed because onPresentAnnotations hides the
                    // link only through alpha.
                    tvHelp.setVisibility(View.VISIBLE);
                    tvHelp.setAlpha(1f);
                }, ARActivity::logShowHelpTimerError);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before getInstance below, because getInstance returns null until the SDK
        // has been started.
        startSDK(this);

        VDARSDKController controller = VDARSDKController.getInstance();
        controller.setActivity(this);
        controller.registerEventReceiver(this);

         // The camera image sender is created but not kept. An IOException is only logged, and the
         // screen still goes on to load.
         try {
             new DeviceCameraImageSender();
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        setContentView(R.layout.activity_ar);

        annotationView = (VDARAnnotationView) findViewById(R.id.arview);
        annotationView.setDarkScreenMode(false);
        annotationView.setAnimationSpeed(1f);

        progressSync = ((ProgressBar) findViewById(R.id.progressbar));

        imageViewOverlay = (ImageView) findViewById(R.id.image_ar_scanner_instructions);
        btnCancel = (Button) findViewById(R.id.btn_cancel_ar_scanner);

        // Cancel finishes the activity, which leads to onDestroy releasing the SDK content, the
        // event receiver and the camera.
        btnCancel.setOnClickListener((__) -> finish());

        tvHelp = (TextView) findViewById(R.id.tv_show_help);
        tvHelp.setOnClickListener(__ -> showHelpDialog());
    }

    @Override
    public void onDestroy() {
        // Content is unloaded, events are unregistered and the camera is released before teardown.
        // The timer is disposed so its subscriber cannot touch destroyed views.
        VDARSDKController controller = VDARSDKController.getInstance();
        controller.unloadAll();
        controller.unregisterEventReceiver(this);
        controller.releaseCamera();

        clearShowHelpTimerDisposable();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This mirrors onResume. Removing the progress listener stops onSyncProgress from being
        // called while the screen is paused.
        annotationView.onPause();

        //Unregister to the remote controller events
        VDARRemoteController.getInstance().removeProgressListener(this);

        clearShowHelpTimerDisposable();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Binds the SDK to this activity again on every resume, not only in onCreate.
        VDARSDKController.getInstance().setActivity(this);

        annotationView.onResume();

        //Register to the remote controller events
        VDARRemoteController.getInstance().addProgressListener(this);

        // A null prior list means only the tag priors that synchronize adds itself are used.
        synchronize(null);

        startShowHelpTimer();
    }

    /**
     * Every sync request comes through here: resume, dev-code recognition and SDK requests. The
     * check and the set of syncInProgress happen in one synchronized block, so two callers cannot
     * both pass. A call made while a sync runs returns at once, and its priors are dropped, not
     * queued.
     */
    private void synchronize(final ArrayList<VDARPrior> priors){
        synchronized (ARActivity.class) {
            if (syncInProgress) {
                return;
            }
            syncInProgress = true;
        }

        // We execute our synchronizations asynchronously after loading of all the currently registered
        // scenes has been completed
        VDARSDKController controller = VDARSDKController.getInstance();

        // The sync is deferred until the SDK finishes loading the scenes that are currently
        // registered.
        controller.addNewAfterLoadingTask(new Runnable() {
            @Override
            public void run() {
                // The caller's priors come first, then the "prod" tag, then "dev" when
                // DevTag.isEnabled. For example, two required priors with the dev flag on give
                // four entries.
                final ArrayList<VDARPrior> priorsList = new ArrayList<VDARPrior>();
                if (priors != null) {
                    priorsList.addAll(priors);
                }

                //Add prior for production tags
                priorsList.add(new VDARTagPrior("prod"));

                //Test tags
                if (DevTag.isEnabled) {
                    priorsList.add(new VDARTagPrior("dev"));
                }

                Log.v(TAG,"Starting sync");
                // The observer can receive several updates, but only a completed one clears the
                // flag. Until then, every synchronize call returns early.
                VDARRemoteController.getInstance().syncRemoteContextsAsynchronouslyWithPriors(priorsList, new Observer() {
                    @Override
                    public void update(Observable observable, Object data) {
                        // The data argument is cast without a check, so it relies on the remote
                        // controller passing ObserverUpdateInfo.
                        VDARRemoteController.ObserverUpdateInfo info = (VDARRemoteController.ObserverUpdateInfo) data;
                        if (info.isCompleted()) {
                            Log.v(TAG,"Done syncing. Synced " + info.getFetchedContexts().size() + " models.");
                            synchronized (ARActivity.class) {
                                syncInProgress = false;
                            }
                        }
                    }
                });
            }
        });
    }

    //********************************************************************
    //** Status bar callbacks
    //********************************************************************

    @Override
    public void onSyncProgress(VDARRemoteController remoteController, float progress, boolean isModelsFetchDone, String message) {
        // The bar is driven in tenths of a percent: a progress of 42.5 becomes 425, and completion
        // sets 1000. The bar is made visible and brought to the front only when it is not already
        // visible.
        if (progress < 100.0){
            progressSync.setProgress((int) (progress * 10));
            if (progressSync.getVisibility() != View.VISIBLE) {
                progressSync.setVisibility(View.VISIBLE);
                progressSync.bringToFront();
            }
        }else{
            // Checking getProgress means a repeated completion callback does not hide the bar
            // again. A later update below 100 shows the bar again.
            if (progressSync.getProgress()<1000){
                progressSync.setProgress(1000);
                progressSync.setVisibility(View.INVISIBLE);
            }
        }
    }

    //********************************************************************
    //** VDAR SDK callbacks
    //********************************************************************

    @Override
    public void onFatalError(final String errorDescription) {
        // Dialogs must be built on the UI thread, so the work is posted there. Any exception while
        // showing the dialog is logged rather than thrown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    new AlertDialog.Builder(ARActivity.this)
                            .setTitle("Augmented reality system error")
                            .setMessage(errorDescription)
                            .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                catch(Exception e) {
                    Log.e(TAG, "Error showing alert dialog", e);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Called after a permission request is answered; forwarded to the SDK.
        VDARSDKController controller = VDARSDKController.getInstance();
        // Permission answers reach the SDK only through this activity, so the results are passed
        // on unchanged.
        controller.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCodesRecognized(ArrayList<VDARCode> codes) {
        Log.v(TAG,"Code recongized:");
        Log.v(TAG,"" + codes);
        // Each code whose data exactly equals the dev string sets the dev flag and requests a sync
        // that will include the "dev" prior. If a sync is already running, that request returns
        // early, and the dev prior waits for the next sync. The code variable is final so the UI
        // runnable can read it.
        for (final VDARCode c : codes){
            if (c.getCodeData().equals("pixliveplayer/dev")){
                DevTag.isEnabled = true;
                synchronize(null);
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(ARActivity.this)
                                .setTitle("Dev tag added")
                                .setMessage(c.getCodeData())
                                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                });
            }
        }
    }

    @Override
    public void onEnterContext(VDARContext context) {
        Log.v(TAG,"Context " + context +" detected.");
    }

    @Override
    public void onExitContext(VDARContext context) {
        Log.v(TAG,"Context " + context +" lost.");
    }

    @Override
    public void onRequireSynchronization(ArrayList<VDARPrior> requiredPriors) {
        // Goes through the same single-sync guard, so these priors are lost if a sync is already
        // in progress.
        synchronize(requiredPriors);
    }

    @Override
    public void onPresentAnnotations() {
        // While annotations are shown, the scanning overlay and the help link are hidden through
        // alpha. The timer is cancelled so the link does not reappear over content.
        imageViewOverlay.setAlpha(0f);
        clearShowHelpTimerDisposable();
        tvHelp.setAlpha(0f);
    }

    @Override
    public void onAnnotationsHidden() {
        // Brings the overlay back and restarts the five-second countdown to the help link.
        imageViewOverlay.setAlpha(1f);
        startShowHelpTimer();
    }

    @Override
    public void onTrackingStarted(int trackedObjectId, int trackerTypeId) {

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // A low memory warning happened. We can ask VDAR SDK to release some memory
        if (VDARSDKController.getInstance() != null) {
            // Guarded because getInstance returns null before the SDK has been started.
            VDARSDKController.getInstance().releaseMemory();
        }
    }

    @Override
    public void onNewIntent (Intent intent) {
        // Acts only when the intent carries an "nid" string extra. That id and the "remote"
        // boolean go to the SDK; Bundle.getBoolean gives false when "remote" is absent.
        if (intent != null && intent.getExtras() != null && intent.getExtras().getString("nid") != null) {
            VDARSDKController.getInstance().processNotification(intent.getExtras().getString("nid"),intent.getExtras().getBoolean("remote"));
        }
    }
}
