/*
 * Runs a non-front camera through Camera2. The constructor picks the camera with the largest
 * SurfaceTexture output and sets the preview height. Frames then go to a SurfaceTexture for
 * display and to a YUV ImageReader, whose images refill one VDARFrame that is handed to the
 * receiver. Streaming begins once startImageStream has set mRunning and cameraTextureAvailable has
 * supplied a texture, in either order; both paths start the background thread and call openCamera.
 * Opening runs setUpCameraOutputs, CameraManager.openCamera, onOpened, createCameraPreviewSession
 * and onConfigured, and a one-permit semaphore is held across that chain so closeCamera waits for
 * an open in progress.
 */
package com.ixtanix.android.vdarsdk.camera;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixtanix.android.vdarsdk.VDARFrame;
import com.ixtanix.android.vdarsdk.VDARImageReceiver;
import com.ixtanix.android.vdarsdk.VDARSDKController;
import com.ixtanix.android.vdarsdk.jni.VDARCamera;

import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@SuppressWarnings("deprecation")
public class Android5Camera implements HardwareCamera {

    public static final String TAG = "Android5Camera";

    /**
     * Request code passed to requestPermissions when CAMERA is not granted; the activity gets it
     * back together with the permission result.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 200;

    /**
     * Id of the camera chosen by getCamera; it stays null when no non-front camera exists or
     * listing failed, and openCamera then does nothing.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public String mCameraId = null;
    /**
     * Sensor orientation in quarter turns, the degrees divided by 90, so 90 degrees is stored as 1
     * and 270 as 3.
     */
    public int mSensorOrientation = 0;
    public Context context;
    /**
     * One permit: openCamera holds it until the open-and-configure chain ends, and closeCamera
     * takes it briefly, so a close waits for a pending open.
     */
    public Semaphore mCameraOpenCloseLock = new Semaphore(1);
    /**
     * True while openCamera's permit is outstanding; releaseOpenLock clears it with compareAndSet,
     * so the several callbacks that can end one open release the permit at most once.
     */
    private final AtomicBoolean mOpenLockHeld = new AtomicBoolean(false);
    public CameraDevice mCameraDevice;
    public CameraCaptureSession mCaptureSession;
    /**
     * Created per device in createCameraPreviewSession; zoom and frame rate are only written into
     * the request while this is non-null.
     */
    public CaptureRequest.Builder mPreviewRequestBuilder = null;
    public CameraCharacteristics mCameraCharacteristics;

    // Frame rate of the camera
    public Range<Integer> mFrameRate;

    /**
     * Size of the display stream, set as the SurfaceTexture's default buffer size.
     */
    public Size mPreviewSize;
    /**
     * Size of the YUV frames given to the receiver; it sets both the ImageReader and the VDARFrame
     * dimensions.
     */
    public Size mImageForRecoSize;
    public static final int BEST_RECO_WIDTH = 640;
    public static final int BEST_RECO_HEIGHT = 480;
    /**
     * Target preview height, static and shared by all instances; detectOptimalPreview raises it to
     * 960 for tablets and large screens, and nothing here lowers it back.
     */
    public static int BEST_PREVIEW_HEIGHT = 480;
    /**
     * Smaller screen side, in pixels, above which the 960 preview height is used.
     */
    public static final int SCREEN_RESOLUTION_PREVIEW_THRESHOLD = 1000;

    /**
     * Device callbacks, image callbacks and repeating requests run on this thread's looper; thread
     * and handler are null before startBackgroundThread and after stopBackgroundThread.
     */
    public HandlerThread mBackgroundThread;
    public Handler mBackgroundHandler;

    /**
     * Frames reaching the receiver come from the ImageReader in this YUV format, not from the
     * display stream.
     */
    public static final int mImageFormat = ImageFormat.YUV_420_888;
    /**
     * Created with room for two images; onImageAvailable closes each image it acquires so the
     * reader keeps delivering.
     */
    public ImageReader mImageReader;
    public VDARImageReceiver receiver = null;
    public SurfaceTexture surfaceTexture;
    /**
     * Set by startImageStream and cleared by stopImageStream; cameraTextureAvailable opens the
     * camera only while it is true.
     */
    public boolean mRunning = false;

