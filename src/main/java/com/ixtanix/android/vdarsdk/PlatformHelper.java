package com.ixtanix.android.vdarsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import com.ixtanix.android.vdarsdk.jni.ContextController;
import com.ixtanix.android.vdarsdk.jni.VDARSDKEngine;

import java.io.File;
import java.util.Locale;

/**
 * What the SDK asks of the device and the app: language, location, identity and version, alerts,
 * vibration, and opening links, PDFs, movies and AR content.
 */
public final class PlatformHelper {

    /**
     * A task run on the rendering thread that gives a result.
     */
    public interface RunnableType<T> {
        T run();
    }

    private PlatformHelper() {
    }

    private static Context context() {
        return VDARSDKController.getAndroidActivity();
    }

    public static String getPhoneLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private static Location location() {
        VDARSDKController controller = VDARSDKController.getInstance();
        return controller == null ? null : controller.getLocalizationManager().getCurrentBestLocationEstimate();
    }

    public static double getDeviceLatitude() {
        Location location = location();
        return location == null ? 0 : location.getLatitude();
    }

    public static double getDeviceLongitude() {
        Location location = location();
        return location == null ? 0 : location.getLongitude();
    }

    public static String getDeviceUUID() {
        new DeviceUUIDFactory(context());
        return DeviceUUIDFactory.uuid.toString();
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAppID() {
        return context().getPackageName();
    }

    public static String getAppVersion() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The folder a model's web content is cached in; the app's cache folder when no model is given.
     */
    public static String getCachePathForModel(String modelPath) {
        File cache = context().getCacheDir();
        return modelPath == null ? cache.getPath() : new File(cache, new File(modelPath).getName()).getPath();
    }

    public static void showAlert(final String message, final String title) {
        final Context context = context();
        if (!(context instanceof Activity)) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
            }
        });
    }

    public static void vibrate() {
        Vibrator vibrator = (Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(200);
    }

    /**
     * Opens a link: in the SDK's web view activity when inApp, otherwise in the browser.
     */
    public static void openURL(String url, boolean inApp, boolean fromContent, boolean modal, String modelPath) {
        Context context = context();
        Intent intent;
        if (inApp) {
            intent = new Intent(context, VDARSDKController.getInstance().getCustomWebviewActivityClass());
            intent.setData(Uri.parse(url));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openPDF(String url, String modelPath) {
        Context context = context();
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Plays a movie full screen from startTime (seconds).
     */
    public static void playMovie(String url, String modelPath, boolean fullscreen, double startTime) {
        Context context = context();
        Intent intent = new Intent(context, MoviePlayerActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("startTime", startTime);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Enables a context and opens the AR view on it.
     */
    public static void playAR(String contextID, String modelPath) {
        ContextController contexts = ContextController.getInstance();
        if (contexts != null) contexts.enableContext(contextID);
        VDARSDKController.getInstance().openARView(0);
    }

    /**
     * Makes the calling thread the engine's rendering thread and runs the task there.
     */
    public static void setRenderingThread(Runnable runnable) {
        VDARSDKEngine.setRenderingThread();
        runnable.run();
    }

    public static <T> T setRenderingThread(RunnableType<T> runnable) {
        VDARSDKEngine.setRenderingThread();
        return runnable.run();
    }
}