    // Zoom factor between 0 and 100
    public float zoomFactor = 0.0f;
    // Desired framerate
    public float desiredFramerate = 30.0f;

    /**
     * Crop region of the first builder applyZoom sees, captured once and then used as the
     * full-frame size for every later zoom.
     */
    public Rect mInitialScalerCropRegion = null;

    /**
     * A single frame object refilled from each image; setUpCameraOutputs recreates it at the reco
     * size on every open.
     */
    public VDARFrame internalFrame;

    /**
     * {@link CameraDevice.StateCallback} is called when {@link CameraDevice} changes its state.
     */
    public final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {

        // Runs on mBackgroundHandler; the permit taken in openCamera stays held until the session
        // setup started here finishes or fails.
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            mCameraDevice = cameraDevice;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            cameraDevice.close();
            mCameraDevice = null;
            // Releases the lock taken in openCamera, if still held, since onConfigured will not
            // run for this device.
            releaseOpenLock();
        }

        // Same cleanup as onDisconnected; the error code is not inspected.
        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            cameraDevice.close();
            mCameraDevice = null;
            releaseOpenLock();
        }

    };

    /**
     * Callback called when the camera has a new image
     */
    public final ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {

        // Runs on mBackgroundHandler for each image the reader makes available.
        @Override
        public void onImageAvailable(ImageReader reader) {
            // Wall-clock seconds with millisecond precision, taken when the callback starts; this,
            // not the image's own timestamp, is what the receiver gets.
            double timeStamp = ((double) System.currentTimeMillis()) / 1000.0;

            Image image;
            try {
                // acquireLatestImage discards older queued images, so under load the receiver sees
                // only the newest frame.
                image = reader.acquireLatestImage();
            } catch (Exception e) {
                VDARSDKController.log(Log.ERROR, TAG, "onImageAvailable - error acquiring image: " + e.getMessage());
                return;
            }
            // Null means no image was queued, so there is nothing to close.
            if (image == null) {
                VDARSDKController.log(Log.ERROR, TAG, "onImageAvailable: image cannot be null");
                return;
            }

            try {
                // Without a receiver or a frame the image is dropped, but it is still closed in
                // finally.
                if (receiver != null && internalFrame != null) {
                    // The same internalFrame is refilled and handed over for every image.
                    internalFrame.setStandardBufferFromImage(image);
                    receiver.processNewImageFrame(internalFrame, timeStamp);
                }
            } catch (IllegalStateException e) {
                VDARSDKController.log(Log.ERROR, TAG, "onImageAvailable: IllegalStateException " + e.getMessage());
            } catch (NullPointerException e) {
                VDARSDKController.log(Log.ERROR, TAG, "onImageAvailable: image cannot be null");
            } finally {
                // Closing returns the image's slot to the reader; this runs whether processing
                // succeeded or threw.
                try {
                    image.close();
                } catch (Exception e) {
                    VDARSDKController.log(Log.WARN, TAG, "onImageAvailable: error closing image");
                }
            }
        }

    };

    /**
     * Create a new instance for a device camera using the Camera2 API (Android 5+).
     */
    public Android5Camera() {
        // Set first because getCamera and detectOptimalPreview both call getSystemService on it;
        // openCamera later casts it to Activity to ask for permission.
        this.context = VDARSDKController.getAndroidActivity();
        // Chooses the camera and its characteristics; if none is found, later calls to openCamera
        // return at once.
        this.getCamera();
        VDARSDKController.getInstance().setImageSender(this);
        // Runs before any openCamera, so getOptimalCameraSizes sees the final BEST_PREVIEW_HEIGHT.
        this.detectOptimalPreview();
    }

    /**
     * Maps zoomFactor 0..100 to a centered crop: each side is inset by zoomFactor*0.005 of the gap
     * between the full size and the smallest crop the maximum digital zoom allows, so 100 leaves
     * exactly that smallest crop. With a 4000x3000 initial crop, maxZoom 4 and zoomFactor 50: minW
     * 1000, minH 750, diffW floor(0.25*3000)=750, diffH floor(0.25*2250)=562, giving Rect(750,
     * 562, 3250, 2438).
     */
    private void applyZoom() {
        // No request yet: setZoomFactor has stored the factor and createCameraPreviewSession
        // applies it later.
        if (mPreviewRequestBuilder == null) {
            return;
        }

        // Captured only once, so later zooms start from the unzoomed region rather than from an
        // already zoomed one.
        if (mInitialScalerCropRegion == null) {
            mInitialScalerCropRegion = mPreviewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);

            if (mInitialScalerCropRegion == null) {
                mInitialScalerCropRegion = new android.graphics.Rect(0, 0, 0, 0);
            }
        }

        android.graphics.Rect sensor = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

        // Stays 1 if the characteristic is missing and unboxing throws; minW and minH then equal
        // the array size.
        float maxZoom = 1.0f;

        try {
            maxZoom = mCameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        } catch (NullPointerException e) {
            //Do nothing, will take default value from initialization
        }

        int minW = (int) Math.floor(sensor.width() / maxZoom);
        int minH = (int) Math.floor(sensor.height() / maxZoom);

        // From here the rectangle holds the initial crop size at the origin, while minW and minH
        // still come from the active array.
        sensor.set(0, 0, mInitialScalerCropRegion.width(), mInitialScalerCropRegion.height());

        int diffW = (int) Math.floor(zoomFactor * 0.005 * (sensor.width() - minW));
        int diffH = (int) Math.floor(zoomFactor * 0.005 * (sensor.height() - minH));

        android.graphics.Rect zoomRect = new android.graphics.Rect(diffW, diffH, sensor.width() - diffW, sensor.height() - diffH);
        mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);
    }

    /**
     * Close the camera if it is opened.
     */
    private void closeCamera() {
        // Waits for any open in progress to give back the permit, then closes the session, the
        // device and the reader in that order and returns the permit.
        try {
            mCameraOpenCloseLock.acquire();
            if (null != mCaptureSession) {
                mCaptureSession.close();
                mCaptureSession = null;
            }
            if (null != mCameraDevice) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
            if (null != mImageReader) {
                mImageReader.close();
                mImageReader = null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            mCameraOpenCloseLock.release();
        }
    }

    /**
     * Creates a new {@link CameraCaptureSession} for camera preview.
     */
    private void createCameraPreviewSession() {
        // Without a texture there is no preview target, so the open chain ends here and the permit
        // is returned while the device stays open.
        if (this.surfaceTexture == null) {
            releaseOpenLock();
            return;
        }

        try {
            // We configure the size of default buffer to be the size of camera preview we want
            this.surfaceTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());

            // This is the output Surface we need to start preview
            Surface surface = new Surface(this.surfaceTexture);

            // We set up a CaptureRequest.Builder with the output Surface
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

            // A zero factor keeps the template's default crop and does not capture
            // mInitialScalerCropRegion from this builder.
            if (zoomFactor != 0.0f) {
                applyZoom();
            }

            // Writes the stored frame rate into the new builder; the same value is passed back
            // only for that side effect.
            this.setFrameRate(this.desiredFramerate);

            // We set up a CaptureRequest.Builder with the output Surface
            mPreviewRequestBuilder.addTarget(surface);
            // The request targets both outputs, so each capture feeds the display and the
            // ImageReader.
            mPreviewRequestBuilder.addTarget(mImageReader.getSurface());

            // Here, we create a CameraCaptureSession for camera preview.
            mCameraDevice.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()), new CameraCaptureSession.StateCallback() {

                // A null handler was passed, so this runs on the thread that called
                // createCaptureSession, which is the background thread when reached from onOpened.
                @Override
                public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                    // The camera is already closed
                    if (null == mCameraDevice) {
                        return;
                    }

                    // When the session is ready, we start displaying the preview.
                    mCaptureSession = cameraCaptureSession;
                    try {
                        // Auto focus should be continuous for camera preview.
                        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                        // Finally, we start displaying the camera preview.
                        mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                    } catch (CameraAccessException e) {
                        VDARSDKController.log(Log.ERROR, TAG, "CameraAccessException");
                    } catch (IllegalStateException e) {
                        VDARSDKController.log(Log.ERROR, TAG, "onConfigured - IllegalStateException " + e.getMessage());
                    }

                    // Reached whether or not starting the request threw, which ends the open
                    // chain.
                    releaseOpenLock();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                    VDARSDKController.log(Log.ERROR, TAG, "onConfigureFailed");
                    releaseOpenLock();
                }

            }, null);

        } catch (Exception ex) {
            // Any failure here, such as a device already closed, ends the open chain and frees the
            // permit.
            Log.e(TAG, "Error creating camera preview", ex);
            releaseOpenLock();
        }
    }

    /**
     * Raises BEST_PREVIEW_HEIGHT to 960 on tablets or when the smaller screen side exceeds 1000
     * pixels. A 1080x2340 screen has min 1080 > 1000, so it gets 960; a 720x1280 screen keeps the
     * current value.
     */
    private void detectOptimalPreview() {
        // Detect if the screen is a large screen (tablet)
        // If it is the case, we use a 960 high preview
        if (VDARSDKController.getInstance().isTablet()) {
            BEST_PREVIEW_HEIGHT = 960;
            return;
        }

        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        if (wm == null) {
            return;
        }

        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        int thresholdMin = Math.min(width, height);

        // Check the test on resolution
        if (thresholdMin > SCREEN_RESOLUTION_PREVIEW_THRESHOLD) {
            BEST_PREVIEW_HEIGHT = 960;
        }
    }

    /**
     * Selects the non-front camera with the largest SurfaceTexture output area. The first
     * non-front camera is selected at once as a fallback, so it is kept even without a
     * configuration map. A later camera replaces the choice only with a strictly larger area:
     * 4000x3000 (12,000,000) beats 3264x2448 (7,990,272), and a tie keeps the earlier camera.
     */
    private void getCamera() {
        CameraManager manager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            Log.e(TAG, "CameraManager is null");
            return;
        }

        try {
            // Starts at 0, so the first camera with any sizes is selected again and sets the bar.
            long bestScore = 0;

            // Identify the best camera (largest resolution)
            for (String cameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);

                // Test if it is the front facing camera
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);

                // Front facing cameras are skipped
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }

                // The first non-front camera is taken as default
                if (mCameraId == null || mCameraCharacteristics == null) {
                    selectCamera(cameraId, characteristics);
                }

                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                if (map == null) {
                    continue;
                }

                Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
                if (sizes == null) {
                    continue;
                }

                // We choose the highest resolution
                long currentResolution = getHighestResolution(sizes);

                // We keep this camera if it's better
                if (currentResolution > bestScore) {
                    selectCamera(cameraId, characteristics);
                    bestScore = currentResolution;
                }
            }
        } catch (Exception ex) {
            // If we don't have access to camera on the device, just stop here
            Log.e(TAG, "Error choosing the camera", ex);
        }
    }

    /**
     * Largest width*height among the sizes, or 0 for an empty array.
     */
    private long getHighestResolution(Size[] sizes) {
        // We choose the highest resolution
        long bestScore = 0;
        for (Size size : sizes) {
            long currentResolution = size.getWidth() * size.getHeight();
            if (currentResolution > bestScore) {
                bestScore = currentResolution;
            }
        }
        return bestScore;
    }

    /**
     * Sets mImageForRecoSize and mPreviewSize and reports whether a reco size was found. The first
     * pass only considers sizes within 0.05 of a 4:3 ratio: 640x480 (1.333) qualifies and 1280x720
     * (1.778) does not. From those it takes the height closest to 480 for reco and the height
     * closest to BEST_PREVIEW_HEIGHT for preview; the strict comparisons mean the first of equally
     * close sizes wins. Returns null for a null array and false for an empty one.
     */
    private Boolean getOptimalCameraSizes(Size[] availableSizes) {
        if (availableSizes == null) {
            return null;
        }

        Size bestRecoSize = null;
        Size bestPreviewSize = null;

        // For preview, we take a standard 4/3 frame
        double currentPreviewScore = Double.MAX_VALUE;
        // For reco, we take the one closest to BEST_RECO_HEIGHT
        double currentRecoScore = Double.MAX_VALUE;
        for (Size size : availableSizes) {
            if (Math.abs(size.getWidth() / (double) size.getHeight() - (4.0 / 3.0)) > 0.05) {
                // Not a standard 4/3 frame
                continue;
            }

            // For the ideal reco size, we take the one closest to BEST_RECO_HEIGHT
            if (Math.abs(size.getHeight() - BEST_RECO_HEIGHT) < currentRecoScore) {
                bestRecoSize = size;
                currentRecoScore = Math.abs(size.getHeight() - BEST_RECO_HEIGHT);
            }


            // For the ideal preview size, we take the one closest to BEST_PREVIEW_HEIGHT
            if (Math.abs(size.getHeight() - BEST_PREVIEW_HEIGHT) < currentPreviewScore) {
                bestPreviewSize = size;
                currentPreviewScore = Math.abs(size.getHeight() - BEST_PREVIEW_HEIGHT);
            }
        }

        // No 4:3 size at all: both fields get the size whose height is closest to 480, whatever
        // its ratio, so 720x480 wins over 1280x720.
        if (bestRecoSize == null) {
            // Try without the current aspect ratio criteria
            double currentRecoScoreAllResolutions = Double.MAX_VALUE;
            for (Size size : availableSizes) {
                if (Math.abs(size.getHeight() - BEST_RECO_HEIGHT) < currentRecoScoreAllResolutions) {
                    bestRecoSize = size;
                    currentRecoScoreAllResolutions = Math.abs(size.getHeight() - BEST_RECO_HEIGHT);
                }
            }
            mImageForRecoSize = bestRecoSize;
            mPreviewSize = bestRecoSize;
        } else {
            mImageForRecoSize = bestRecoSize;
            mPreviewSize = bestPreviewSize;
        }

        return bestRecoSize != null;
    }

    /**
     * Swaps in a new texture. A device still open from the previous texture is closed first and
     * the old texture is released. The camera is reopened only if the stream was already started;
     * otherwise startImageStream opens it later.
     */
    @Override
    public void cameraTextureAvailable(SurfaceTexture surfaceTexture) {
        if (this.mCameraDevice != null) {
            VDARSDKController.log(Log.ERROR, TAG, "Surface texture coming but camera still connected!");
            this.closeCamera();
        }

        if (this.surfaceTexture != null) {
            VDARSDKController.log(Log.ERROR, TAG, "Surface texture still set but a new one is coming!");
            this.surfaceTexture.release();
            this.surfaceTexture = null;
        }

        this.surfaceTexture = surfaceTexture;

        if (this.isCameraRunning()) {
            this.startBackgroundThread();
            this.openCamera();
        }
    }

    /**
     * Releases and clears the current texture unless the destroyed one is a different texture,
     * which is ignored; the camera device is left as it is.
     */
    @Override
    public void cameraTextureDestroyed(SurfaceTexture surfaceTexture) {
        VDARSDKController.log(Log.ERROR, TAG, "cameraTextureDestroyed");
        if (this.surfaceTexture != null && this.surfaceTexture != surfaceTexture) {
            VDARSDKController.log(Log.VERBOSE, TAG, "\"Surface texture gone but it is not the one currently set. Ignoring this call.\"");
            return;
        }

        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }
        this.surfaceTexture = null;
    }

    @Override
    public void destroyDeviceCamera() {
        // Only stops the stream, which clears mRunning, so startImageStream can start it again.
        VDARSDKController.log(Log.VERBOSE, TAG, "destroyDeviceCamera");
        // Destroy the stream of video
        this.stopImageStream();
    }

    @Override
    public int getSensorOrientation() {
        // Quarter turns, as set by selectCamera.
        return this.mSensorOrientation;
    }

    /**
     * Set the camera frame rate
     */
    @Override
    public void setFrameRate(float frameRate) {
        // The value is kept even when no builder exists yet, so createCameraPreviewSession can
        // apply it later.
        this.desiredFramerate = frameRate;

        // We check that a request has already been created
        if (this.mPreviewRequestBuilder == null) {
            return;
        }

        // Select the frame rate (target FPS) range.
        Range[] frameRates = this.mCameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

        // We find the fps range that contains the framerate and that has the smaller range.
        mFrameRate = frameRates[frameRates.length - 1];
        // Starts from the last advertised range and keeps the narrowest range that contains the
        // desired rate, leaving a starting range that does not contain it. With
        // [15,15],[15,30],[30,30],[7,30] and 30 fps: start [7,30] (width 23), [15,15] skipped,
        // [15,30] (width 15) taken, then [30,30] (width 0) taken, [7,30] not; the result is
        // [30,30]. If no range contains the rate, the last range stays.
        for (Range range : frameRates) {
            // Check that the range contains the desired Framerate
            if ((int) range.getUpper() < this.desiredFramerate || (int) range.getLower() > this.desiredFramerate) {
                continue;
            }

            // Check if the current best range contains the desired framerate
            if (!(this.mFrameRate.getUpper() < this.desiredFramerate) && !(this.mFrameRate.getLower() > this.desiredFramerate)) {
                // We prefer the narrowest range
                if ((int) range.getUpper() - (int) range.getLower() < this.mFrameRate.getUpper() - this.mFrameRate.getLower()) {
                    this.mFrameRate = range;
                }
            } else {
                // The best frame rate range we have doesn't contain the desired framerate
                this.mFrameRate = range;
            }
        }
        // Only the builder changes; a running session uses the new range the next time a repeating
        // request is built from it, as setZoomFactor does.
        this.mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mFrameRate);
    }

    @Override
    public void setSDKController(VDARImageReceiver sdkController) {
        // Frames reach this receiver from onImageAvailable on the background thread.
        synchronized (this) {
            this.receiver = sdkController;
        }
    }

    @Override
    public void setZoomFactor(float zoomFactor) {
        // Out-of-range values are ignored and the previous factor stays.
        if (zoomFactor < 0 || zoomFactor > 100)
            return;

        this.zoomFactor = zoomFactor;
        // Updates the current builder if one exists; createCameraPreviewSession applies the stored
        // factor to later builders.
        applyZoom();
        if (mCaptureSession != null && mPreviewRequestBuilder != null) {
            try {
                // Resubmitting the repeating request is what makes the new crop visible on a
                // running session.
                mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
            } catch (CameraAccessException | IllegalStateException e) {
                VDARSDKController.log(Log.ERROR, TAG, "setZoomFactor: " + e.getMessage());
            }
        }
    }

    @Override
    public void startImageStream() {
        VDARSDKController.log(Log.VERBOSE, TAG, "startImageStream");

        // Already started: nothing to do.
        if (this.isCameraRunning()) {
            return;
        }

        this.mRunning = true;

        // Without a texture, opening waits until cameraTextureAvailable finds mRunning set.
        if (this.surfaceTexture != null) {
            this.startBackgroundThread();
            this.openCamera();
        }
    }

    @Override
    public void stopImageStream() {
        VDARSDKController.log(Log.VERBOSE, TAG, "stopImageStream");

        if (!this.isCameraRunning()) {
            return;
        }

        this.mRunning = false;

        // The device is closed before the thread quits, while its handler still exists.
        this.closeCamera();

        this.stopBackgroundThread();
    }

    private boolean isCameraRunning() {
        return mRunning;
    }

    /**
     * Releases the semaphore only while openCamera's permit is still outstanding, so a second call
     * for the same open does nothing.
     */
    private void releaseOpenLock() {
        if (mOpenLockHeld.compareAndSet(true, false)) {
            mCameraOpenCloseLock.release();
        }
    }

    /**
     * Tries to open a {@link CameraDevice}.
     */
    @SuppressWarnings("MissingPermission")
    private void openCamera() {
        // No usable camera was found in the constructor.
        if (this.mCameraId == null) {
            return;
        }

        // Recomputes the sizes and recreates the ImageReader and VDARFrame on every open, before
        // the lock is taken.
        setUpCameraOutputs();
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            // Gives up after 2.5 seconds if an earlier open chain or a close still holds the
            // permit.
            if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                Log.e(TAG, "Time out waiting to lock camera opening.");
                return;
            }
            // From here each way the open chain can end returns the permit through
            // releaseOpenLock.
            mOpenLockHeld.set(true);
            // Permission is requested when CAMERA is not granted. The lock is released first
            // because no camera callback will follow.
            if (ContextCompat.checkSelfPermission(context,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //request permission if it has not been granted.
                releaseOpenLock();
                // Asks for CAMERA and WRITE_EXTERNAL_STORAGE; the camera is not opened on this
                // call.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
                return;
            }
            // Device callbacks arrive on mBackgroundHandler, and onOpened continues with
            // createCameraPreviewSession.
            manager.openCamera(mCameraId, mStateCallback, mBackgroundHandler);
        } catch (InterruptedException e) {
            VDARSDKController.log(Log.ERROR, TAG, "openCamera - Interrupted while trying to lock camera opening: " + e.getMessage());
        } catch (Exception ex) {
            releaseOpenLock();
            VDARSDKController.log(Log.ERROR, TAG, "openCamera: " + ex.getMessage());
        }
    }

    /**
     * Stores the id and the characteristics together, since later steps read both.
     */
    private void selectCamera(String cameraId, CameraCharacteristics characteristics) {
        this.mCameraId = cameraId;
        this.mCameraCharacteristics = characteristics;

        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        if (orientation != null) {
            this.mSensorOrientation = orientation / 90;
        }
    }

    /**
     * Sets up member variables related to camera.
     */
    private void setUpCameraOutputs() {
        // Test if the camera support any image size for preview
        StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        Boolean cameraSupportsPreviewSize = getOptimalCameraSizes(map.getOutputSizes(SurfaceTexture.class));

        // On failure the previous reader and frame, if any, are kept, and openCamera still goes on
        // to open the device.
        if (!cameraSupportsPreviewSize) {
            VDARSDKController.log(Log.ERROR, TAG, "The camera do not support any preview.");
            return;
        }

        VDARSDKController.log(Log.VERBOSE, TAG, "Configuring the device camera with a frame size of " + this.mPreviewSize.getWidth() + "x" + this.mPreviewSize.getHeight());

        // An earlier reader is closed before a new one replaces it.
        if (this.mImageReader != null) {
            this.mImageReader.close();
        }
        // Room for two images lets acquireLatestImage drop a stale frame while another is still
        // held.
        this.mImageReader = ImageReader.newInstance(mImageForRecoSize.getWidth(), mImageForRecoSize.getHeight(), mImageFormat, 2);

        // Image callbacks use the background handler, which startBackgroundThread creates before
        // openCamera is called.
        this.mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);

        this.internalFrame = new VDARFrame(mImageForRecoSize.getWidth(), mImageForRecoSize.getHeight(), 0, VDARFrame.VDARFrameFormat.DirectFormat, false);

        // Height is passed before width.
        VDARCamera.get().setCameraDeviceFrameSize(mImageForRecoSize.getHeight(), mImageForRecoSize.getWidth());
    }

    /**
     * Starts a background thread and its {@link Handler}.
     */
    private void startBackgroundThread() {
        // A thread that is already running is reused, so repeated calls start only one.
        if (mBackgroundThread == null) {
            mBackgroundThread = new HandlerThread("CameraBackground");
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }
    }

    /**
     * Stops the background thread and its {@link Handler}.
     */
    private void stopBackgroundThread() {
        if (mBackgroundThread != null) {
            // quitSafely lets already queued messages finish before the looper stops; join then
            // waits for the thread to end.
            mBackgroundThread.quitSafely();
            try {
                mBackgroundThread.join();
                // Cleared only after a successful join; an interrupted join leaves both fields
                // set.
                mBackgroundThread = null;
                mBackgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Continuous autofocus is set on the request in onConfigured, so no call is made here.
     */
    @Override
    public void autofocus() {
        // The auto focus is always on
    }

    public void stopAutofocus() {
        // The auto focus is always on
    }

    /**
     * Null whenever the device is closed or not yet opened.
     */
    @Override
    @SuppressWarnings("unchecked")
    public CameraDevice getAndroidCamera() {
        return this.mCameraDevice;
    }

    @Override
    public String generateCameraReport() {
        return "";
    }
}
